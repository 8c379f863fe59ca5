/*
 * Edits one education entry of a resume and sends it through the presenter, or deletes an existing
 * one. initData reads the launch type and any passed EduExperience, fills the form, then starts a
 * refresh that asks the presenter for the education types, which showEducationType turns into the
 * picker's list. School and major come back from ChangeInfoActivity in onActivityResult, the years
 * come from a year-only time picker, and the education comes from the options picker. Saving
 * builds a new EduExperience from the on-screen text. The presenter answers through the show*
 * callbacks, which close the wait dialogs and finish the screen on a "SUCCESS" result code.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.EduExperience;
import com.ixdatro.occupation.bean.FeeTypeResult;
import com.ixdatro.occupation.presenter.PResumeEducationInfoActivity;
import com.ixdatro.occupation.ui.activity.personal.ChangeInfoActivity;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 简历教育经历
 */

public class ResumeEducationInfoActivity extends BaseActivity<PResumeEducationInfoActivity> {

    /**
     * 标题
     */
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    /**
     * 学校
     */
    @BindView(R.id.tv_user_school)
    TextView mUserSchoolTextView;
    /**
     * 学历
     */
    @BindView(R.id.tv_education)
    TextView mEducationTextView;
    /**
     * 专业
     */
    @BindView(R.id.tv_user_mojar)
    TextView mUserMojarTextView;
    /**
     * 学习开始时间
     */
    @BindView(R.id.tv_user_education_start_time)
    TextView mUserEducationStartTimeTextView;
    /**
     * 学习结束时间
     */
    @BindView(R.id.tv_user_education_end_time)
    TextView mUserEducationEndTimeTextView;
    /**
     * 保存
     */
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;
    /**
     * Experience passed in the launch intent; it is null when creating a new entry, and confirming
     * a delete does nothing while it is null.
     */
    private EduExperience mEduExperience;
    /**
     * Launch mode, 2 when the intent carries none; it decides the toolbar button action and
     * whether showEducationType preselects the first education.
     */
    private int type;
    /**
     * Ids sent with every save. resume_id starts from the cached "resumeId", and both are
     * overwritten by a passed experience, so a new entry goes out with edu_experience_id 0.
     */
    private int resume_id = 0;
    private int edu_experience_id = 0;
    /**
     * Rebuilt on each submit attempt from the current view texts, never copied from
     * mEduExperience.
     */
    private EduExperience eduExperience;
    /**
     * 学历类型列表
     */
    private List<FeeTypeResult.ResultBean> mEducationType;
    /**
     * Display names for the options picker, in the same order as mEducationType so a picker index
     * maps back to a bean; null until a refresh returns at least one type.
     */
    private String[] mEducationTypeStr;
    /**
     * Education that is actually submitted; it is set from the passed experience, the first
     * returned type or the picker, and is never read back from mEducationTextView.
     */
    private String mSelectEducationType;
    /**
     * Wait dialogs are kept so the matching success or error callback can close them.
     */
    private Dialog deleteDialog;
    private Dialog sumbitDialog;
    /**
     * Start date picked in this screen's time picker; every end selection is checked against it.
     */
    private Date eduStartDate;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 2);
        mEduExperience = (EduExperience) getIntent().getSerializableExtra("experience");
        // Order matters: initView sets the type-dependent texts and ids before the refresh, whose
        // result may overwrite the education chosen here.
        initView();
        initRefresh();
        setListener();
    }

    private void initView() {
        useDefaultToolBar(mCommonToolBar, "教育经历");
        // type 1: 已有经历（可删除），type 2: 编辑保存
        if (type == 1 || type == 2) {
            mCommonToolBar.getToolbar_rightText().setText(type == 1 ? "删除" : "保存");
            mSubmitTextView.setText("保存");
            // The cached id is only a fallback; a passed experience supplies its own resume id
            // below.
            resume_id = SharedPref.getInstance(context).getInt("resumeId", 0);
            if (mEduExperience != null) {
                resume_id = mEduExperience.getResumeId();
                edu_experience_id = mEduExperience.getEduExperienceId();
                String school = mEduExperience.getSchool();
                if (StringUtil.isNotEmpty(school, true))
                    mUserSchoolTextView.setText(school);
                String education = mEduExperience.getEducation();
                if (StringUtil.isNotEmpty(education, true)) {
                    mSelectEducationType = education;
                    mEducationTextView.setText(education);
                }
                String profession = mEduExperience.getProfession();
                if (StringUtil.isNotEmpty(profession, true))
                    mUserMojarTextView.setText(profession);
                String begin_time = mEduExperience.getBegin_time();
                if (StringUtil.isNotEmpty(begin_time, true))
                    mUserEducationStartTimeTextView.setText(begin_time);
                String end_time = mEduExperience.getEnd_time();
                if (StringUtil.isNotEmpty(end_time, true))
                    mUserEducationEndTimeTextView.setText(end_time);
            }
        }
    }

    private void initRefresh() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.autoRefresh();
        // A pull-down calls refresh(), which reloads the education types the picker needs.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    private void setListener() {
        mCommonToolBar.setOnRightButtonClickListener(() -> {
            // Acts only when AppUtils.isFastClick() returns true; types other than 1 and 2 make
            // the button do nothing.
            if (AppUtils.isFastClick()) {
                switch (type) {
                    case 1:
                        showSureDialog();
                        break;
                    case 2:
                        submit();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void refresh() {
        getP().checkEducationType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_education_info;
    }

    @Override
    public PResumeEducationInfoActivity newP() {
        return new PResumeEducationInfoActivity();
    }

    @OnClick({R.id.rl_user_school, R.id.rl_user_education, R.id.rl_user_mojar, R.id.tv_user_education_start_time, R.id.tv_user_education_end_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_school:
                // Request codes 103 and 104 are matched in onActivityResult to send the returned
                // text to school or major.
                ChangeInfoActivity.launch(context, "学校", 15, InputType.TYPE_CLASS_TEXT, 103);
                break;
            case R.id.rl_user_education:
                // Types arrive only from a successful refresh, so the picker cannot open before
                // then.
                if (mEducationTypeStr == null) {
                    getvDelegate().toastShort("数据失效，请下拉刷新数据");
                    return;
                }
                wheelView(mEducationTypeStr);
                break;
            case R.id.rl_user_mojar:
                ChangeInfoActivity.launch(context, "专业", 15, InputType.TYPE_CLASS_TEXT, 104);
                break;
            case R.id.tv_user_education_start_time:
                showTimePicker(true);
                break;
            case R.id.tv_user_education_end_time:
                showTimePicker(false);
                break;
            case R.id.tv_submit:
                if (AppUtils.isFastClick())
                    submit();
                break;
        }
    }

    /**
     * Validation stops at the first empty required field and shows a toast; major is the only
     * field sent even when empty.
     */
    private void submit() {
        //资料
        eduExperience = new EduExperience();
        eduExperience.setResumeId(resume_id);
        eduExperience.setEduExperienceId(edu_experience_id);

        String school = mUserSchoolTextView.getText().toString();
        if (!StringUtil.isNotEmpty(school, true)) {
            getvDelegate().toastShort("请输入学校");
            return;
        }
        eduExperience.setSchool(school);
        if (!StringUtil.isNotEmpty(mSelectEducationType, true)) {
            getvDelegate().toastShort("请选择学历");
            return;
        }
        eduExperience.setEducation(mSelectEducationType);

        String profession = mUserMojarTextView.getText().toString();
        eduExperience.setProfession(profession);

        String beginTime = mUserEducationStartTimeTextView.getText().toString();
        if (!StringUtil.isNotEmpty(beginTime, true)) {
            getvDelegate().toastShort("请选择学习开始时间");
            return;
        }
        eduExperience.setBegin_time(beginTime);

        String endTime = mUserEducationEndTimeTextView.getText().toString();
        if (!StringUtil.isNotEmpty(endTime, true)) {
            getvDelegate().toastShort("请选择学习结束时间");
            return;
        }
        eduExperience.setEnd_time(endTime);

        // The button stays disabled until the upload success or error callback re-enables it,
        // which blocks a second upload in the meantime.
        mSubmitTextView.setEnabled(false);
        sumbitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadEduExperience(eduExperience);
    }

    /**
     * 时间选择器
     *
     * @param isStart
     */
    private void showTimePicker(boolean isStart) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        // Calendar months are zero-based, so the lower bound is 1 February 1970; endDate keeps the
        // current time, so no future year can be picked.
        startDate.set(1970, 1, 1);
        Calendar endDate = Calendar.getInstance();

        //时间选择器，只选年份
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year is kept as text: a date selected in 2016 is shown, and later
                // submitted, as "2016".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.CHINA);
                if (isStart) {
                    eduStartDate = date;
                    String time = sdf.format(date);
                    mUserEducationStartTimeTextView.setText(time);
                } else if (eduStartDate == null) {
                    getvDelegate().toastShort("请选择开始时间");
                } else if (eduStartDate.getTime() >= date.getTime()) {
                    getvDelegate().toastShort("结束时间不能小于开始时间");
                } else {
                    String time = sdf.format(date);
                    mUserEducationEndTimeTextView.setText(time);
                }
            }
        })
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setTitleText(isStart ? "学习开始时间" : "学习结束时间")
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();
    }

    /**
     * 删除教育经历
     */
    private void showSureDialog() {
        new MaterialDialog.Builder(context)
                .title("提示")
                .titleGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.CENTER)
                .positiveColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.colorPrimary)
                .buttonsGravity(GravityEnum.CENTER)
                .content("是否确认删除")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                //点击事件
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Without a passed experience, confirming does nothing and no wait dialog
                        // appears.
                        if (mEduExperience != null) {
                            //删除
                            int eduExperienceId = mEduExperience.getEduExperienceId();
                            deleteDialog = DialogThridUtils.showWaitDialog(context, "努力删除中...", false, true);
                            getP().deleteResumeItem("2",
                                    eduExperienceId,
                                    mEduExperience.getResumeId());
                        }
                    }
                })
                //对话框
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* 获取返回的数据*/
        //学校
        if (requestCode == 103 && resultCode == 10) {
            String name = data.getStringExtra("name");
            if (StringUtil.isNotEmpty(name, true)) {
                mUserSchoolTextView.setText(name);
            }
        }
        //专业
        if (requestCode == 104 && resultCode == 10) {
            String name = data.getStringExtra("name");
            if (StringUtil.isNotEmpty(name, true)) {
                mUserMojarTextView.setText(name);
            }
        }
    }

    /**
     * 更新简历教育经历成功
     *
     * @param object
     */
    public void showUpLoadEduExperienceSuccess(CommonResult object) {
        // The dialog and button are reset before the result is checked, so a failed save can be
        // retried; a null result shows no message.
        DialogThridUtils.closeDialog(sumbitDialog);
        mSubmitTextView.setEnabled(true);
        if (object != null && object.getResultCode().equals("SUCCESS")) {
            finish();
        } else if (object != null) {
            getvDelegate().toastShort(object.getMessage());
        }
    }

    /**
     * 更新简历教育经历失败
     */
    public void showUpLoadEduExperienceError(NetError e) {
        mSubmitTextView.setEnabled(true);
        DialogThridUtils.closeDialog(sumbitDialog);
    }

    /**
     * 学历类型
     *
     * @param object
     */
    public void showEducationType(FeeTypeResult object) {
        // The refresh ends first, so the indicator stops even when the result is null.
        mSmartRefreshLayout.finishRefresh();
        if (object != null) {
            if (object.getResult() != null) {
                mEducationType = object.getResult();
                // Cleared before rebuilding, so an empty result blocks the picker instead of
                // leaving stale names.
                mEducationTypeStr = null;
                // In type 2 the first returned type is shown and selected, replacing any education
                // loaded from the passed experience; every refresh repeats this.
                if (type == 2 && !mEducationType.isEmpty()) {
                    mEducationTextView.setText(mEducationType.get(0).getChDes());
                    mSelectEducationType = mEducationType.get(0).getChDes();
                }
                List<String> list = new ArrayList<>();
                for (FeeTypeResult.ResultBean bean : mEducationType) {
                    list.add(bean.getChDes());
                }
                if (list.size() > 0)
                    mEducationTypeStr = list.toArray(new String[list.size()]);
            }
        }
    }


    public void showEducationTypeError(NetError e) {
        mSmartRefreshLayout.finishRefresh();
        getvDelegate().toastShort(e.getMessage());
    }

    private void wheelView(String[] options) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> {
            // options1 indexes mEducationType directly, which works because the picker names were
            // built from this list in the same order.
            FeeTypeResult.ResultBean bean = mEducationType.get(options1);
            mSelectEducationType = bean.getChDes();
            mEducationTextView.setText(mSelectEducationType);
        }).setTitleText("选择学历")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        pvOptions.setPicker(Arrays.asList(options));
        pvOptions.show();
    }


    /**
     * 删除教育经历错误
     *
     * @param e
     */
    public void showDeleteError(NetError e) {
        // Only the dialog is closed; no message is shown on a delete error.
        DialogThridUtils.closeDialog(deleteDialog);
    }

    /**
     * 删除教育经历成功
     *
     * @param baseResult
     */
    public void showDeleteSuccess(CommonResult baseResult) {
        DialogThridUtils.closeDialog(deleteDialog);
        // A null result closes the dialog and leaves the screen open with no message.
        if (baseResult != null) {
            if ("SUCCESS".equals(baseResult.getResultCode())) {
                getvDelegate().toastShort("删除成功");
                finish();
            } else {
                getvDelegate().toastShort(baseResult.getMessage());
            }
        }
    }
}
