/*
 * Presenter for the personal-info screen: it uploads a new employee photo as a multipart part and
 * sends an edited Employee object. On success, both calls hand caller data back to the activity:
 * the local compressPath for the photo, and the same Employee instance for the update. This lets
 * the screen show the new state from what it already holds. Failures go to separate error methods.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonModel;
import com.ixdatro.occupation.bean.Employee;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.personal.PersonalActivity;

import okhttp3.MultipartBody;

public class PPersonalActivity extends BasePresent<PersonalActivity> {
    /**
     * compressPath is not sent to the server; it is kept final so onNext can hand it to
     * updatePhotoSuccess alongside the reply.
     */
    public void updateEmpPhoto(int employeeId, MultipartBody.Part part, final String compressPath){
        Api.getGankService().updateEmployeePhoto(employeeId,part)
                .compose(XApi.<CommonModel>getApiTransformer())
                .compose(XApi.<CommonModel>getScheduler())
                .compose(getV().<CommonModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonModel>() {
                    @Override
                    protected void onFail(NetError error) {
                    getV().updatePhotoError(error);
                    }

                    @Override
                    public void onNext(CommonModel commonModel) {
                        getV().updatePhotoSuccess(commonModel, compressPath);
                    }
                });
    }

    /**
     * The Employee is sent whole, and the same reference is passed to updateEmployeeSuccess, so
     * changes made to that object after this call are visible there too.
     */
    public void upDateEmployee(final Employee employee){
        Api.getGankService().updateEmployee(employee)
                .compose(XApi.<CommonModel>getApiTransformer())
                .compose(XApi.<CommonModel>getScheduler())
                .compose(getV().<CommonModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateEmployeeError(error);
                    }

                    @Override
                    public void onNext(CommonModel commonModel) {
                        getV().updateEmployeeSuccess(commonModel,employee);
                    }
                });
    }
}
