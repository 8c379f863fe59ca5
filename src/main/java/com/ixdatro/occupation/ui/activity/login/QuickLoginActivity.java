/*
 * Login screen that takes a phone number and an SMS verification code. Tapping send-code checks
 * the number, asks the presenter for a code and starts a 60-second countdown on the send-code
 * label. Tapping login validates the input, disables the button, shows a wait dialog and passes
 * the number and code to the presenter. The public callbacks below handle the replies: on success
 * the employee data is saved to SharedPref, MainActivity opens and the screen finishes. The
 * countdown state is shared by startTimer, the timer tick, stopTimer and onDestroy.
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
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.router.Router;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.Employee;
import com.ixdatro.occupation.bean.LoginResult;
import com.ixdatro.occupation.bean.SecurityCode;
import com.ixdatro.occupation.bean.enums.CodeType;
import com.ixdatro.occupation.presenter.PQuickLoginActivity;
import com.ixdatro.occupation.ui.activity.main.MainActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.GsonUtils;
import com.ixdatro.occupation.utils.MyToastUtil;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.widget.SimpleTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 快捷 登录
 */
public class QuickLoginActivity extends BaseActivity<PQuickLoginActivity> {

    /**
     * These fields are filled by QuickLoginActivity_ViewBinding from these ids and become null
     * after its unbind.
     */
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.iv_phone)
    ImageView mPhoneIcon;
    @BindView(R.id.iv_clock)
    ImageView mLockImageView;
    @BindView(R.id.et_phone)
    EditText mPhoneEditText;
    @BindView(R.id.et_code)
    EditText mCodeEditText;
    @BindView(R.id.tv_send_code)
    TextView mSendCodeTextView;
    @BindView(R.id.iv_is_visible)
    ImageView mIsVisibleImageView;
    @BindView(R.id.tv_agreement)
    TextView mAgreementTextView;
    @BindView(R.id.btn_login)
    Button mLoginButton;
    @BindView(R.id.tv_register)
    TextView mRegisterTextView;
    @BindView(R.id.tv_forget_password)
    TextView mForgetPassWordTextView;
    /**
     * Wait dialog for the login request in progress. Its dismiss listener re-enables the login
     * button.
     */
    private Dialog mLoginDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        useDefaultToolBar(mCommonToolBar, "快捷登录");
        // The code field starts masked, and the eye toggle shows only while the field holds text.
        setListener();

    }

    /**
     * 设置监听
     */
    private void setListener() {
        //验证码默认隐藏
        mIsVisibleImageView.setSelected(false);
        // Masks the code, then puts the cursor after the last character.
        mCodeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mCodeEditText.setSelection(mCodeEditText.getText().length());
        mCodeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the toggle's space in the layout, so the row
                // does not shift as text comes and goes.
                if (StringUtil.isNotEmpty(s, true)) {
                    mIsVisibleImageView.setVisibility(View.VISIBLE);
                } else {
                    mIsVisibleImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The binding attaches listeners only to these six ids. The default branch does nothing.
     */
    @OnClick({R.id.tv_forget_password, R.id.tv_register, R.id.tv_send_code, R.id.iv_is_visible, R.id.tv_agreement, R.id.btn_login})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                String phone = mPhoneEditText.getText().toString();
                if (StringUtil.isNotEmpty(phone, true)) {
                    if (StringUtil.isPhone(phone)) {
                        // Disabled before the request so no second code can be requested during
                        // the countdown. Only stopTimer enables it again.
                        mSendCodeTextView.setEnabled(false);
                        //发送验证码
                        getP().getSecurityCode(phone, CodeType.LOGIN_ONLY_MOBILE.name());
                        startTimer();
                    } else {
                        MyToastUtil.show(context, "手机号码不正确");
                    }
                } else {
                    MyToastUtil.show(context, "手机号码不能为空");
                }
                break;
            case R.id.iv_is_visible:
                // The selected state records visibility: selected means the code is shown as plain
                // text.
                mIsVisibleImageView.setSelected(!mIsVisibleImageView.isSelected());
                //验证码可见
                if (mIsVisibleImageView.isSelected()){
                    // HideReturnsTransformationMethod shows the text as typed. The selection is
                    // moved to the end in both branches.
                    mCodeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mCodeEditText.setSelection(mCodeEditText.getText().length());
                } else {
                    mCodeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mCodeEditText.setSelection(mCodeEditText.getText().length());
                }
                break;
            case R.id.tv_agreement:
                // Opens the agreement page in WebAct with the given title.
                WebAct.launch(context,"http://203.0.113.10/app/privacy-policy.html","用户协议及隐私政策",false);
                break;
            case R.id.btn_login:
                // toLogin validates the input before any request is sent.
                toLogin();
                break;
            case R.id.tv_register:
                Router.newIntent(context).to(RegisterActivity.class).launch();
                break;
            case R.id.tv_forget_password:
                Router.newIntent(context).to(ForgetPaswordActivity.class).launch();
                break;
            default:
                break;
        }
    }

    /**
     * Both are created lazily and both are nulled by stopTimer. A TimerTask can be scheduled only
     * once, so a new countdown needs stopTimer to have run first. The disabled send-code label
     * keeps startTimer from running again mid-countdown.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Changed only on the UI thread: here in startTimer, and in the tick through runOnUiThread.
     */
    private int secondsLeft;
    private void startTimer() {
        // Example: the label shows 60s at once, then 59s after the first tick at one second. At
        // the 60th tick secondsLeft reaches 0 and stopTimer restores the label, about 60 seconds
        // in all.
        secondsLeft = 60;
        mSendCodeTextView.setText("重新发送(" + secondsLeft + "s)");
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Timer runs its task on a background thread, so the view update is posted
                        // to the UI thread.
                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                secondsLeft--;
                                if (secondsLeft <= 0) {
                                    stopTimer();
                                } else {
                                    mSendCodeTextView.setText("重新发送(" + secondsLeft + "s)");
                                }
                            }
                        });

                    } catch (Exception e) {
                        // The exception is printed and swallowed, and the timer keeps ticking.
                        e.printStackTrace();
                    }
                }
            };
        }

        if (timer == null) {
            timer = new Timer();
        }
        // First tick after 1000 ms, then one every 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Can be called with no countdown running, in which case it only resets the label. It runs
     * from the last tick and from onDestroy.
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
        // Label and enabled state return to their starting values, ready for the next request.
        mSendCodeTextView.setEnabled(true);
        mSendCodeTextView.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick runs against a destroyed activity.
        stopTimer();
    }

    private void toLogin() {
        // Checks run in this order: empty phone, phone format, then empty code. The first failure
        // shows a toast and returns without a request.
        String mobile = mPhoneEditText.getText().toString();
        if (!StringUtil.isNotEmpty(mobile, true)) {
            MyToastUtil.showFast(context, "手机号码不能为空");
            return;
        }
        if (!StringUtil.isPhone(mobile)) {
            MyToastUtil.showFast(context, "手机号码格式不正确");
            return;
        }
        String code = mCodeEditText.getText().toString();
        if (!StringUtil.isNotEmpty(code, true)) {
            MyToastUtil.showFast(context, "请输入验证码");
            return;
        }
        //登录重复点击
        mLoginButton.setEnabled(false);
        // Shown before the request so that the user sees progress while the button stays disabled.
        mLoginDialog = DialogThridUtils.showWaitDialog(context, "登录中...", false, true);
        // Any dismissal of the dialog re-enables the button, and that includes closeDialog in both
        // callbacks.
        mLoginDialog.setOnDismissListener(dialog -> {
            mLoginButton.setEnabled(true);
        });
        // The answer comes back through showLoginData or onLoginError.
        getP().login(mobile, code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_quick;
    }

    @Override
    public PQuickLoginActivity newP() {
        return new PQuickLoginActivity();
    }

    /**
     * 登录失败
     */
    public void onLoginError(NetError error) {
        // Resets the button and dialog and shows a generic message. The error details are not
        // shown.
        mLoginButton.setEnabled(true);
        DialogThridUtils.closeDialog(mLoginDialog);
        MyToastUtil.showFast(context, "登录失败请重试");
    }

    /**
     * 登录成功
     */
    public void showLoginData(LoginResult result, String mobile) {
        mLoginButton.setEnabled(true);
        DialogThridUtils.closeDialog(mLoginDialog);
        // A null result only resets the button and dialog, and the screen stays open. The server
        // message is toasted whatever the code is.
        if (result != null) {
            String code = result.getResultCode();
            getvDelegate().toastShort(result.getMessage());
            // Only a SUCCESS code with a non-null Employee saves the session. Any other result
            // leaves the user on this screen.
            if ("SUCCESS".equals(code)) {
                Employee employeeBean = result.getResult();
                if (employeeBean != null) {
                    int resumeId = employeeBean.getResumeId();
                    int employeeId = employeeBean.getEmployeeId();
                    String birthday = employeeBean.getBirthday();
                    String employeePic = employeeBean.getEmployeePic();
                    String sex = employeeBean.getSex();
                    String employeeName = employeeBean.getEmployeeName();
                    // The full employee is stored as JSON, along with separate keys for some of
                    // its fields. The mobile value comes from the argument, not from Employee.
                    SharedPref.getInstance(context).putString("employee", GsonUtils.toJsonString(employeeBean));
                    SharedPref.getInstance(context).putString("birthday", birthday);
                    SharedPref.getInstance(context).putString("employeeName", employeeName);
                    SharedPref.getInstance(context).putString("sex", sex);
                    SharedPref.getInstance(context).putString("employeePic", employeePic);
                    SharedPref.getInstance(context).putString("mobile", mobile);
                    SharedPref.getInstance(context).putBoolean("isLoginState", true);
                    SharedPref.getInstance(context).putInt("resumeId", resumeId);
                    SharedPref.getInstance(context).putInt("employeeId", employeeId);
                    // Opens MainActivity, hands result code 110 to the caller and closes this
                    // screen.
                    Router.newIntent(context).to(MainActivity.class).launch();
                    setResult(110);
                    finish();
                }
            }
        }
    }


    public void showSecurityCode(SecurityCode securityCode) {
        // Shows the server's message. The countdown started at send time is left running.
        getvDelegate().toastShort(securityCode.getMessage());
    }

    public void showSecurtyCodeError(NetError error) {
        // On failure only the message is shown. The countdown continues, so the user must wait for
        // it before requesting again.
        getvDelegate().toastShort(error.getMessage());
    }

}
