/*
 * Shows a resume loaded through the presenter and links each section to its editing screen.
 * initData sets up the toolbar, reads resumeId from SharedPref and wires pull-to-refresh to the
 * presenter's detail request. onResume starts that refresh again, so changes saved in other
 * screens reappear. The presenter answers through showResumeDetail or showResumeDetailError, and a
 * success stores mResume and calls setData, which fills the text views and the four lists. Tapping
 * a language skill starts a delete, and showDeleteSuccess or showDeleteError closes the shared
 * wait dialog.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.app.Dialog;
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
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.EduExperience;
import com.ixdatro.occupation.bean.ProjectExperience;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.bean.ResumeResult;
import com.ixdatro.occupation.bean.SkillLanguage;
import com.ixdatro.occupation.bean.WorkExperience;
import com.ixdatro.occupation.presenter.PUpdateResumeActivity;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.utils.TimeUtil;
import com.ixdatro.occupation.widget.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

/**
 * @name 更新简历
 */
public class UpdateResumeActivity extends BaseActivity<PUpdateResumeActivity> {
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_user_icon)
    ImageView mUserIconImageView;
    @BindView(R.id.tv_name)
    TextView mNameTextView;
    @BindView(R.id.tv_work_life)
    TextView mWorkLifeTextView;
    @BindView(R.id.tv_user_age)
    TextView mUserAgeTextView;
    @BindView(R.id.tv_user_education)
    TextView mUserEducationTextView;
    @BindView(R.id.iv_edit)
    ImageView mEditImageView;
    @BindView(R.id.tv_my_special)
    TextView mMySpecialTextView;
    @BindView(R.id.tv_hunting_status)
    TextView mHuntingStatusTextView;
    @BindView(R.id.tv_expected_position)
    TextView mExpectedPositionTextView;
    @BindView(R.id.tv_expected_salary)
    TextView mExpectedSalaryTextView;
    @BindView(R.id.tv_work_city)
    TextView mWorkCityTextView;
    @BindView(R.id.tv_hope_industry)
    TextView mHopeIndustryTextView;
    //工作经验
    @BindView(R.id.recycler_work_experience)
    XRecyclerView mWorkExperienceRecycler;
    //项目经验
    @BindView(R.id.recycler_object_experience)
    XRecyclerView mObjectExperienceRecycler;
    //学习经历
    @BindView(R.id.recycler_education_experience)
    XRecyclerView mEducationExperienceRecycler;
    //语言及软件技能
    @BindView(R.id.recycler_language)
    RecyclerView mLanguageRecycler;

    /**
     * Each adapter is created lazily by its get...Adapter method and then kept, so every refresh
     * reuses the same instance.
     */
    private ResumeWorkExperienceAdapter workExperienceAdapter;
    private ResumeProjectExperienceAdapter projectExperienceAdapter;
    private ResumeEducationExperienceAdapter eduExperienceAdapter;
    private LanguageSkillAdapter languageSkillAdapter;
    /**
     * Holds the skill list from the last loaded resume. showDeleteSuccess removes items from it
     * and hands it back to the adapter.
     */
    private List<SkillLanguage> skillLanguageList;

    /**
     * Opened when a skill delete starts and closed by whichever delete callback answers.
     */
    private Dialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_resume;
    }

    @Override
    public PUpdateResumeActivity newP() {
        return new PUpdateResumeActivity();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: initToolBar sets resumeId before initRefresh wires the listener that
        // sends it, and the recyclers get their adapters before any data arrives.
        initToolBar();
        initRefresh();
        initRecyclerView();
    }

    /**
     * Read once in initToolBar and falls back to 0 when nothing is stored. The refresh listener
     * reads this field each time it fires.
     */
    private int resumeId;

    private void initToolBar() {
        useDefaultToolBar(mCommonToolBar, "我的简历");
        resumeId = SharedPref.getInstance(context).getInt("resumeId", 0);
        mEditImageView.setVisibility(View.VISIBLE);
        mCommonToolBar.getToolbar_rightText().setTextColor(getResources().getColor(R.color.white));
        mCommonToolBar.setOnRightButtonClickListener(() -> Router.newIntent(context)
                .to(MineResumeActivity.class)
                .launch());
    }

    private void initRefresh() {
        // Only pull-down refresh is used. Each response path calls finishRefresh to stop the
        // spinner that autoRefresh starts.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getP().checkResumeDetial(resumeId));
    }

    private void initRecyclerView() {
        setLayoutManager(mWorkExperienceRecycler);
        setLayoutManager(mObjectExperienceRecycler);
        setLayoutManager(mEducationExperienceRecycler);
        // The skill list uses FlowLayoutManager, while the three experience lists get vertical
        // layouts from setLayoutManager.
        mLanguageRecycler.setHasFixedSize(true);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mLanguageRecycler.setLayoutManager(flowLayoutManager);
        mLanguageRecycler.setAdapter(getLanguageSkillAdapter());
       mWorkExperienceRecycler.setAdapter(getWorkExperienceAdapter());
        mObjectExperienceRecycler.setAdapter(getProjectExperienceAdapter());
        mEducationExperienceRecycler.setAdapter(getEduExperienceAdapter());
    }

    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }


    @OnClick({R.id.rl_edit_user_info, R.id.tv_add_work_experience
            , R.id.ll_my_special, R.id.tv_add_object_experience
            , R.id.tv_add_education_experience, R.id.tv_add_language
            , R.id.rl_expected_job, R.id.rl_hunting_job_status})
    public void onViewClicked(View view) {
        // One handler serves eight click targets. Each case opens a different editing screen, and
        // the add screens need no loaded resume.
        switch (view.getId()) {
            //编辑个人信息
            case R.id.rl_edit_user_info:
                // mResume stays null until the first successful load, so every screen that needs
                // the resume shows a toast and stops here.
                if (mResume == null) {
                    getvDelegate().toastShort("数据获取失败，请刷新界面");
                    return;
                }
                Router.newIntent(context).to(ResumePersonalInfoActivity.class)
                        .putSerializable("resume", mResume)
                        .launch();
                break;
            // Both rows open the same screen and pass it the whole resume.
            case R.id.rl_expected_job:
            case R.id.rl_hunting_job_status:
                // The action runs only when AppUtils.isFastClick returns true, and any other tap
                // is ignored.
                if(AppUtils.isFastClick()){
                    if (mResume == null) {
                        getvDelegate().toastShort("数据获取失败，请刷新界面");
                        return;
                    }
                    Router.newIntent(context).to(ResumeExpectedJobActivity.class)
                            .putSerializable("resume", mResume)
                            .launch();
                }
                break;
            //添加工作经历
            case R.id.tv_add_work_experience:
                if(AppUtils.isFastClick()) {
                    // The add screens get type 2 and no resume. The strength screen below gets
                    // type 1 together with the resume.
                    Router.newIntent(context)
                            .putInt("type", 2)
                            .to(ResumeWorkHistoryActivity.class)
                            .launch();
                }
                break;
            //专属自我
            case R.id.ll_my_special:
                if(AppUtils.isFastClick()) {
                    if (mResume == null) {
                        getvDelegate().toastShort("数据获取失败，请刷新界面");
                        return;
                    }
                    Router.newIntent(context).to(ResumeMyStrengthActivity.class)
                            .putInt("type", 1)
                            .putSerializable("resume", mResume)
                            .launch();
                }
                break;
            //实操项目经历
            case R.id.tv_add_object_experience:
                if(AppUtils.isFastClick()) {
                    Router.newIntent(context)
                            .putInt("type", 2)
                            .to(ResumeProjectExperienceActivity.class)
                            .launch();
                }
                break;
            //教育经历
            case R.id.tv_add_education_experience:
                if(AppUtils.isFastClick()) {
                    Router.newIntent(context)
                            .putInt("type", 2)
                            .to(ResumeEducationInfoActivity.class)
                            .launch();
                }
                break;
            case R.id.tv_add_language:
                // Here the resume check comes before isFastClick, and only the resume id is passed
                // on, not the whole resume.
                if (mResume == null) {
                    getvDelegate().toastShort("数据获取失败，请刷新界面");
                    return;
                }
                if(AppUtils.isFastClick()) {
                    Router.newIntent(context).to(ResumeSkillLanguageActivity.class)
                            .putInt("resumeId", mResume.getResumeId())
                            .launch();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading each time the activity resumes shows edits saved in the launched screens when
        // the user comes back.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * This ends the refresh spinner and shows the error. The old mResume and the views it filled
     * stay in place.
     */
    public void showResumeDetailError(NetError error){
        mSmartRefreshLayout.finishRefresh();
        getvDelegate().toastShort(error.getMessage());
    }

    private Resume mResume;

    /**
     * The spinner stops first on every response. mResume and the views change only when resultCode
     * is exactly "SUCCESS" and a resume is present. Any other result code shows the server message.
     */
    public void showResumeDetail(ResumeResult resumeResult){
        mSmartRefreshLayout.finishRefresh();
        if (resumeResult != null&&resumeResult.getResultCode().equals("SUCCESS")) {
            ResumeResult.ResultBean result = resumeResult.getResultBean();
            if (result != null&&result.getResume()!= null) {
                mResume = result.getResume();
                setData(mResume);
            } else {
                getvDelegate().toastShort(resumeResult.getMessage());
            }
        } else if (resumeResult != null) {
            getvDelegate().toastShort(resumeResult.getMessage());
        }
    }

    /**
     * An empty picture, name, work start or birthday leaves the view's earlier content in place.
     * The seven text fields after them fall back to 暂无, and an empty list hides its recycler.
     */
    private void setData(Resume resume) {
        if (StringUtil.isNotEmpty(resume.getEmpPic(),true)) {
            // Backslashes become forward slashes before the path goes to the circular loader,
            // which gets header_default_icon for both of its options.
            String empPic = resume.getEmpPic().replace("\\", "/");
            ILFactory.getLoader().loadCircle(empPic, mUserIconImageView, new ILoader.Options(R.drawable.header_default_icon, R.drawable.header_default_icon));
        }
        String empName = resume.getEmpName();

        if(StringUtil.isNotEmpty(empName,true)){
            mNameTextView.setText(empName);
        }
        // Date.getYear counts from 1900, but both sides of each subtraction use it, so the offset
        // cancels. Only calendar years are compared, and months are ignored.
        int currYear = new Date().getYear();
        String workTime = resume.getWorkTime();
        if(StringUtil.isNotEmpty(workTime,true)){
            Date date = TimeUtil.yearMothToDate(workTime);
            if (date != null) {
                int y = date.getYear();
                int diffY = currYear - y;
                // A start year three years back gives 3年, while ten or more years gives 10年以上. If
                // yearMothToDate returns null, the old text stays.
                if (diffY < 10) {
                    mWorkLifeTextView.setText(diffY + "年");
                } else{
                    mWorkLifeTextView.setText("10年以上");
                }
            }
        }
        String birthday = resume.getBirthday();
        if(StringUtil.isNotEmpty(birthday,true)){
            Date date = TimeUtil.yearMothToDate(birthday);
            if (date != null) {
                int y = date.getYear();
                int diffY = currYear - y;
                // The age is the plain year difference, so a birth year 30 years back shows ·30岁·.
                mUserAgeTextView.setText("·" + diffY + "岁·");
            }
        }
        String edu_max = resume.getEdu_max();
        if(StringUtil.isNotEmpty(edu_max,true)){
            mUserEducationTextView.setText(edu_max);
        }else{
            mUserEducationTextView.setText("暂无");
        }
        String selfEvaluation = resume.getSelfEvaluation();
        if(StringUtil.isNotEmpty(selfEvaluation,true)){
            mMySpecialTextView.setText(selfEvaluation);
        }else{
            mMySpecialTextView.setText("暂无");
        }
        String workStatus = resume.getWorkStatus();
        if(StringUtil.isNotEmpty(workStatus,true)){
            mHuntingStatusTextView.setText(workStatus);
        }else{
            mHuntingStatusTextView.setText("暂无");
        }
        String hopePosition = resume.getHopePosition();
        if(StringUtil.isNotEmpty(hopePosition,true)){
            mExpectedPositionTextView.setText(hopePosition);
        }else{
            mExpectedPositionTextView.setText("暂无");
        }
        String hopeSalary = resume.getHopeSalary();
        if(StringUtil.isNotEmpty(hopeSalary,true)){
            mExpectedSalaryTextView.setText(hopeSalary);
        }else{
            mExpectedSalaryTextView.setText("暂无");
        }
        String hopeAddress = resume.getHopeAddress();
        if(StringUtil.isNotEmpty(hopeAddress,true)){
            mWorkCityTextView.setText(hopeAddress);
        }else{
            mWorkCityTextView.setText("暂无");
        }
        String hopeIndustry = resume.getHopeIndustry();
        if(StringUtil.isNotEmpty(hopeIndustry,true)){
            mHopeIndustryTextView.setText(hopeIndustry);
        }else{
            mHopeIndustryTextView.setText("暂无");
        }
        List<WorkExperience> workExperienceList = resume.getWorkExperienceList();
        // A null or empty list hides the recycler but leaves the adapter's old data untouched.
        if (workExperienceList != null && workExperienceList.size() > 0) {
            mWorkExperienceRecycler.setVisibility(View.VISIBLE);
            getWorkExperienceAdapter().setData(workExperienceList);
        } else {
            mWorkExperienceRecycler.setVisibility(View.GONE);
        }
        List<EduExperience> eduExperienceList = resume.getEduExperienceList();
        if (eduExperienceList != null && eduExperienceList.size() > 0) {
            mEducationExperienceRecycler.setVisibility(View.VISIBLE);
            getEduExperienceAdapter().setData(eduExperienceList);
        } else {
            mEducationExperienceRecycler.setVisibility(View.GONE);
        }
        List<ProjectExperience> projectExperienceList = resume.getProjectExperienceList();
        if (projectExperienceList != null && projectExperienceList.size() > 0) {
            mObjectExperienceRecycler.setVisibility(View.VISIBLE);
            getProjectExperienceAdapter().setData(projectExperienceList);
        } else {
            mObjectExperienceRecycler.setVisibility(View.GONE);
        }
        // Kept in the field so that showDeleteSuccess can later edit this same list.
        skillLanguageList = resume.getSkillLanguageList();
        if (skillLanguageList != null&&skillLanguageList.size() > 0) {
            mLanguageRecycler.setVisibility(View.VISIBLE);
            getLanguageSkillAdapter().setData(skillLanguageList);
        } else {
            mLanguageRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The first call creates the adapter. Each later call also calls notifyDataSetChanged before
     * returning, so in setData that notify comes before the new data is set.
     */
    private ResumeWorkExperienceAdapter getWorkExperienceAdapter() {
        if (workExperienceAdapter == null) {
            workExperienceAdapter = new ResumeWorkExperienceAdapter(context,true);
        } else {
            workExperienceAdapter.notifyDataSetChanged();
        }
        return workExperienceAdapter;
    }

    private ResumeProjectExperienceAdapter getProjectExperienceAdapter() {
        if (projectExperienceAdapter == null) {
            projectExperienceAdapter = new ResumeProjectExperienceAdapter(context,true);
        } else {
            projectExperienceAdapter.notifyDataSetChanged();
        }
        return projectExperienceAdapter;
    }

    private ResumeEducationExperienceAdapter getEduExperienceAdapter() {
        if (eduExperienceAdapter == null) {
            eduExperienceAdapter = new ResumeEducationExperienceAdapter(context,true);
        } else {
            eduExperienceAdapter.notifyDataSetChanged();
        }
        return eduExperienceAdapter;
    }

    private LanguageSkillAdapter getLanguageSkillAdapter() {
        if (languageSkillAdapter == null) {
            // skillLanguageList is still null when initRecyclerView first calls this, and real
            // data arrives later through setData.
            languageSkillAdapter = new LanguageSkillAdapter(context,true,skillLanguageList);
            languageSkillAdapter.setOnItemClickListener(new LanguageSkillAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, SkillLanguage info) {
                    // The dialog stays open until a delete callback closes it. info goes to the
                    // presenter so it can come back to showDeleteSuccess for removal.
                    deleteDialog = DialogThridUtils.showWaitDialog(UpdateResumeActivity.this.context, "删除中...", false, true);
                    getP().deleteResumeItem("3",info.getSkillLanguageId(),info.getResumeId(),info);
                }
            });
        } else {
            languageSkillAdapter.notifyDataSetChanged();
        }
        return languageSkillAdapter;
    }

    public void showDeleteSuccess(CommonResult result, SkillLanguage info) {
        DialogThridUtils.closeDialog(deleteDialog);
        // The server message shows for any non-null result. The item is removed locally only on
        // SUCCESS, and the resume is not reloaded.
        if(result!= null){
            getvDelegate().toastShort(result.getMessage());
            if("SUCCESS".equals(result.getResultCode())){
                if(skillLanguageList!=null&&skillLanguageList.size()>0) {
                    // remove finds info through SkillLanguage's equals. The list is then passed to
                    // the adapter again so the item leaves the screen.
                    skillLanguageList.remove(info);
                    getLanguageSkillAdapter().setData(skillLanguageList);
                }
            }
        }
    }
    public void showDeleteError(NetError error){
        DialogThridUtils.closeDialog(deleteDialog);
        // The error's own message is not shown; the user always sees the same fixed text.
        getvDelegate().toastShort("删除失败");
    }
}
