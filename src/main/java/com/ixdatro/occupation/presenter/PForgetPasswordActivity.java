/*
 * Presenter for the forgotten-password screen: one call requests a security code for a mobile
 * number, and another resets the password using the mobile, the new password and that code. The
 * presenter stores nothing, so the activity must pass the code the user received. Each call is
 * independent and reports back through its own success and error method on the activity.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonModel;
import com.ixdatro.occupation.bean.SecurityCode;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.login.ForgetPaswordActivity;

public class PForgetPasswordActivity extends BasePresent<ForgetPaswordActivity> {

    /**
     * All three strings go to the service as given; no empty or null check is made here.
     */
    public void findPasswordByMobile(String mobile,String password,String securityCode){
        Api.getGankService().findPasswordByMobile(mobile,password,securityCode)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().onFindPasswordError(error);
                    }

                    @Override
                    public void onNext(CommonModel commonModel) {
                        getV().showFindPasswordData(commonModel);
                    }
                });
    }

    /**
     * securityCodeType is passed through untouched; its values are chosen by the caller.
     */
    public void getSecurityCode(String mobile,String securityCodeType){
        Api.getGankService().getSecurityCode(mobile,securityCodeType)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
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
