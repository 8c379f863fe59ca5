/*
 * Lets a user reset a password by phone: it checks the phone, code and new password locally, then
 * hands the request to the presenter and reacts when the presenter calls back showFindPasswordData
 * or onFindPasswordError. Requesting a code disables the send label and starts a one-second Timer
 * that counts down 60 seconds on the UI thread, after which stopTimer enables the label again.
 * While a reset is in flight, the submit button is disabled behind a wait dialog. It is re-enabled
 * when that dialog is dismissed and in either callback. The eye icon switches the password between
 * plain and masked display.
 */
package com.ixdatro.occupation.ui.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.CommonModel;
import com.ixdatro.occupation.bean.SecurityCode;
import com.ixdatro.occupation.bean.enums.CodeType;
import com.ixdatro.occupation.presenter.PForgetPasswordActivity;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.MyToastUtil;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.widget.SimpleTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPaswordActivity extends BaseActivity<PForgetPasswordActivity> {

    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.et_phone)
    EditText mPhoneEditText;
    @BindView(R.id.tv_send_code)
    TextView mSendCodeTextView;
    @BindView(R.id.et_password)
    EditText mPassWordEditText;
    @BindView(R.id.et_validate_code)
    EditText mValidateCodeEditText;
    @BindView(R.id.iv_is_visible)
    ImageView isPWVisibleImageView;
    @BindView(R.id.tv_agreement)
    TextView mAgreementTextView;
    @BindView(R.id.btn_forget_password)
    Button mForgetPasswordButton;

    /**
     * Wait dialog for a submitted reset; both presenter callbacks close it, and its dismiss
     * listener re-enables the submit button.
     */
    private Dialog mWaitDialog;
    /**
     * Timer and task are created in startTimer and both set back to null in stopTimer, so each
     * countdown gets fresh objects; a cancelled Timer or TimerTask cannot be scheduled again.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the countdown; changed only inside the runnable posted to the UI thread, so
     * no other thread touches it.
     */
    private int secondsLeft;

    @Override
    public void initData(Bundle savedInstanceState) {
        initBar(true);
        useDefaultToolBar(mCommonToolBar, "忘记密码");
        setListener();
    }

    private void setListener() {
        mPassWordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon is shown only while the password field has text; INVISIBLE keeps
                // its layout space, so the row does not shift.
                if (StringUtil.isNotEmpty(s, true)) {
                    isPWVisibleImageView.setVisibility(View.VISIBLE);
                } else {
                    isPWVisibleImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.btn_forget_password, R.id.iv_is_visible, R.id.tv_send_code, R.id.tv_agreement})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_is_visible:
                // The icon's selected state doubles as the visibility flag: selected means the
                // password is shown in plain text.
                isPWVisibleImageView.setSelected(!isPWVisibleImageView.isSelected());
                if (isPWVisibleImageView.isSelected()) {
                    mPassWordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method moves the cursor, so it is put back at
                    // the end of the text in both branches.
                    mPassWordEditText.setSelection(mPassWordEditText.getText().length());
                } else {
                    mPassWordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPassWordEditText.setSelection(mPassWordEditText.getText().length());
                }
                break;
            case R.id.btn_forget_password:
                forgetPassword();
                break;
            case R.id.tv_send_code:
                String phone = mPhoneEditText.getText().toString();
                // The phone is checked for emptiness and then for format before any request; each
                // failure only toasts and leaves the label enabled.
                if(!StringUtil.isNotEmpty(phone, true)){
                    MyToastUtil.show(context, "手机号码不能为空");
                    return;
                }
                if(!StringUtil.isPhone(phone)){
                    MyToastUtil.show(context, "手机号码不正确");
                    return;
                }
                // Disabled before the request so repeated taps cannot start a second countdown;
                // only stopTimer enables it again.
                mSendCodeTextView.setEnabled(false);
                getP().getSecurityCode(phone, CodeType.FIND_PASSWORD.name());
                // The countdown starts whether or not the request succeeds; showSecurtyCodeError
                // only shows a toast and does not stop it.
                startTimer();
                break;
        }
    }

    private void forgetPassword() {
        String phone = mPhoneEditText.getText().toString();
        // Checks run in the order phone, phone format, code, new password, and the first failure
        // toasts and returns without touching the button.
        if (!StringUtil.isNotEmpty(phone, true)) {
            MyToastUtil.show(context, "手机号码不能为空");
            return;
        }
        if(!StringUtil.isPhone(phone)){
            MyToastUtil.show(context, "手机号码格式不正确");
            return;
        }
        String validateCode = mValidateCodeEditText.getText().toString();
        if (!StringUtil.isNotEmpty(validateCode, true)) {
            MyToastUtil.show(context, "验证码不能为空");
            return;
        }
        String password = mPassWordEditText.getText().toString();
        if (!StringUtil.isNotEmpty(password, true)) {
            MyToastUtil.show(context, "新密码不能为空");
            return;
        }
        mForgetPasswordButton.setEnabled(false);
        mWaitDialog = DialogThridUtils.showWaitDialog(context, "提交中...", false, true);
        // Re-enables the button however the dialog goes away, so the user can submit again after
        // it is dismissed.
        mWaitDialog.setOnDismissListener(dialogInterface -> mForgetPasswordButton.setEnabled(true));

        getP().findPasswordByMobile(phone, password, validateCode);
    }

    // Counts down 60 seconds before the code can be requested again
    private void startTimer() {
        // Worked case: the label shows 60s at once; the first tick comes after one second, so it
        // then shows 59 down to 1, and the 60th tick, 60 seconds in, reaches 0 and calls
        // stopTimer.
        secondsLeft = 60;
        mSendCodeTextView.setText("重新发送(" + secondsLeft + "s)");
        if (null == timerTask) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // TimerTask runs on the Timer's own background thread, so the decrement
                        // and the text update are posted to the UI thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                secondsLeft--;
                                if (secondsLeft <= 0) {
                                    // Returning here keeps the reset label from being overwritten
                                    // with a zero count.
                                    stopTimer();
                                    return;
                                }
                                mSendCodeTextView.setText("重新发送(" + secondsLeft + "s)");
                            }
                        });
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            };
        }
        if (null == timer) {
            timer = new Timer();
        }
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * The null checks let this run when no countdown is active, as it can from onDestroy.
     */
    private void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        mSendCodeTextView.setEnabled(true);
        mSendCodeTextView.setText("获取验证码");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick runs against a destroyed activity.
        stopTimer();
    }

    @Override
    public PForgetPasswordActivity newP() {
        return new PForgetPasswordActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * Only restores the submit state; a failed reset shows no message here.
     */
    public void onFindPasswordError(NetError error) {
        mForgetPasswordButton.setEnabled(true);
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    public void showFindPasswordData(CommonModel model) {
        mForgetPasswordButton.setEnabled(true);
        DialogThridUtils.closeDialog(mWaitDialog);
        if (model != null) {
            // Only a SUCCESS result code closes the screen; any other shows the server message and
            // keeps the form filled for another try, and a null model only restores the button.
            if ("SUCCESS".equals(model.getResultCode())) {
                finish();
            } else {
                getvDelegate().toastShort(model.getMessage());
            }
        }
    }

    /**
     * Toasts the server message for the code request.
     */
    public void showSecurityCode(SecurityCode model) {
        getvDelegate().toastShort(model.getMessage());
    }

    public void showSecurtyCodeError(NetError error) {
        getvDelegate().toastShort(error.getMessage());
    }
}
