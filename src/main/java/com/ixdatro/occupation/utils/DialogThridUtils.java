/*
 * Builds a wait dialog from the dialog_wait layout, puts in the message, shows it at once and
 * hands it back so the caller can later pass it to closeDialog. The two methods share no state, so
 * each dialog must be closed through its own reference.
 */
package com.ixdatro.occupation.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdatro.occupation.R;

/**
 * 等待对话框：转圈加文字
 */
public class DialogThridUtils {

    /**
     * 显示并返回等待对话框
     *
     * @param isTransBg    true 时背后不变暗
     * @param isCancelable 返回键能否关闭
     */
    public static Dialog showWaitDialog(Context context, String msg, boolean isTransBg, boolean isCancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wait, null);
        TextView msgTextView = view.findViewById(R.id.tv_wait_dialog_msg);
        msgTextView.setText(msg);
        // The layout must contain tv_wait_dialog_msg, or the setText above fails; the style picks
        // a dimmed or a see-through backdrop.
        Dialog dialog = new Dialog(context, isTransBg ? R.style.WaitDialogTransStyle : R.style.WaitDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable);
        // Taps outside never close it, even when isCancelable lets the back key do so.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Null-tolerant and repeatable: a dialog already dismissed or never shown is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
