/*
 * A compound toolbar view that inflates its own layout into itself, fills the title and right-hand
 * text from XML attributes, and forwards taps on the right text to a listener the screen sets
 * later. The inner views are reached through the getters, and setTitle can replace the title at
 * any time.
 */
package com.ixdatro.commonlibrary.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdatro.occupation.R;

/**
 * Title bar used by the screens: back button, close button (hidden by default), title and an
 * optional right text button. Title and right text come from app:ctb_title / app:ctb_rightText.
 */
public class CommonToolBar extends RelativeLayout {

    public interface OnRightButtonClickListener {
        void onClick();
    }

    private final TextView toolbarTitle;
    private final TextView toolbarRightText;
    private final View toolbarLeftTwoButton;
    private OnRightButtonClickListener onRightButtonClickListener;

    public CommonToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.common_tool_bar, this, true);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarRightText = findViewById(R.id.toolbar_rightText);
        toolbarLeftTwoButton = findViewById(R.id.toolbar_leftTwoButton);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar);
        toolbarTitle.setText(a.getString(R.styleable.CommonToolBar_ctb_title));
        toolbarRightText.setText(a.getString(R.styleable.CommonToolBar_ctb_rightText));
        // Recycled right after both reads; the TypedArray must not be used past this point.
        a.recycle();

        toolbarRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after construction still works;
                // until one is set, a tap does nothing.
                if (onRightButtonClickListener != null) {
                    onRightButtonClickListener.onClick();
                }
            }
        });
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        onRightButtonClickListener = listener;
    }

    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    public TextView getToolbar_title() {
        return toolbarTitle;
    }

    public TextView getToolbar_rightText() {
        return toolbarRightText;
    }

    public View getToolbarLeftTwoButton() {
        return toolbarLeftTwoButton;
    }
}
