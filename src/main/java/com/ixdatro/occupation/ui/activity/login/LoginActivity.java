/*
 * Password login screen. It validates the phone and password locally, then asks the presenter to
 * log in while a wait dialog holds the button disabled. On a SUCCESS result it stores the employee
 * details and a logged-in flag in SharedPref, opens the main screen and finishes. Other taps open
 * the forgot-password, register and agreement screens, clear the phone field, or toggle password
 * visibility. The toolbar's right button starts quick login with request code 110, and a matching
 * result code of 110 closes this screen as well.
 */
package com.ixdatro.occupation.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixdatro.occupation.presenter.PLoginActivity;
import com.ixdatro.occupation.ui.activity.main.MainActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.MyToastUtil;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.widget.SimpleTextWatcher;

public class LoginActivity extends BaseActivity<PLoginActivity> {

    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.et_phone)
    EditText mPhoneEditText;
    @BindView(R.id.iv_clock)
    ImageView mLockImageView;
    @BindView(R.id.et_password)
    EditText mPassWordEditText;
    @BindView(R.id.iv_is_visible)
    ImageView mIsVisibleImageView;
    @BindView(R.id.tv_agreement)
    TextView mAgreementTextView;
    @BindView(R.id.tv_forget_password)
    TextView mForgetPassWordTextView;
    @BindView(R.id.btn_login)
    Button mLoginButton;
    @BindView(R.id.tv_register)
    TextView mRegisterTextView;
    @BindView(R.id.iv_phone_delete)
    ImageView mClearPhoneImageView;
    @BindView(R.id.iv_phone)
    ImageView mPhoneIcon;

    /**
     * Wait dialog for a login in flight; closed by either presenter callback, and its dismissal
     * re-enables the login button.
     */
    private Dialog mLoginDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        initBar(true);
        setListener();
    }

    private void setListener() {
        mCommonToolBar.setOnRightButtonClickListener(new CommonToolBar.OnRightButtonClickListener() {
            @Override
            public void onClick() {
                // Request code 110 pairs with the check in onActivityResult.
                Router.newIntent(context).requestCode(110).to(QuickLoginActivity.class).launch();
            }
        });
        mPassWordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon appears only while the password field has text.
                if (StringUtil.isNotEmpty(s, true)) {
                    mIsVisibleImageView.setVisibility(View.VISIBLE);
                } else {
                    mIsVisibleImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
        mPhoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon appears only while the phone field has text.
                if (StringUtil.isNotEmpty(s, true)) {
                    mClearPhoneImageView.setVisibility(View.VISIBLE);
                } else {
                    mClearPhoneImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.tv_agreement, R.id.iv_is_visible, R.id.iv_phone_delete, R.id.tv_register})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                toLogin();
                break;
            case R.id.tv_agreement:
                WebAct.launch(context, "http://203.0.113.10:8200/app/privacy-policy.html", "用户协议", false);
                break;
            case R.id.tv_forget_password:
                Router.newIntent(context).to(ForgetPaswordActivity.class).launch();
                break;
            case R.id.iv_is_visible:
                // The icon's selected state is the visibility flag: selected shows the password in
                // plain text, and the cursor is moved back to the end after each swap.
                mIsVisibleImageView.setSelected(!mIsVisibleImageView.isSelected());
                if (mIsVisibleImageView.isSelected()) {
                    mPassWordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPassWordEditText.setSelection(mPassWordEditText.getText().length());
                } else {
                    mPassWordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPassWordEditText.setSelection(mPassWordEditText.getText().length());
                }
                break;
            case R.id.iv_phone_delete:
                // Clearing the text fires the phone watcher, which hides this clear icon again.
                mPhoneEditText.setText("");
                break;
            case R.id.tv_register:
                Router.newIntent(context).to(RegisterActivity.class).launch();
                break;
        }
    }

    private void toLogin() {
        String phone = mPhoneEditText.getText().toString();
        // Checks run in the order phone, phone format, password; the first failure toasts and
        // returns before the button is disabled.
        if (!StringUtil.isNotEmpty(phone, true)) {
            MyToastUtil.showFast(context, "手机号码不能为空");
            return;
        }

        if(!StringUtil.isPhone(phone)){
            MyToastUtil.showFast(context, "手机号码格式不正确");
            return;
        }

        String password = mPassWordEditText.getText().toString();
        if (!StringUtil.isNotEmpty(password, true)) {
            MyToastUtil.showFast(context, "密码不能为空");
            return;
        }
        mLoginButton.setEnabled(false);
        mLoginDialog = DialogThridUtils.showWaitDialog(context, "登录中...", false, true);
        // Dismissing the dialog by any path re-enables the button, so a login can be tried again.
        mLoginDialog.setOnDismissListener(dialogInterface -> mLoginButton.setEnabled(true));

        getP().login(phone, password);
    }

    @Override
    public PLoginActivity newP() {
        return new PLoginActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Unlike showLoginData, a network failure shows a fixed retry toast, not a server message.
     */
    public void onLoginError(NetError error) {
        mLoginButton.setEnabled(true);
        DialogThridUtils.closeDialog(mLoginDialog);
        MyToastUtil.showFast(context, "登录失败请重试");
    }

    public void showLoginData(LoginResult result, String mobile) {
        mLoginButton.setEnabled(true);
        DialogThridUtils.closeDialog(mLoginDialog);
        if (result != null) {
            String resultCode = result.getResultCode();
            // The server message is toasted for every non-null result, whether or not it
            // succeeded.
            getvDelegate().toastShort(result.getMessage());
            if ("SUCCESS".equals(resultCode)) {
                Employee employee = result.getResult();
                // A SUCCESS with a null employee stores nothing and stays on this screen.
                if (employee != null) {
                    int resumeId = employee.getResumeId();
                    int employeeId = employee.getEmployeeId();
                    String birthday = employee.getBirthday();
                    String employeePic = employee.getEmployeePic();
                    String sex = employee.getSex();
                    // The mobile comes from the presenter callback, not from the employee object;
                    // all these keys, including isLoginState, are written before MainActivity is
                    // launched.
                    SharedPref.getInstance(context).putString("mobile", mobile);
                    SharedPref.getInstance(context).putString("birthday", birthday);
                    SharedPref.getInstance(context).putString("employeePic", employeePic);
                    SharedPref.getInstance(context).putString("sex", sex);
                    SharedPref.getInstance(context).putBoolean("isLoginState", true);
                    SharedPref.getInstance(context).putInt("resumeId", resumeId);
                    SharedPref.getInstance(context).putInt("employeeId", employeeId);
                    Router.newIntent(context).to(MainActivity.class).launch();
                    // Finishing removes the login screen, so going back from the main screen does
                    // not return here.
                    finish();
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Quick login reported success, so this screen is no longer needed
        if (requestCode == 110 && resultCode == 110) {
            finish();
        }
    }
}
