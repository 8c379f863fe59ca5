/*
 * Shows the user's own resume summary and lets them grant or refuse a recruiter's authorization
 * request. On start it reads the cached resume id, builds a clickable agreement line and
 * auto-refreshes; each refresh asks the presenter for the resume detail, which comes back through
 * showResumeDetail or showResumeDetailError. A loaded resume is kept in mResume and drawn by
 * setData, which shows the authorize panel only while the status is unauthorized. Agree and refuse
 * post the new status through the presenter with a wait dialog open, and the update callbacks
 * close that dialog.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.imageloader.ILFactory;
import com.ixdatro.commonlibrary.imageloader.ILoader;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.router.Router;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.bean.ResumeResult;
import com.ixdatro.occupation.presenter.PAuthorizedResumeActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;

public class AuthorizedResumeActivity extends BaseActivity<PAuthorizedResumeActivity> {


    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_name)
    TextView mNameTextView;
    @BindView(R.id.tv_work_life)
    TextView mWorkLifeTextView;
    @BindView(R.id.tv_user_age)
    TextView mUserAgeTextView;
    @BindView(R.id.tv_user_education)
    TextView mUserEduTextView;
    @BindView(R.id.iv_user_icon)
    ImageView mUserIconImageView;
    @BindView(R.id.tv_my_special)
    TextView mSpecialTextView;
    @BindView(R.id.tv_agreement)
    TextView mAgreementTextView;
    @BindView(R.id.tv_hr_des)
    TextView mHrDesTextView;
    @BindView(R.id.ll_authorize)
    LinearLayout mAuthorizeLinearLayout;

    /**
     * Used only to fetch the detail; the status upload uses the id carried by the loaded resume
     * instead.
     */
    private int resumeId;
    /**
     * Stays null until a detail request returns a resume, and until then agree and refuse do
     * nothing.
     */
    private Resume mResume;
    /**
     * Resource template with two placeholders, filled with the recruiter's name and mobile in
     * setData.
     */
    private String hrDes;
    /**
     * Kept so the later success or failure callback can close the dialog that updateStatus opened.
     */
    private Dialog agreeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorized_resume;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        useDefaultToolBar(mCommonToolBar, "我的简历");
        resumeId = SharedPref.getInstance(context).getInt("resumeId", 0);
        initView();
    }


    private void initView() {
        initRichText();
        initRefresh();
        hrDes = getResources().getString(R.string.hr_des);
        // Until a resume arrives, the raw template is shown with its placeholders unfilled.
        mHrDesTextView.setText(hrDes);

    }

    private void initRefresh() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getP().checkResumeDetial(resumeId);
            }
        });
    }

    private void initRichText() {
        String richStr = "同意《用户协议及隐私政策》";
        SpannableString str = new SpannableString(richStr);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebAct.launch(context, "http://203.0.113.10:8200/app/privacy-policy.html", "用户协议", false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn as coloured text without the default underline.
                ds.setUnderlineText(false);
            }
        };
        // Indices 3 to 12 cover the characters after 《 up to but not including 》, so only the
        // agreement title is clickable and coloured, not the leading word or the brackets.
        str.setSpan(span, 3, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#2169ff")), 3, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without the link movement method the TextView would not pass taps to the clickable span.
        mAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTextView.setText(str);
    }

    @OnClick({R.id.tv_agree, R.id.tv_refuse, R.id.tv_view_resume})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                //同意
                updateStatus(true);
                break;
            case R.id.tv_refuse:
                // 拒绝
                updateStatus(false);
                break;
            case R.id.tv_view_resume:
                // 查看简历
                Router.newIntent(context).to(MineResumeActivity.class).launch();
                // The resume screen replaces this one instead of stacking on top of it.
                finish();
                break;
        }
    }

    /**
     * isChecked true sends agree and false sends refuse; a tap before the resume has loaded is
     * dropped without feedback.
     */
    private void updateStatus(boolean isChecked) {
        if (mResume != null) {
            agreeDialog = DialogThridUtils.showWaitDialog(context, "提交中...", false, true);
            getP().uploadResumeStatus(mResume.getResumeId(), isChecked);
        }
    }

    @Override
    public PAuthorizedResumeActivity newP() {
        return new PAuthorizedResumeActivity();
    }


    public void showResumeDetail(ResumeResult result) {
        mSmartRefreshLayout.finishRefresh();
        // Only a SUCCESS reply is handled; any other result code leaves the screen unchanged with
        // no toast.
        if (result != null && result.getResultCode().equals("SUCCESS")) {
            ResumeResult.ResultBean resultBean = result.getResultBean();
            if (resultBean != null && resultBean.getResume() != null) {
                mResume = resultBean.getResume();
                setData(mResume);
            } else {
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }

    private void setData(Resume resume) {
        // Only the unauthorized status shows the panel; any other status, null included, hides it
        // with INVISIBLE, which keeps its space in the layout.
        if ("未授权".equals(resume.getStatus())) {
            mAuthorizeLinearLayout.setVisibility(View.VISIBLE);
            String finalHr = String.format(hrDes, resume.getRecruitUserName(), resume.getRecruitUserMobile());
            mHrDesTextView.setText(finalHr);
        } else {
            mAuthorizeLinearLayout.setVisibility(View.INVISIBLE);
        }
        if (StringUtil.isNotEmpty(resume.getEmpPic(), true)) {
            // Backslashes in the stored picture path become forward slashes before the path is
            // passed to the image loader.
            ILFactory.getLoader().loadCircle(resume.getEmpPic().replace("\\", "/"), mUserIconImageView, new ILoader.Options(R.drawable
                    .header_default_icon, R.drawable.header_default_icon));
        }
        String userName = resume.getEmpName();
        // An empty name leaves the view's current text in place rather than clearing it.
        if (StringUtil.isNotEmpty(userName, true)) {
            mNameTextView.setText(userName);
        }
        Date curDate = new Date();
        // getYear counts from 1900, but both sides of each subtraction below use it, so the offset
        // cancels and only whole calendar years are compared while months are ignored.
        int curYear = curDate.getYear();

        String workLife = resume.getWorkTime();
        if (StringUtil.isNotEmpty(workLife, true)) {
            Date workLifeDate = TimeUtil.yearMothToDate(workLife);
            if (workLifeDate != null) {
                int workYear = curYear - workLifeDate.getYear();
                // A difference of 3 shows 3 with the year unit; a difference of 10 or more shows
                // the fixed ten-plus label.
                if (workYear < 10) {
                    mWorkLifeTextView.setText(workYear + "年");
                } else {
                    mWorkLifeTextView.setText("10年以上");
                }
            }

        }
        String birtyday = resume.getBirthday();
        if (StringUtil.isNotEmpty(birtyday, true)) {
            Date birthdayDate = TimeUtil.yearMothToDate(birtyday);
            if (birthdayDate != null) {
                // Age is the current year minus the birth year, so someone whose birthday has not
                // yet come this year is shown one year older.
                int userAge = curYear - birthdayDate.getYear();
                mUserAgeTextView.setText("·" + userAge + "岁·");
            }

        }
        String eduMax = resume.getEdu_max();
        // Education and self-evaluation fall back to a placeholder text when empty instead of
        // being left unset.
        if (StringUtil.isNotEmpty(eduMax, true)) {
            mUserEduTextView.setText(eduMax);
        } else {
            mUserEduTextView.setText("暂无");
        }
        String specialties = resume.getSelfEvaluation();
        if (StringUtil.isNotEmpty(specialties, true)) {
            mSpecialTextView.setText(specialties);
        } else {
            mSpecialTextView.setText("暂无");
        }
    }

    public void showResumeDetailError(NetError error) {
        mSmartRefreshLayout.finishRefresh();
        getvDelegate().toastShort(error.getMessage());
    }


    public void showUpdateStatusSuccess(CommonResult resultBean) {
        DialogThridUtils.closeDialog(agreeDialog);
        if (resultBean != null) {
            getvDelegate().toastShort(resultBean.getMessage());
            if ("SUCCESS".equals(resultBean.getResultCode())) {
                // Agree and refuse both hide the panel once the server accepts the change.
                mAuthorizeLinearLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void showUpdateStausFail(NetError error) {
        DialogThridUtils.closeDialog(agreeDialog);
        // The dialog is closed before the toast so a failed upload does not leave the wait dialog
        // open.
        getvDelegate().toastShort(error.getMessage());
    }


}
