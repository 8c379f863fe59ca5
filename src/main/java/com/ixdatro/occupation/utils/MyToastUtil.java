/*
 * Shows short toasts. show lets toasts queue up, while showFast keeps the latest toast in a static
 * field and cancels it before showing the next.
 */
package com.ixdatro.occupation.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class MyToastUtil {
    private static Toast sToast;

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 取消正在显示的 toast 后立即显示新的
     */
    public static void showFast(Context context, String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        // The application context keeps the static field from holding on to an activity after it
        // is gone.
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
