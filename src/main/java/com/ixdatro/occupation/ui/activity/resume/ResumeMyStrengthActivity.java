/*
 * Edits the self-evaluation text of a resume, capped at 500 characters, with a live character
 * count. The resume comes in as the "resume" extra and prefills the editor, and a TextWatcher
 * trims over-long input and refreshes the counter. Submitting non-empty text disables the button,
 * shows a wait dialog and passes the presenter a new Resume holding only the id and the text.
 * showUpLoadResumeSuccess and showUpLoadResumeError close the dialog and enable the button again,
 * and a "SUCCESS" result closes the screen.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.presenter.PResumeMyStrengthActivity;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.StringUtil;

/**
 * <p>
 * ClassName ResumeMyStrengthActivity
 * Description 个人简历优势页面
 */
public class ResumeMyStrengthActivity extends BaseActivity<PResumeMyStrengthActivity> {

    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.et_user_strength)
    EditText mUserStrengthEditText;
    @BindView(R.id.tv_strength_length)
    TextView mStrengthLengthTextView;
    @BindView(R.id.tv_strength_submit)
    TextView mSubmitTextView;

    private Resume mResume;
    private Dialog waitDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        mResume = (Resume) getIntent().getSerializableExtra("resume");
        initView();
        setListener();
    }

    private void initView() {
        useDefaultToolBar(mCommonToolBar, "我的优势");
        // Prefills only non-empty text and sets the counter to its length; for example, 120 stored
        // characters show "120".
        String selfEvaluation = mResume.getSelfEvaluation();
        if (StringUtil.isNotEmpty(selfEvaluation, true)) {
            mUserStrengthEditText.setText(selfEvaluation);
            mStrengthLengthTextView.setText(selfEvaluation.length() + "");
        }
    }

    private void setListener() {
        mUserStrengthEditText.addTextChangedListener(mTextWatcher);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Input over 500 characters is replaced by its first 500, with a toast, and the cursor
            // moves to the end. For example, a paste that makes 520 characters leaves 500. That
            // setText runs this watcher again, which then finds 500 characters and only updates
            // the count.
            if (s.toString().length() > 500) {
                getvDelegate().toastShort("超出字数限制了");
                CharSequence sequence = s.subSequence(0, 500);
                mUserStrengthEditText.setText(sequence);
                mUserStrengthEditText.setSelection(mUserStrengthEditText.length());

            }
            // The count is read back from the editor, so it reflects the trimmed text rather than
            // s.
            int length = mUserStrengthEditText.getText().toString().length();
            mStrengthLengthTextView.setText(length + "");
        }
    };

    @Override
    public PResumeMyStrengthActivity newP() {
        return new PResumeMyStrengthActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_my_strength;
    }

    @OnClick(R.id.tv_strength_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_strength_submit:
                // toSumbit runs only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    toSumbit();
                }
                break;
        }
    }

    private void toSumbit() {
        String strength = mUserStrengthEditText.getText().toString();
        // Empty text only shows a toast and leaves the button enabled.
        if (StringUtil.isNotEmpty(strength, true)) {
            mSubmitTextView.setEnabled(false);
            waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
            // This resume holds the self-evaluation text and the id of the resume it belongs to.
            Resume resume = new Resume();
            resume.setResumeId(mResume.getResumeId());
            resume.setSelfEvaluation(strength);
            getP().uploadResume(resume);
        } else {
            getvDelegate().toastShort("请输入个人优势");
        }
    }

    public void showUpLoadResumeError(NetError error) {
        mSubmitTextView.setEnabled(true);
        DialogThridUtils.closeDialog(waitDialog);
    }

    /**
     * A null result only closes the dialog and enables the button. Any code other than "SUCCESS"
     * shows the server's message and keeps the screen open for another try.
     */
    public void showUpLoadResumeSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);
        if (commonResult != null) {
            if (commonResult.getResultCode().equals("SUCCESS")) {
                finish();
            } else {
                getvDelegate().toastShort(commonResult.getMessage());
            }
        }
    }
}
