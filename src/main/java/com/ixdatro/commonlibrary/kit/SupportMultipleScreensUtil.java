package com.ixdatro.commonlibrary.kit;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales a view tree (sizes, margins, padding, text) by one factor. The app never sets the
 * factor, so it stays 1 and scale() changes nothing.
 */
public class SupportMultipleScreensUtil {
    private static float scaleFactor = 1f;

    public static void scale(View view) {
        if (view == null || scaleFactor == 1f) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = (int) (lp.width * scaleFactor);
            }
            if (lp.height > 0) {
                lp.height = (int) (lp.height * scaleFactor);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins((int) (mlp.leftMargin * scaleFactor), (int) (mlp.topMargin * scaleFactor),
                        (int) (mlp.rightMargin * scaleFactor), (int) (mlp.bottomMargin * scaleFactor));
            }
        }
        view.setPadding((int) (view.getPaddingLeft() * scaleFactor), (int) (view.getPaddingTop() * scaleFactor),
                (int) (view.getPaddingRight() * scaleFactor), (int) (view.getPaddingBottom() * scaleFactor));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scaleFactor);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i));
            }
        }
    }
}
