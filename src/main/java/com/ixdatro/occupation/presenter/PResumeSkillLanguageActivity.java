/*
 * Loads the list of professional skills and saves a chosen skill entry for the skill screen.
 * checkTechnology takes no input and hands a SkillLanguageResult to the view, while
 * uploadSkillLanguage sends one SkillLanguage and hands back a CommonResult. Both use the same
 * chain of scheduler, response transformer and lifecycle binding, and each failure arrives as a
 * NetError at its own error method.
 */
package com.ixdatro.occupation.presenter;

import com.ixdatro.commonlibrary.mvp.BasePresent;
import com.ixdatro.commonlibrary.net.ApiSubscriber;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.XApi;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.SkillLanguage;
import com.ixdatro.occupation.bean.SkillLanguageResult;
import com.ixdatro.occupation.net.Api;
import com.ixdatro.occupation.ui.activity.resume.ResumeSkillLanguageActivity;

/**
 * 个人信息 - 专业技能 - presenter
 */

public class PResumeSkillLanguageActivity extends BasePresent<ResumeSkillLanguageActivity> {

    /**
     * 获取专业技能
     */
    public void checkTechnology() {
        // The reply is forwarded whole to showLanguageTypeSuccess. Nothing here filters or caches
        // it, so a second call fetches it again.
        Api.getGankService().checkTechnology()
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SkillLanguageResult>() {
                    @Override
                    public void onNext(SkillLanguageResult languageTypeResult) {
                        getV().showLanguageTypeSuccess(languageTypeResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showLanguageTypeError(error);
                    }
                });

    }


    /**
     * 上传专业技能
     */
    public void uploadSkillLanguage(SkillLanguage skillLanguage) {
        // Upload outcomes go to the language skill methods, which are separate from the list load,
        // so the view can tell the two requests apart.
        Api.getGankService().uploadSkillLanguage(skillLanguage)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showUpLoadLanguageSkillSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpLoadLanguageSkillError(error);
                    }
                });
    }

}
