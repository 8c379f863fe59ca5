/*
 * Presenter for registration: it requests a security code for a mobile number and submits the
 * registration with mobile, user name, password and that code. Both calls compose the API
 * transformer, the scheduler and the lifecycle binding. They then route a RegistModel or
 * SecurityCode to the activity, or a NetError to the matching error method.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.RegistModel;
import com.ixdatro.occupation.bean.SecurityCode;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.login.RegisterActivity;

public class PRegisiterActivity extends BasePresent<RegisterActivity> {
    /**
     * All four strings are forwarded unchanged; nothing is checked here.
     */
    public void register(String mobile, String userName, String password, String validateCode) {
        // The reply is typed as RegistModel rather than the CommonModel used by the password
        // reset, and it goes to registerData.
        Api.getGankService().register(mobile,userName,password,validateCode)
                .compose(XApi.<RegistModel>getApiTransformer())
                .compose(XApi.<RegistModel>getScheduler())
                .compose(getV().<RegistModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<RegistModel>() {
                    @Override
                    protected void onFail(NetError error) {
                    getV().onRegisterError(error);
                    }
                    @Override
                    public void onNext(RegistModel registModel) {
                        getV().registerData(registModel);
                    }
                });
    }

    /**
     * The same service call, with a securityCodeType chosen by the caller, is also used by the
     * quick-login and forgot-password presenters.
     */
    public void getSecurityCode(String mobile,String securityCodeType){
        Api.getGankService().getSecurityCode(mobile,securityCodeType)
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
