/*
 * Declares the app's HTTP calls to the backend as a Retrofit interface. Api.getGankService turns
 * it into a proxy, and each method sends a POST to its path under the base URL ending in app/.
 * Each method returns a Flowable that delivers the parsed response, and nothing is sent until that
 * Flowable is subscribed. Dictionary, login, code, resume and profile calls share this one
 * interface. Data goes out in three ways: as form fields, as a whole object in the body, or as a
 * multipart file part with its id in the query string.
 */
package com.ixdatro.occupation.net;

import com.ixdatro.occupation.bean.BannerModel;
import com.ixdatro.occupation.bean.CommonModel;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.ConsultantResult;
import com.ixdatro.occupation.bean.EduExperience;
import com.ixdatro.occupation.bean.Employee;
import com.ixdatro.occupation.bean.FeeTypeResult;
import com.ixdatro.occupation.bean.LoginResult;
import com.ixdatro.occupation.bean.ProjectExperience;
import com.ixdatro.occupation.bean.RegistModel;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.bean.ResumeResult;
import com.ixdatro.occupation.bean.SecurityCode;
import com.ixdatro.occupation.bean.SkillLanguage;
import com.ixdatro.occupation.bean.SkillLanguageResult;
import com.ixdatro.occupation.bean.UpdateAppInfo;
import com.ixdatro.occupation.bean.WorkExperience;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Methods marked FormUrlEncoded need at least one Field parameter, and the Body and Multipart
 * methods cannot take Field parameters. Retrofit throws when a method breaking these rules is
 * first called.
 */
public interface GankService {

    /**
     * 获取Banner
     * @return
     */
    @POST("banner")
    Flowable<BannerModel> banner();

    /**
     * 获取技术字典
     * @return
     */
    @POST("checkTechnology")
    Flowable<SkillLanguageResult> checkTechnology();

    /**
     * 获取学历字典
     * @return
     */
    @POST("checkEducationType")
    Flowable<FeeTypeResult> checkEducationType();

    /**
     * 获取职位字典
     * @return
     */
    @POST("checkPositionType")
    Flowable<FeeTypeResult> checkPositionType();

    /**
     * 获取薪水字典
     * @return
     */
    @POST("checkSalaryType")
    Flowable<FeeTypeResult> checkSalaryType();

    /**
     * 获取工作状态字典
     * @return
     */
    @POST("checkWorkStatusType")
    Flowable<FeeTypeResult> checkWorkStatusType();

    /**
     * 获取行业类别字典
     * @return
     */
    @POST("checkIndustryType")
    Flowable<FeeTypeResult> checkIndustryType();



    /**
     * 用户登录
     * @param mobile
     * @param password
     * @return
     */
    @POST("login")
    @FormUrlEncoded
    Flowable<LoginResult> userLogin(
            @Field("mobile") String mobile,
            @Field("password") String password);

    /**
     * 获取验证码
     * @param mobile
     * @param codeType
     * @return
     */
    @POST("getSecurityCode")
    @FormUrlEncoded
    Flowable<SecurityCode> getSecurityCode(
            @Field("mobile") String mobile,
            @Field("codeType") String codeType
    );

    /**
     * 根据简历ID获取简历信息
     * @param resumeId
     * @return
     */
    @POST("findResumeInfoById")
    @FormUrlEncoded
    Flowable<ResumeResult> findResumeInfoById(
            @Field("resumeId") int resumeId);

    /**
     * Sends only the mobile number as a form field. It returns the same LoginResult type as
     * userLogin and loginByMobile, so one response parser serves all three.
     */
    @POST("findEmployeeInfoByMobile")
    @FormUrlEncoded
    Flowable<LoginResult> findEmployeeInfoByMobile(
            @Field("mobile") String mobile);

    /**
     * 后台更新版本
     * @return
     */
    @POST("backEdition")
    Flowable<UpdateAppInfo> getBackEdition();

    /**
     * 手机号登录
     * @param mobile
     * @param validateCode
     * @return
     */
    @POST("loginByMobile")
    @FormUrlEncoded
    Flowable<LoginResult> loginByMobile(
            @Field("mobile") String mobile,
            @Field("validateCode") String validateCode
    );

    /**
     * 注册
     * @param mobile
     * @param userName
     * @param password
     * @return
     */
    @POST("register")
    @FormUrlEncoded
    Flowable<RegistModel> register(
            @Field("mobile") String mobile,
            @Field("username") String userName,
            @Field("password") String password,
            @Field("validateCode") String validateCode
    );

    /**
     * 忘记密码
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    @POST("findPasswordByMobile")
    @FormUrlEncoded
    Flowable<CommonModel> findPasswordByMobile(
            @Field("mobile") String mobile,
            @Field("newPwd") String password,
            @Field("validateCode") String code
    );

    /**
     * 根据简历ID获取顾问信息
     * @param resumeId
     * @return
     */
    @POST("findRecruitUserInfoByResumeId")
    @FormUrlEncoded
    Flowable<ConsultantResult> findRecruitUserInfoByResumeId(
        @Field("resumeId") int resumeId);

    /**
     * 修改简历公开状态
     * @param resumeId
     * @param isPublic
     * @return
     */
    @POST("uploadResumeStatus")
    @FormUrlEncoded
    Flowable<CommonResult> uploadResumeStatus(
            @Field("resumeId") int resumeId,
            @Field("status") boolean isPublic
    );

    /**
     * 更改手机号
     * @param oldMobile
     * @param newMobile
     * @param code
     * @return
     */
    @POST("resetMobile")
    @FormUrlEncoded
    Flowable<CommonModel> resetMobile(
            @Field("oldMobile") String oldMobile,
            @Field("newMobile") String newMobile,
            @Field("validateCode") String code
    );

    /**
     * 上传简历
     */
    @POST("uploadResume")
    Flowable<CommonResult> uploadResume(
            @Body Resume resume
    );

    /**
     * 修改员工信息
     * @param employee
     * @return
     */
    @POST("updateEmployee")
    Flowable<CommonModel> updateEmployee(
            @Body Employee employee
    );

    /**
     * 上传修改用户头像
     * @param employeeId
     * @param part
     * @return
     */
    @Multipart
    @POST("updateEmployeePhoto")
    Flowable<CommonModel> updateEmployeePhoto(@Query("employeeId") int employeeId,
                                              @Part MultipartBody.Part part);

    /**
     * 上传简历头像
     * @param resumeId
     * @param part
     * @return
     */
    @Multipart
    @POST("uploadResumeEmpPic")
    Flowable<CommonModel> uploadResumeEmpPic(@Query("resumeId") int resumeId,
                                             @Part MultipartBody.Part part);

    /**
     * Sends one WorkExperience as the request body, converted by whatever converter the Retrofit
     * instance from XApi carries. The three methods below follow the same pattern for the other
     * resume parts.
     */
    @POST("uploadWorkExperience")
    Flowable<CommonResult> uploadWorkExperience(
            @Body WorkExperience experience
    );

    /**
     * Same body-upload pattern as uploadWorkExperience, carrying one ProjectExperience.
     */
    @POST("uploadProjectExperience")
    Flowable<CommonResult> uploadProjectExperience(
            @Body ProjectExperience experience
    );

    /**
     * Same body-upload pattern, carrying one EduExperience.
     */
    @POST("uploadEduExperience")
    Flowable<CommonResult> uploadEduExperience(
            @Body EduExperience experience
    );

    /**
     * Same body-upload pattern, carrying one SkillLanguage.
     */
    @POST("uploadSkillLanguage")
    Flowable<CommonResult> uploadSkillLanguage(
            @Body SkillLanguage language
    );


    /**
     * Sends three form fields, and Retrofit writes each int as its decimal text. For example,
     * primaryKey 42 and resumeId 7 go out as primaryKey=42 and resumeId=7 next to the itemType
     * string.
     */
    @POST("deleteResumeItem")
    @FormUrlEncoded
    Flowable<CommonResult> deleteResumeItem(
            @Field("itemType") String itemType,
            @Field("primaryKey") int primaryKey,
            @Field("resumeId") int resumeId
    );

}
