/*
 * Presenter for the strength section of a resume: it uploads the edited Resume and passes the
 * CommonResult or the NetError to the activity. The upload uses the same service call as the
 * expected-job presenter, so both screens send a whole Resume object.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.ResumeMyStrengthActivity;

public class PResumeMyStrengthActivity extends BasePresent<ResumeMyStrengthActivity> {

    /**
     * The scheduler transformer comes before the API transformer, and bindToLifecycle ends the
     * stream at the lifecycle event matching the one current at subscription.
     */
    public void uploadResume(Resume resume){
        Api.getGankService().uploadResume(resume)
                .compose(XApi.<CommonResult>getScheduler())
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                    getV().showUpLoadResumeSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                    getV().showUpLoadResumeError(error);
                    }
                });
    }
}
