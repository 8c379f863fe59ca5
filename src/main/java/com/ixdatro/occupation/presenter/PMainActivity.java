/*
 * Presenter for the main screen with three independent loads: the banner, the employee record for
 * a mobile number, and app update info. Each load calls the service and composes the API
 * transformer, the scheduler and the view's lifecycle binding, in that order. It then forwards the
 * reply to a show method on the activity. getBanner and findEmployeeInfoByMobile both report
 * failures through showDataError, so that callback alone does not tell the activity which of the
 * two failed; the update check has its own error method.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.BannerModel;
import com.ixdatro.occupation.bean.LoginResult;
import com.ixdatro.occupation.bean.UpdateAppInfo;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.main.MainActivity;

public class PMainActivity extends BasePresent<MainActivity> {

    /**
     * Takes no arguments; the result arrives through showData or showDataError.
     */
    public void getBanner() {
        Api.getGankService().banner()
                .compose(XApi.<BannerModel>getApiTransformer())
                .compose(XApi.<BannerModel>getScheduler())
                .compose(getV().<BannerModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BannerModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showDataError(error);
                    }

                    @Override
                    public void onNext(BannerModel bannerModel) {
                        getV().showData(bannerModel);
                    }
                });

    }

    /**
     * The reply is a LoginResult, the same type the login presenters receive, and it is handed to
     * showDataSuccess.
     */
    public void findEmployeeInfoByMobile(String mobile) {
        Api.getGankService().findEmployeeInfoByMobile(mobile)
                .compose(XApi.<LoginResult>getApiTransformer())
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showDataError(error);
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        getV().showDataSuccess(loginResult);
                    }
                });

    }

    /**
     * Update-info errors go to showUpdateAppInfoError, kept apart from the data errors above so a
     * failed update check can be handled on its own.
     */
    public void loadUpdateAppInfo(){
        Api.getGankService().getBackEdition()
                .compose(XApi.<UpdateAppInfo>getApiTransformer())
                .compose(XApi.<UpdateAppInfo>getScheduler())
                .compose(getV().<UpdateAppInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<UpdateAppInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpdateAppInfoError(error);
                    }

                    @Override
                    public void onNext(UpdateAppInfo updateAppInfo) {
                        getV().showUpdateAppInfo(updateAppInfo);
                    }
                });
    }
}
