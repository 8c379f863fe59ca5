/*
 * Saves a project experience entry and deletes resume items on the server for the project
 * experience screen. Each method runs one request through the shared scheduler and response
 * transformer, binds it to the screen's lifecycle, and forwards the single result or the NetError
 * to a matching success or error method of the view. The two calls keep no state of their own and
 * can run in any order.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.ProjectExperience;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.ResumeProjectExperienceActivity;

/**
 * 个人信息 - 上传项目经验 - presenter
 * <p>
 */

public class PResumeProjectExperienceActivity extends BasePresent<ResumeProjectExperienceActivity> {

    /**
     * 上传项目经验
     */
    public void uploadProjectExperience(ProjectExperience projectExperience) {
        // The whole ProjectExperience object is passed to the service as the request payload. The
        // view learns the outcome only through the two callbacks below.
        Api.getGankService().uploadProjectExperience(projectExperience)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {

                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showUpLoadProjectExperienceSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpLoadProjectExperienceError(error);
                    }
                });
    }

    /**
     * 删除项目经验
     */
    public void deleteResumeItem(String itemType, int itemId, int resumeId) {
        // Removes one item of the resume; itemType selects which kind, itemId which entry of resumeId.
        Api.getGankService().deleteResumeItem(itemType, itemId, resumeId)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {
                    // A success only forwards the CommonResult, since nothing here changes local
                    // data. The view must decide what to refresh.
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
