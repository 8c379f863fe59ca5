/*
 * Presenter for the user's own resume screen: it loads one resume by id and passes the
 * ResumeResult or the NetError to the activity, using the same service call and callback names as
 * the authorized-resume presenter.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.ResumeResult;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.MineResumeActivity;

public class PMineResumeActivity extends BasePresent<MineResumeActivity> {

    /**
     * The scheduler transformer is composed before the API transformer; bindToLifecycle stops the
     * stream at the matching lifecycle event, so the callbacks stop once that event is reached.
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
}
