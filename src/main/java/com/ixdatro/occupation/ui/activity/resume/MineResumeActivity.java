/*
 * Displays one resume, whose id is read from shared preferences, and reloads it whenever a refresh
 * starts. A refresh can come from a pull, from initRefresh, or from each onResume, and it sends
 * the stored resumeId to the presenter. The reply arrives through the public showResumeDetail or
 * showResumeDetailError, and both of them end the refresh animation. A successful reply goes to
 * setData, which fills the header text views, the four list sections and the stored download link.
 * Adapters are built once and kept, so a reload hands new lists to the same adapters.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.imageloader.ILFactory;
import com.ixdatro.commonlibrary.imageloader.ILoader;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.router.Router;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.adapter.LanguageSkillAdapter;
import com.ixdatro.occupation.adapter.ResumeEducationExperienceAdapter;
import com.ixdatro.occupation.adapter.ResumeProjectExperienceAdapter;
import com.ixdatro.occupation.adapter.ResumeWorkExperienceAdapter;
import com.ixdatro.occupation.bean.EduExperience;
import com.ixdatro.occupation.bean.ProjectExperience;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.bean.ResumeResult;
import com.ixdatro.occupation.bean.SkillLanguage;
import com.ixdatro.occupation.bean.WorkExperience;
import com.ixdatro.occupation.presenter.PMineResumeActivity;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.utils.TimeUtil;
import com.ixdatro.occupation.widget.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

/**
 * The type argument ties the base activity to PMineResumeActivity, and newP supplies that
 * instance.
 */
public class MineResumeActivity extends BaseActivity<PMineResumeActivity> {
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.tv_name)
    TextView mNameTextView;//名字
    @BindView(R.id.tv_work_life)
    TextView mWorkLifeTextView;//工作年限
    @BindView(R.id.tv_user_age)
    TextView mUserAgeTextView;//年龄
    @BindView(R.id.tv_user_education)
    TextView mUserEducationTextView;//最高学历
    @BindView(R.id.iv_user_icon)
    ImageView mUserIconImageView;//头像
    @BindView(R.id.tv_my_special)
    TextView mMySpecialTextView;//个人评价
    @BindView(R.id.tv_hunting_status)
    TextView mHuntingStatusTextView;//求职状态
    @BindView(R.id.tv_expected_position)
    TextView mExpectedPositionTextView;//期望的岗位
    @BindView(R.id.tv_expected_salary)
    TextView mExpectedSalaryTextView;//期望工资
    @BindView(R.id.tv_work_city)
    TextView mWorkCityTextView;//期望工作城市
    @BindView(R.id.tv_hope_industry)
    TextView mHopeIndustryTextView;//行业
    @BindView(R.id.recycler_work_experience)
    XRecyclerView mWorkExperienceRecycler;//工作经验列表
    @BindView(R.id.recycler_object_experience)
    XRecyclerView mObjectExperienceRecycler;//项目经验列表
    @BindView(R.id.recycler_education_experience)
    XRecyclerView mEducationExperienceRecycler;//教育经验列表
    @BindView(R.id.recycler_language)
    RecyclerView mLanguageRecycler;//语言技能
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    //简历下载地址
    private String downloadUrl;
    //简历id
    private int resumeId;

    /**
     * Each adapter is created on first use by its getter and kept for the life of the activity;
     * setData only hands it new lists.
     */
    private ResumeWorkExperienceAdapter workExperienceAdapter;
    private ResumeEducationExperienceAdapter eduExperienceAdapter;
    private ResumeProjectExperienceAdapter projectExperienceAdapter;
    private LanguageSkillAdapter languageSkillAdapter;
    /**
     * Holds the language list from the latest resume. It is still null when initRecyclerView first
     * builds the language adapter.
     */
    private List<SkillLanguage> skillLanguageList;

    @Override
    public void initData(Bundle savedInstanceState) {
        // initToolBar also loads resumeId, which every refresh sends to the presenter.
        initToolBar();

        initRefresh();

        // The lists are attached empty here, and they only get data once a successful reply
        // reaches setData.
        initRecyclerView();


    }

    private void initToolBar() {
        useDefaultToolBar(mCommonToolBar, "我的简历");
        // Falls back to 0 when no id has been saved, and that 0 is then sent on each refresh.
        resumeId = SharedPref.getInstance(context).getInt("resumeId", 0);
        mCommonToolBar.getToolbar_rightText().setTextColor(getResources().getColor(R.color.white));
        // The edit screen starts without extras. When the user comes back, onResume triggers a
        // reload, so the edits appear here.
        mCommonToolBar.setOnRightButtonClickListener(() -> Router.newIntent(context).to(UpdateResumeActivity.class).launch());
    }

    private void initRefresh() {
        // Only pull-down refresh is used, because the screen holds a single record with no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.autoRefresh();
        // Each refresh asks the presenter for the current resumeId, whether the user pulled down
        // or autoRefresh started it here or in onResume.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getP().checkResumeDetial(resumeId);
        });
    }

    private void initRecyclerView() {
        setLayoutManager(mWorkExperienceRecycler);
        setLayoutManager(mObjectExperienceRecycler);
        setLayoutManager(mEducationExperienceRecycler);
        mLanguageRecycler.setHasFixedSize(true);
        // The language list uses FlowLayoutManager, unlike the three vertical XRecyclerViews.
        FlowLayoutManager manager = new FlowLayoutManager();
        mLanguageRecycler.setLayoutManager(manager);

        mWorkExperienceRecycler.setAdapter(getWorkExperienceAdapter());
        mObjectExperienceRecycler.setAdapter(getProjectExperienceAdapter());
        mEducationExperienceRecycler.setAdapter(getEduExperienceAdapter());
        mLanguageRecycler.setAdapter(getLanguageSkillAdapter());
    }

    /**
     * Gives an XRecyclerView a vertical layout. setHasFixedSize tells the view that changes to its
     * items do not change its own size.
     */
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    @Override
    public PMineResumeActivity newP() {
        return new PMineResumeActivity();
    }

    //查看简历详情错误
    public void showResumeDetailError(NetError error){
        // Ending the refresh lets the layout be pulled again. The views keep whatever the last
        // successful load showed.
        mSmartRefreshLayout.finishRefresh();
        getvDelegate().toastShort(error.getMessage());
    }

    //查看简历详情
    public void showResumeDetail(ResumeResult result) {
        mSmartRefreshLayout.finishRefresh();
        // A null result only stops the animation, and nothing on screen changes.
        if (null != result) {
            // A result code other than "SUCCESS" shows the server message and leaves the earlier
            // data on screen. If result code is null, this call throws.
            if (result.getResultCode().equals("SUCCESS")) {
                ResumeResult.ResultBean resultBean = result.getResultBean();
                // A SUCCESS reply without a body or a resume shows the server message instead of
                // clearing the screen.
                if (null != resultBean && null != resultBean.getResume()) {
                    setData(resultBean.getResume());
                } else {
                    getvDelegate().toastShort(result.getMessage());
                }
            } else {
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }

    private void setData(Resume resume) {
        // The avatar loads only when a path is present. Backslashes become forward slashes, and
        // the default header icon is passed as both images in the options.
        if (StringUtil.isNotEmpty(resume.getEmpPic(), true)) {
            ILFactory.getLoader().loadCircle(resume.getEmpPic().replace("\\", "/"), mUserIconImageView, new ILoader.Options(R.drawable.header_default_icon, R.drawable.header_default_icon));
        }

        // Name, avatar, work years and age are written only when present, so an empty value leaves
        // the earlier text. The other text fields fall back to the placeholder string.
        String empName = resume.getEmpName();
        if (StringUtil.isNotEmpty(empName, true)) {
            mNameTextView.setText(empName);
        }

        // Date.getYear() returns the year minus 1900. Both sides of each subtraction carry that
        // offset, so the difference is a plain count of calendar years.
        Date nowDate = new Date();
        int nowYear = nowDate.getYear();
        String workTime = resume.getWorkTime();
        if (StringUtil.isNotEmpty(workTime, true)) {
            // When the helper returns null, the work-life view keeps its old text.
            Date time = TimeUtil.yearMothToDate(workTime);
            if (null != time) {
                // Only years are compared, not months. A start in any month three years before the
                // current year gives 3, which shows as "3年"; any value of 10 or more shows as
                // "10年以上".
                int workYear = nowYear - time.getYear();
                String timeDescribe;
                if (workYear < 10) {
                    timeDescribe = workYear + "年";
                } else {
                    timeDescribe = "10年以上";
                }
                mWorkLifeTextView.setText(timeDescribe);
            }
        }

        String birthday = resume.getBirthday();
        if (StringUtil.isNotEmpty(birthday, true)) {
            Date time = TimeUtil.yearMothToDate(birthday);
            if (null != time) {
                // Age is the difference of calendar years, and month and day are not compared.
                // Someone born in any month 30 years before the current year shows as "·30岁·".
                int age = nowYear - time.getYear();
                mUserAgeTextView.setText("·" + age + "岁·");
            }
        }

        String education = resume.getEdu_max();
        if (StringUtil.isNotEmpty(education, true)) {
            mUserEducationTextView.setText(education);
        } else {
            mUserEducationTextView.setText("暂无");
        }

        String mySpecial = resume.getSelfEvaluation();
        if (StringUtil.isNotEmpty(mySpecial, true)) {
            mMySpecialTextView.setText(mySpecial);
        } else {
            mMySpecialTextView.setText("暂无");
        }

        String huntingStatus = resume.getWorkStatus();
        if (StringUtil.isNotEmpty(huntingStatus, true)) {
            mHuntingStatusTextView.setText(huntingStatus);
        } else {
            mHuntingStatusTextView.setText("暂无");
        }

        String expectPosition = resume.getHopePosition();
        if (StringUtil.isNotEmpty(expectPosition, true)) {
            mExpectedPositionTextView.setText(expectPosition);
        } else {
            mExpectedPositionTextView.setText("暂无");
        }

        String expectSalary = resume.getHopeSalary();
        if (StringUtil.isNotEmpty(expectSalary, true)) {
            mExpectedSalaryTextView.setText(expectSalary);
        } else {
            mExpectedSalaryTextView.setText("暂无");
        }

        String address = resume.getHopeAddress();
        if (StringUtil.isNotEmpty(address, true)) {
            mWorkCityTextView.setText(address);
        } else {
            mWorkCityTextView.setText("暂无");
        }

        String industry = resume.getHopeIndustry();
        if (StringUtil.isNotEmpty(industry, true)) {
            mHopeIndustryTextView.setText(industry);
        } else {
            mHopeIndustryTextView.setText("暂无");
        }

        List<WorkExperience> workExperienceList = resume.getWorkExperienceList();
        // Each list section is hidden when its list is null or empty. Its adapter is not cleared,
        // so a hidden section still holds the items it showed last.
        if (null != workExperienceList && workExperienceList.size() > 0) {
            mWorkExperienceRecycler.setVisibility(View.VISIBLE);
            // The getter calls notifyDataSetChanged on the existing adapter before setData hands
            // it the new list.
            getWorkExperienceAdapter().setData(workExperienceList);
        } else {
            mWorkExperienceRecycler.setVisibility(View.GONE);
        }

        List<EduExperience> eduExperienceList = resume.getEduExperienceList();
        if (null != eduExperienceList && eduExperienceList.size() > 0) {
            mEducationExperienceRecycler.setVisibility(View.VISIBLE);
            getEduExperienceAdapter().setData(eduExperienceList);
        } else {
            mEducationExperienceRecycler.setVisibility(View.GONE);
        }

        List<ProjectExperience> projectExperienceList = resume.getProjectExperienceList();
        if (null != projectExperienceList && projectExperienceList.size() > 0) {
            mObjectExperienceRecycler.setVisibility(View.VISIBLE);
            getProjectExperienceAdapter().setData(projectExperienceList);
        } else {
            mObjectExperienceRecycler.setVisibility(View.GONE);
        }

        skillLanguageList = resume.getSkillLanguageList();
        if (null != skillLanguageList && skillLanguageList.size() > 0) {
            mLanguageRecycler.setVisibility(View.VISIBLE);
            getLanguageSkillAdapter().setData(skillLanguageList);
        } else {
            mLanguageRecycler.setVisibility(View.GONE);
        }

        // Kept for the download button. It may be null or empty, and onViewClick answers that case
        // with a toast.
        downloadUrl = resume.getDownloadUrl();

    }

    /**
     * Creates the adapter on the first call. Later calls only trigger notifyDataSetChanged and
     * return the same instance, and the three getters below work the same way.
     */
    private ResumeWorkExperienceAdapter getWorkExperienceAdapter() {
        if (workExperienceAdapter == null) {
            workExperienceAdapter = new ResumeWorkExperienceAdapter(context, false);
        } else {
            workExperienceAdapter.notifyDataSetChanged();
        }
        return workExperienceAdapter;
    }

    private ResumeProjectExperienceAdapter getProjectExperienceAdapter() {
        if (projectExperienceAdapter == null) {
            projectExperienceAdapter = new ResumeProjectExperienceAdapter(context, false);
        } else {
            projectExperienceAdapter.notifyDataSetChanged();
        }
        return projectExperienceAdapter;
    }

    private ResumeEducationExperienceAdapter getEduExperienceAdapter() {
        if (eduExperienceAdapter == null) {
            eduExperienceAdapter = new ResumeEducationExperienceAdapter(context, false);
        } else {
            eduExperienceAdapter.notifyDataSetChanged();
        }
        return eduExperienceAdapter;
    }

    private LanguageSkillAdapter getLanguageSkillAdapter() {
        if (languageSkillAdapter == null) {
            // Built with skillLanguageList as it stands at the first call, which is null because
            // initRecyclerView runs before any reply.
            languageSkillAdapter = new LanguageSkillAdapter(context, false, skillLanguageList);
        } else {
            languageSkillAdapter.notifyDataSetChanged();
        }
        return languageSkillAdapter;
    }


    @OnClick({R.id.tv_down_load})
    public void onViewClick(View view) {
        // Only the download view is bound to this handler.
        switch (view.getId()) {
            case R.id.tv_down_load: {
                // A present link is sent in an ACTION_VIEW intent to whichever app handles its
                // URI. An empty link shows a toast instead.
                if (StringUtil.isNotEmpty(downloadUrl, true)) {
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                } else {
                    getvDelegate().toastShort("暂无下载地址");
                }
                break;
            }


        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back into view, so changes made in
        // UpdateResumeActivity appear here.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_resume;
    }

}
