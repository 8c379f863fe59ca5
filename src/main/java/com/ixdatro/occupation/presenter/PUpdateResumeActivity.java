/*
 * Fetches one resume's full details and deletes items from it for the resume editing screen.
 * checkResumeDetial asks for the resume by id and passes the ResumeResult to the view, and
 * deleteResumeItem removes one skill, work history or project entry. Both go through the shared
 * scheduler, response transformer and lifecycle binding, and both report errors as NetError.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.ResumeResult;
import com.ixdatro.occupation.bean.SkillLanguage;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.UpdateResumeActivity;

/**
 * 简历修改 - presenter
 */

public class PUpdateResumeActivity extends BasePresent<UpdateResumeActivity> {

    /**
     * 查询简历详情
     *
     * @param id  简历ID
     */
    public void checkResumeDetial(int id) {

        // The id is passed to findResumeInfoById unchanged, and the reply reaches showResumeDetail
        // with no processing here.
        Api.getGankService().findResumeInfoById(id)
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
     * 删除 专业技能/工作经历/项目经验
     *
     * @param itemType
     * @param itemId
     * @param resumeId
     */
    public void deleteResumeItem(String itemType, int itemId, int resumeId , SkillLanguage model) {
        // itemType picks which kind of item is deleted, so one method serves all three sections.
        Api.getGankService().deleteResumeItem(itemType, itemId, resumeId)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {

                    @Override
                    public void onNext(CommonResult commonResult) {
                        // The callback captures the model argument and hands it back with the
                        // result, so the view knows which entry was deleted. The model is not sent
                        // to the server.
                        getV().showDeleteSuccess(commonResult,model);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showDeleteError(error);
                    }
                });
    }
}
