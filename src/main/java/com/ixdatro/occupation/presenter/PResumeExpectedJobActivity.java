/*
 * Presenter for the expected-job part of a resume: four lookups fetch option lists for work
 * status, industry, position and salary, and uploadResume sends the edited Resume. Every lookup
 * reports success to showWorkStatusType with the caller's flag, and failure to
 * showWorkStatusTypeError. The flag is therefore the only way the activity can tell which list
 * came back. The upload uses bindToLifecycle and composes the scheduler before the API
 * transformer.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.FeeTypeResult;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.ResumeExpectedJobActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PResumeExpectedJobActivity extends BasePresent<ResumeExpectedJobActivity> {

    /**
     * flag is never sent to the server; the subscriber captures it and returns it with the result,
     * so checkWorkStatusType(1) ends in showWorkStatusType(result, 1).
     */
    public void checkWorkStatusType(final int flag) {
        // The four lookups end when the view is destroyed, so a reply after the screen is closed
        // is dropped.
        Api.getGankService().checkWorkStatusType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .compose(getV().<FeeTypeResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<FeeTypeResult>() {
                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showWorkStatusType(feeTypeResult, flag);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showWorkStatusTypeError(error);
                    }
                });
    }

    /**
     * Same flow as the work-status lookup; checkIndustryType(2) reaches the activity as
     * showWorkStatusType(result, 2), and nothing here marks the list as industry data, so the
     * activity relies on the flag it passed.
     */
    public void checkIndustryType(final int flag) {
        Api.getGankService().checkIndustryType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .compose(getV().<FeeTypeResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<FeeTypeResult>() {
                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showWorkStatusType(feeTypeResult, flag);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showWorkStatusTypeError(error);
                    }
                });
    }

    /**
     * Position types also go to showWorkStatusType; if two lookups run with the same flag, the
     * activity cannot tell their replies apart, and network replies may arrive in either order.
     */
    public void checkPositionType(final int flag) {
        Api.getGankService().checkPositionType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .compose(getV().<FeeTypeResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<FeeTypeResult>() {
                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showWorkStatusType(feeTypeResult, flag);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showWorkStatusTypeError(error);
                    }
                });
    }

    /**
     * Salary types follow the same path; a failure here is reported through
     * showWorkStatusTypeError with no flag, so the activity cannot tell which lookup failed.
     */
    public void checkSalaryType(final int flag) {
        Api.getGankService().checkSalaryType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .compose(getV().<FeeTypeResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<FeeTypeResult>() {
                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showWorkStatusType(feeTypeResult, flag);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showWorkStatusTypeError(error);
                    }
                });
    }

    /**
     * The Resume is sent as the caller built it; success and failure go to showUpLoadResumeSuccess
     * and showUpLoadResumeError, the same method names the strength presenter calls on its own
     * activity.
     */
    public void uploadResume(Resume resume) {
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
