/*
 * Presenter for login by mobile and security code: getSecurityCode asks the server for a code, and
 * login then submits the mobile and the code. The presenter keeps no state between the two calls,
 * so the activity supplies both values each time. Results and NetErrors are forwarded to the
 * activity, and a successful login also returns the mobile number used.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.LoginResult;
import com.ixdatro.occupation.bean.SecurityCode;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.login.QuickLoginActivity;

public class PQuickLoginActivity extends BasePresent<QuickLoginActivity> {

    /**
     * mobile is final so the anonymous subscriber can pass it to showLoginData along with the
     * result.
     */
    public void login(final String mobile, String securityCode) {
        Api.getGankService().loginByMobile(mobile, securityCode)
                .compose(XApi.<LoginResult>getApiTransformer())
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().onLoginError(error);
                    }

                    @Override
                    public void onNext(LoginResult logsinResult) {
                        getV().showLoginData(logsinResult, mobile);
                    }
                });
    }

    /**
     * Same shape as the code request in the register and forgot-password presenters; only the
     * bound activity differs.
     */
    public void getSecurityCode(String mobile, String securityCodeType) {
        Api.getGankService().getSecurityCode(mobile, securityCodeType)
                .compose(XApi.<SecurityCode>getApiTransformer())
                .compose(XApi.<SecurityCode>getScheduler())
                .compose(getV().<SecurityCode>bindToLifecycle())
                .subscribe(new ApiSubscriber<SecurityCode>() {
                    @Override
                    public void onNext(SecurityCode securityCode) {
                        getV().showSecurityCode(securityCode);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showSecurtyCodeError(error);
                    }
                });
    }
}
