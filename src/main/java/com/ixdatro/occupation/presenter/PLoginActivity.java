/*
 * Presenter for password login: it sends the mobile and password to the service and hands the
 * result, together with the mobile number used, back to the login activity.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.LoginResult;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.login.LoginActivity;

public class PLoginActivity extends BasePresent<LoginActivity> {

    /**
     * mobile is final because the anonymous subscriber reads it later in onNext, so the activity
     * gets back the number that was actually submitted.
     */
    public void login(final String mobile, String password) {
        Api.getGankService().userLogin(mobile, password)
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
                        getV().showLoginData(logsinResult,mobile);
                    }
                });
    }
}
