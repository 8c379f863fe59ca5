/*
 * Sends the personal info part of a resume and its picture to the server, and reports each outcome
 * back to the bound resume screen. Both methods build the same chain: the service call, the shared
 * scheduler, the shared response transformer, and a binding to the screen's lifecycle. A
 * subscriber at the end forwards either the single result or the NetError to one view method.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonModel;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.ResumePersonalInfoActivity;

import okhttp3.MultipartBody;

/**
 * 个人信息 - 简历信息填写 - presenter
 * <p>
 */

public class PResumePersonalInfoActivity extends BasePresent<ResumePersonalInfoActivity> {

    /**
     * 上传简历
     */
    public void uploadResume(Resume resume) {
        // The lifecycle binding stops delivery once the screen ends, so neither callback runs
        // after that.
        Api.getGankService().uploadResume(resume)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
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

    /**
     * 上传图片
     */
    public void uploadResumeEmpPic(int resumeID, MultipartBody.Part file) {
        // The picture is sent as a multipart part tied to resumeID. Success and failure go to the
        // user image view methods, not the resume ones.
        Api.getGankService().uploadResumeEmpPic(resumeID, file)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpDateUserImageError(error);
                    }

                    @Override
                    public void onNext(CommonModel commonModel) {
                        getV().showUpDateUserImageData(commonModel);
                    }
                });
    }
}
