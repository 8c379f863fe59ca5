/*
 * A registration screen that collects a phone number, user name, verification code and a password
 * entered twice, checks them locally, and hands them to the presenter through getP(). Requesting a
 * code disables the send-code view and starts a 60-second countdown driven by a Timer whose ticks
 * hop to the UI thread; stopTimer tears it down and restores the view. Submitting disables the
 * register button and shows a wait dialog. The presenter reports back through registerData or
 * onRegisterError, which close the dialog and re-enable the button, and through showSecurityCode
 * or showSecurtyCodeError, which only toast. Eye icons switch each password field between masked
 * and plain text.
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
import com.ixdatro.occupation.bean.RegistModel;
import com.ixdatro.occupation.bean.SecurityCode;
import com.ixdatro.occupation.bean.enums.CodeType;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.presenter.PRegisiterActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.MyToastUtil;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.widget.SimpleTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The type argument ties this screen to PRegisiterActivity, which newP creates.
 */
public class RegisterActivity extends BaseActivity<PRegisiterActivity> {

    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;

    @BindView(R.id.et_phone)
    EditText mPhoneEditText;

    @BindView(R.id.tv_send_code)
    TextView mSendCodeTextView;

    @BindView(R.id.et_user_name)
    EditText mUserNameEditText;

    @BindView(R.id.et_password)
    EditText mPassWordEditText;

    @BindView(R.id.et_validate_code)
    EditText mValidateCodeEditText;

    @BindView(R.id.iv_is_visible)
    ImageView isPWVisibleImageView;

    @BindView(R.id.et_password_again)
    EditText mPassWordAgainEditText;

    @BindView(R.id.iv_is_visible_again)
    ImageView isAgainPWVisibleImageView;

    @BindView(R.id.tv_agreement)
    TextView mAgreementTextView;

    @BindView(R.id.btn_regist)
    Button mRegistButton;

    /**
     * Replaced on each submission in toRegist and closed by registerData or onRegisterError; its
     * dismiss listener is what re-enables the register button when it closes.
     */
    private Dialog mWaitDialog;

    /**
     * Non-null only while a countdown runs; stopTimer nulls it so the next startTimer builds a new
     * Timer, because a cancelled Timer cannot schedule again.
     */
    private Timer timer;

    /**
     * Nulled together with timer, since a cancelled TimerTask cannot be scheduled again either.
     */
    private TimerTask timerTask;

    private int secondsLeft;  // seconds left before a new code can be requested

    @Override
    public void initData(Bundle savedInstanceState) {
        initBar(true);
        useDefaultToolBar(mCommonToolBar, "\u6ce8\u518c");

        setListener();
    }

    // show the visibility toggles only while the password fields have text
    private void setListener() {
        mPassWordEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space reserved, so the field's
                // layout does not shift as text appears or is cleared.
                if (StringUtil.isNotEmpty(s, true)) {
                    isPWVisibleImageView.setVisibility(View.VISIBLE);
                } else {
                    isPWVisibleImageView.setVisibility(View.INVISIBLE);
                }
            }
        });

        mPassWordAgainEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isNotEmpty(s, true)) {
                    isAgainPWVisibleImageView.setVisibility(View.VISIBLE);
                } else {
                    isAgainPWVisibleImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * One handler for all five bound views, dispatched on the view id; the binding class wires
     * each view's click to it.
     */
    @OnClick({R.id.tv_send_code, R.id.iv_is_visible, R.id.iv_is_visible_again, R.id.tv_agreement, R.id.btn_regist})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                String phone = mPhoneEditText.getText().toString();
                // The empty check runs before the format check, so each failure gets its own toast
                // and the view stays enabled with no request sent.
                if (StringUtil.isNotEmpty(phone, true)) {
                    if (StringUtil.isPhone(phone)) {
                        // The button stays disabled until stopTimer runs, which while the screen is
                        // open only the countdown reaching zero does; a failed code request does
                        // not re-enable it early.
                        mSendCodeTextView.setEnabled(false);
                        // name() passes the enum constant's name as the code type string.
                        getP().getSecurityCode(phone, CodeType.REGISTER.name());
                        // The countdown starts at once, whatever the request's outcome turns out
                        // to be.
                        startTimer();
                    } else {
                        MyToastUtil.show(context, "\u624b\u673a\u53f7\u7801\u4e0d\u6b63\u786e");
                    }
                } else {
                    MyToastUtil.show(context, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                }
                break;
            case R.id.iv_is_visible:
                // The icon's selected state is the only record of visibility: it is flipped first,
                // then read to pick the transformation.
                isPWVisibleImageView.setSelected(!isPWVisibleImageView.isSelected());
                if (isPWVisibleImageView.isSelected()) {
                    // show plain text and keep the cursor at the end
                    mPassWordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPassWordEditText.setSelection(mPassWordEditText.getText().length());
                } else {
                    mPassWordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPassWordEditText.setSelection(mPassWordEditText.getText().length());
                }
                break;
            case R.id.iv_is_visible_again:
                // The confirm field keeps its own icon's selected state, so the two fields toggle
                // independently.
                isAgainPWVisibleImageView.setSelected(!isAgainPWVisibleImageView.isSelected());
                if (isAgainPWVisibleImageView.isSelected()) {
                    mPassWordAgainEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPassWordAgainEditText.setSelection(mPassWordAgainEditText.getText().length());
                } else {
                    mPassWordAgainEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPassWordAgainEditText.setSelection(mPassWordAgainEditText.getText().length());
                }
                break;
            case R.id.tv_agreement:
                // The agreement page path is appended to Api.API_IP to form the address opened in
                // WebAct.
                String url = Api.API_IP + "YDT/html/user-protocol.html";
                WebAct.launch(context, url, "\u7528\u6237\u534f\u8bae", false);
                break;
            case R.id.btn_regist:
                toRegist();
                break;
        }
    }

    /**
     * Checks run in a fixed order (phone empty, phone format, user name, code, password, repeat,
     * match) and stop at the first failure with a toast, so one tap shows at most one message; for
     * example a valid phone with an empty user name stops there without looking at the code.
     */
    private void toRegist() {
        String phone = mPhoneEditText.getText().toString();
        if (!StringUtil.isNotEmpty(phone, true)) {
            MyToastUtil.show(context, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (!StringUtil.isPhone(phone)) {
            MyToastUtil.show(context, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e");
            return;
        }

        String userName = mUserNameEditText.getText().toString();
        if (!StringUtil.isNotEmpty(userName, true)) {
            MyToastUtil.show(context, "\u7528\u6237\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        String validateCode = mValidateCodeEditText.getText().toString();
        if (!StringUtil.isNotEmpty(validateCode, true)) {
            MyToastUtil.show(context, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        String password = mPassWordEditText.getText().toString();
        if (!StringUtil.isNotEmpty(password, true)) {
            MyToastUtil.show(context, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        String passwordAgain = mPassWordAgainEditText.getText().toString();
        if (!StringUtil.isNotEmpty(passwordAgain, true)) {
            MyToastUtil.show(context, "\u91cd\u590d\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        // An exact, case-sensitive comparison with no trimming, done only after both fields pass
        // the emptiness check.
        if (!password.equals(passwordAgain)) {
            MyToastUtil.show(context, "\u5bc6\u7801\u4e0d\u4e00\u81f4");
            return;
        }

        // Disabling before the request keeps a second tap from sending another registration while
        // one is pending.
        mRegistButton.setEnabled(false);
        mWaitDialog = DialogThridUtils.showWaitDialog(context, "\u63d0\u4ea4\u4e2d...", false, true);
        mWaitDialog.setOnDismissListener(dialog -> {
            mRegistButton.setEnabled(true);
        });
        // The presenter takes phone, user name, password, then code, which differs from the order
        // the fields were read.
        getP().register(phone, userName, password, validateCode);
    }

    // 60-second countdown on the send-code button
    private void startTimer() {
        // Reset to 60 on every start, and the label is set at once so it does not wait a second
        // for the first tick.
        secondsLeft = 60;
        mSendCodeTextView.setText("\u91cd\u65b0\u53d1\u9001(" + secondsLeft + "s)");

        // After stopTimer both task and timer are null, so each countdown gets a new task and
        // Timer.
        if (timerTask == null)
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // TimerTask runs on the Timer's background thread, so the count and the
                        // label are changed on the UI thread; secondsLeft is only touched there.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                secondsLeft--;
                                // On the 60th tick secondsLeft goes from 1 to 0, and stopTimer
                                // restores the label instead of showing 0s.
                                if (secondsLeft <= 0) {
                                    stopTimer();
                                } else {
                                    mSendCodeTextView.setText("\u91cd\u65b0\u53d1\u9001(" + secondsLeft + "s)");
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

        if (timer == null)
            timer = new Timer();

        // First tick fires after one second, then every second; with secondsLeft at 60 the label reads
        // 60s, 59s ... and the button is re-enabled once the count reaches 0, roughly 60 seconds
        // later.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Runs from the final tick and from onDestroy; the null checks let it run when no countdown
     * exists, and it still re-enables the view and resets its label.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        mSendCodeTextView.setEnabled(true);
        mSendCodeTextView.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick runs against a destroyed activity.
        stopTimer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public PRegisiterActivity newP() {
        return new PRegisiterActivity();
    }

    /**
     * Restores only the button and dialog; no message is shown for the error.
     */
    public void onRegisterError(NetError error) {
        mRegistButton.setEnabled(true);
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    /**
     * Only a result code equal to SUCCESS closes the screen; any other code toasts the server's
     * message and stays, and a null model only restores the button and dialog.
     */
    public void registerData(RegistModel data) {
        mRegistButton.setEnabled(true);
        DialogThridUtils.closeDialog(mWaitDialog);
        if (null != data) {
            if ("SUCCESS".equals(data.getResultCode())) {
                finish();
            } else {
                getvDelegate().toastShort(data.getMessage());
            }
        }
    }

    /**
     * Toasts the server's message; the countdown already running is not changed.
     */
    public void showSecurityCode(SecurityCode data) {
        getvDelegate().toastShort(data.getMessage());
    }

    /**
     * Toasts the error's message; the send-code view stays disabled until the countdown ends.
     */
    public void showSecurtyCodeError(NetError error) {
        getvDelegate().toastShort(error.getMessage());
    }
}
