/*
 * Presenter for the authorized-resume screen: it loads one resume by id and sends a new status
 * flag for that resume, returning each reply to the bound activity. Both methods follow the same
 * shape. Each calls the service, composes XApi's scheduler and API transformers and the view's
 * lifecycle binding, then sends onNext to a show method and onFail to its matching error method.
 * The two calls share no state and can be made in any order.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.ResumeResult;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.AuthorizedResumeActivity;

public class PAuthorizedResumeActivity extends BasePresent<AuthorizedResumeActivity> {

    /**
     * The scheduler transformer is composed before the API transformer here; the login and main
     * presenters compose them the other way round.
     */
    public void checkResumeDetial(int resumeId){

       Api.getGankService().findResumeInfoById(resumeId)
               .compose(XApi.getScheduler())
               .compose(XApi.getApiTransformer())
               .compose(getV().bindToLifecycle())
               .subscribe(new ApiSubscriber<ResumeResult>() {
                   @Override
                   public void onNext(ResumeResult resumeResult) {
                       getV().showResumeDetail(resumeResult);
                   }

                   @Override
                   protected void onFail(NetError error) {
                       getV().showResumeDetailError(error);
                   }
               });
    }

    /**
     * status is sent unchanged as a boolean; the activity learns the outcome only through
     * showUpdateStatusSuccess or showUpdateStausFail.
     */
    public void uploadResumeStatus(int resumeId,boolean status){
        Api.getGankService().uploadResumeStatus(resumeId,status)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showUpdateStatusSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpdateStausFail(error);
                    }
                });
    }
}
