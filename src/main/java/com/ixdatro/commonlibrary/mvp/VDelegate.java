/*
 * Holds the context its owner passes in and offers a short toast plus one-way visibility setters
 * for that screen's views.
 */
package com.ixdatro.commonlibrary.mvp;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Small view helpers for a screen: toasts and visibility switches.
 */
public class VDelegate {
    private final Context context;

    public VDelegate(Context context) {
        this.context = context;
    }

    public void toastShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void visible(boolean flag, View view) {
        // A false flag leaves the view as it is; it does not switch it to the opposite state.
        if (flag) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void gone(boolean flag, View view) {
        if (flag) {
            view.setVisibility(View.GONE);
        }
    }
}
