/*
 * Presenter for the education entries of a resume: it loads the list of education types, uploads
 * one EduExperience and deletes a resume item. The type lookup is bound until the activity's
 * DESTROY event, so once started it stays alive through pause and stop. The upload and delete use
 * bindToLifecycle instead. The upload and delete compose the scheduler before the API transformer,
 * while the lookup uses the reverse order. Each result goes to its own show method on the
 * activity, and each failure to its own error method.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.EduExperience;
import com.ixdatro.occupation.bean.FeeTypeResult;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.ResumeEducationInfoActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PResumeEducationInfoActivity extends BasePresent<ResumeEducationInfoActivity> {

    /**
     * Ends when the view is destroyed, so getV() is not called when the reply comes after the
     * screen is closed.
     */
    public void checkEducationType() {
        Api.getGankService().checkEducationType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .compose(getV().<FeeTypeResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<FeeTypeResult>() {
                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showEducationType(feeTypeResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showEducationTypeError(error);
                    }
                });
    }

    /**
     * The EduExperience is sent exactly as the activity built it; the reply is a CommonResult, not
     * the stored entry.
     */
    public void uploadEduExperience(EduExperience eduExperience) {
        Api.getGankService().uploadEduExperience(eduExperience)
                .compose(XApi.<CommonResult>getScheduler())
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showUpLoadEduExperienceSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpLoadEduExperienceError(error);
                    }
                });
    }

    /**
     * The item to delete is identified by itemName, experienceId and resumeId together; none of
     * them is checked here.
     */
    public void deleteResumeItem(String itemName, int experienceId, int resumeId) {
        Api.getGankService().deleteResumeItem(itemName, experienceId, resumeId)
                .compose(XApi.<CommonResult>getScheduler())
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showDeleteSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showDeleteError(error);
                    }
                });
    }
}
