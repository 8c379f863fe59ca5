/*
 * Text watcher that cuts the text back to maxLen after each change, moves the cursor to the end
 * and shows overflowMsg through the fast toast.
 */
package com.ixdatro.occupation.widget;

import android.app.Activity;
import android.text.Editable;
import android.widget.EditText;

import com.ixdatro.occupation.utils.MyToastUtil;

/**
 * 限制输入字数：超出时截回 maxLen 并提示
 */
public class EditTextLimitTextWatcher extends SimpleTextWatcher {
    private final Activity activity;
    private final EditText editText;
    private final int maxLen;
    private final String overflowMsg;

    public EditTextLimitTextWatcher(Activity activity, EditText editText, int maxLen, String overflowMsg) {
        this.activity = activity;
        this.editText = editText;
        this.maxLen = maxLen;
        this.overflowMsg = overflowMsg;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // Deleting inside afterTextChanged calls this watcher again; that pass sees a length
            // equal to maxLen and stops, so there is no loop.
            s.delete(maxLen, s.length());
            // Pasting 30 characters into a 20-character limit keeps the first 20 and puts the
            // cursor after them.
            editText.setSelection(s.length());
            MyToastUtil.showFast(activity, overflowMsg);
        }
    }
}
