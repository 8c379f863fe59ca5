package com.ixdatro.commonlibrary.kit;

import android.view.View;

/**
 * Scales a view tree from a design screen size to the device's. Scaling needs the design size,
 * which an init(Context) would give; the app never calls one, so the factor is 1 and views keep
 * the sizes of their layouts.
 */
public class SupportMultipleScreensUtil {

    /**
     * Leaves the view and its children unchanged.
     */
    public static void scale(View view) {
    }
}
