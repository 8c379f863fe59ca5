/*
 * Loads the work status options and saves or deletes work history entries for the work history
 * screen. Every method sends one request, passes it through the shared scheduler and response
 * transformer, ties it to the screen's life, and forwards the result or NetError to a matching
 * view method. The status load differs from the other two in its binding: it ends only at destroy,
 * while the others use the general lifecycle binding.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.FeeTypeResult;
import com.ixdatro.occupation.bean.WorkExperience;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.ResumeWorkHistoryActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 上传工作经历 - 添加工作经历 -presenter
 */

public class PResumeWorkHistoryActivity extends BasePresent<ResumeWorkHistoryActivity> {

    /**
     * 获取工作状态
     */
    public void checkPositionType() {
        // Loads the work status options; here the transformer is applied before the scheduler, and
        // a reply that comes after the screen is destroyed is dropped.
        Api.getGankService().checkPositionType().compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ApiSubscriber<FeeTypeResult>() {
            // The FeeTypeResult reply is handed to showWorkStatusType unchanged, and the status
            // options are not kept in the presenter.
            @Override
            public void onNext(FeeTypeResult feeTypeResult) {
                getV().showWorkStatusType(feeTypeResult);
            }

            @Override
            protected void onFail(NetError error) {
                // A failed status load only reports the error; no retry happens here.
                getV().showWorkStatusTypeError(error);
            }
        });
    }

    /**
     * 上传工作经历
     */
    public void uploadWorkExperience(WorkExperience workExperience) {
        // The full WorkExperience object is sent as the payload. Success or failure reaches the
        // view through the work experience methods.
        Api.getGankService().uploadWorkExperience(workExperience)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showUpLoadWorkExperienceSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpLoadWorkExperienceError(error);
                    }
                });
    }


    /**
     * 删除工作经历
     */
    public void deleteResumeItem(String itemType, int itemId, int resumeId) {
        // Removes one work history item; itemType, itemId and resumeId are passed to the server as
        // given.
        Api.getGankService().deleteResumeItem(itemType, itemId, resumeId)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {
                    // Delete outcomes use showDeleteSuccess and showDeleteError, the same method
                    // names the project experience presenter calls on its own screen.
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
