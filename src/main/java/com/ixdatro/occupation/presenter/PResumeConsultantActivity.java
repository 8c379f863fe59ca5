/*
 * Presenter that fetches recruit user info for a resume id and hands the ConsultantResult, or the
 * NetError on failure, to the consultant activity.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.ConsultantResult;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.platform.ResumeConsultantActivity;

public class PResumeConsultantActivity extends BasePresent<ResumeConsultantActivity> {

    /**
     * The call is tied to the view through bindToLifecycle, so the callbacks stop once the
     * matching lifecycle event is reached; getV() is called only inside those callbacks.
     */
    public void findRecruitUserInfoByResumeId(int resumeId){
        Api.getGankService().findRecruitUserInfoByResumeId(resumeId)
                .compose(XApi.<ConsultantResult>getApiTransformer())
                .compose(XApi.<ConsultantResult>getScheduler())
                .compose(getV().<ConsultantResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<ConsultantResult>() {
                    @Override
                    protected void onFail(NetError error) {
                    getV().showConsultantError(error);
                    }

                    @Override
                    public void onNext(ConsultantResult consultantResult) {
                        getV().showConsultantSuccess(consultantResult);
                    }
                });
    }
}
