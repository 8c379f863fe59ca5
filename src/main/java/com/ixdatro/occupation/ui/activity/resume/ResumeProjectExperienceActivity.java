/*
 * Edits or creates a single project-experience entry of a resume and hands it to the presenter to
 * upload or delete. initData reads the launch extras. initView then fills the form from the passed
 * ProjectExperience, if there is one, and setListener wires the toolbar button and the description
 * watcher. Field values come from three sources: ChangeInfoActivity results through
 * onActivityResult, a month picker, or direct typing. submit validates them, builds a fresh
 * ProjectExperience and passes it to the presenter, which reports back through the four show*
 * callbacks; each callback closes its progress dialog and finishes the screen on a "SUCCESS"
 * result code.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.ProjectExperience;
import com.ixdatro.occupation.presenter.PResumeProjectExperienceActivity;
import com.ixdatro.occupation.ui.activity.personal.ChangeInfoActivity;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 功能:简历项目经历
 */

public class ResumeProjectExperienceActivity extends BaseActivity<PResumeProjectExperienceActivity> {

    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.tv_user_project_name)
    TextView mUserProjectNameTextView;
    @BindView(R.id.tv_project_start_time)
    TextView mProjectStartTimeTextView;
    @BindView(R.id.tv_project_end_time)
    TextView mProjectEndTimeTextView;
    @BindView(R.id.tv_project_position)
    TextView mPositionTextView;
    @BindView(R.id.et_project_introduce)
    EditText mProjectIntroduceEditText;
    @BindView(R.id.tv_introduce_length)
    TextView mContentLengthTextView;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;

    /**
     * Record passed in the "experience" extra; when it is null the form starts empty and both ids
     * keep their defaults.
     */
    private ProjectExperience mProjectExperience;
    /**
     * Launch mode from the "type" extra, 2 when absent; in setListener, 1 makes the toolbar button
     * ask to delete, 2 makes it submit, and any other value does nothing.
     */
    private int type;
    /**
     * Stays 0 until initView reads the cached "resumeId" or the passed record's id.
     */
    private int resume_id = 0;
    /**
     * Stays 0 when no record is passed, and submit sends it unchanged.
     */
    private int project_experience_id = 0;
    /**
     * Start month shared by initView, the picker and submit; submit sends this Date, not the start
     * label's text.
     */
    private Date projectStartDate;
    /**
     * Rebuilt at the start of every submit call, even one that then fails validation.
     */
    private ProjectExperience projectExperience;
    /**
     * Upload progress dialog, closed by either upload callback.
     */
    private Dialog waitDialog;
    /**
     * Delete progress dialog, closed by either delete callback.
     */
    private Dialog deleteDialog;

    @Override
    public PResumeProjectExperienceActivity newP() {
        return new PResumeProjectExperienceActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_project_experience;
    }

    @Override
    public void initData(Bundle bundle) {
        type = getIntent().getIntExtra("type", 2);
        mProjectExperience = (ProjectExperience) getIntent().getSerializableExtra("experience");
        initView();
        setListener();
    }

    private void initView() {
        useDefaultToolBar(mCommonToolBar, "项目经验");
        // The right toolbar text follows type: 1 shows the delete label and any other value shows
        // save, while setListener only submits for 2.
        mCommonToolBar.getToolbar_rightText().setText(type == 1 ? "删除" : "保存");
        mSubmitTextView.setText("保存");
        // The cached resume id is only a fallback; a passed record's own id overrides it below.
        resume_id = SharedPref.getInstance(context).getInt("resumeId", 0);
        if (mProjectExperience != null) {
            resume_id = mProjectExperience.getResumeId();
            project_experience_id = mProjectExperience.getProjectExperienceId();
            String projectName = mProjectExperience.getProjectName();
            if (StringUtil.isNotEmpty(projectName, true)) {
                mUserProjectNameTextView.setText(projectName);
            }
            String beginTime = mProjectExperience.getBeginTime();
            if (StringUtil.isNotEmpty(beginTime, true)) {
                // The stored beginTime is parsed into a Date so submit can format it again, and
                // the label shows it re-formatted by TimeUtil.
                projectStartDate = TimeUtil.yearMothToDate(beginTime);
                mProjectStartTimeTextView.setText(TimeUtil.dateToYearAndMonth(projectStartDate));
            } else {
                mProjectStartTimeTextView.setText("选择时间");
            }
            String endTime = mProjectExperience.getEndTime();
            if (StringUtil.isNotEmpty(endTime, true)) {
                // The end time is shown verbatim, and an empty one reads as "至今", which submit
                // later sends back as the end time.
                mProjectEndTimeTextView.setText(endTime);
            } else {
                mProjectEndTimeTextView.setText("至今");
            }
            String projectPosition = mProjectExperience.getProjectPosition();
            if (StringUtil.isNotEmpty(projectPosition, true)) {
                mPositionTextView.setText(projectPosition);
            }
            String introduction = mProjectExperience.getIntroduction();
            if (StringUtil.isNotEmpty(introduction, true)) {
                mProjectIntroduceEditText.setText(introduction);
                // The watcher is attached only in setListener, after this runs, so the counter
                // must be set by hand for loaded text.
                mContentLengthTextView.setText("" + introduction.length());
            }
        }

    }


    private void setListener() {
        mProjectIntroduceEditText.addTextChangedListener(mTextWatcher);
        // The toolbar action runs only when AppUtils.isFastClick returns true.
        mCommonToolBar.setOnRightButtonClickListener(() -> {
            if (AppUtils.isFastClick()) {
                switch (type) {
                    case 2:
                        submit();//提交数据到服务器
                        break;
                    case 1:
                        showSureDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The project-name and role rows open ChangeInfoActivity with request codes 110 and 111, which
     * onActivityResult matches; the two time labels open the month picker.
     */
    @OnClick({R.id.rl_user_project_name, R.id.tv_project_start_time, R.id.tv_project_end_time, R.id.rl_user_position, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_position:
                ChangeInfoActivity.launch(context, "担任角色", 15, InputType.TYPE_CLASS_TEXT
                        , 111);
                break;
            case R.id.rl_user_project_name:
                ChangeInfoActivity.launch(context, "项目名称", 15, InputType.TYPE_CLASS_TEXT
                        , 110);
                break;
            case R.id.tv_project_start_time:
                showTimePicker(true);
                break;
            case R.id.tv_project_end_time:
                showTimePicker(false);
                break;
            case R.id.tv_submit:
                if (AppUtils.isFastClick()) {
                    submit();
                }
                break;
        }
    }

    /**
     * 上传项目经历
     */
    private void submit() {
        projectExperience = new ProjectExperience();
        projectExperience.setResumeId(resume_id);
        projectExperience.setProjectExperienceId(project_experience_id);
        // Checks run in form order and stop at the first failure with a toast, so only one missing
        // field is reported per tap.
        String name = mUserProjectNameTextView.getText().toString();
        if (!StringUtil.isNotEmpty(name, true)) {
            getvDelegate().toastShort("请输入项目名称");
            return;
        }
        projectExperience.setProjectName(name);
        String startTime = mProjectStartTimeTextView.getText().toString();
        String endTime = mProjectEndTimeTextView.getText().toString();
        // "选择时间" is the placeholder initView sets, so it counts as no start time.
        if (!StringUtil.isNotEmpty(startTime, true) || "选择时间".equals(startTime)) {
            getvDelegate().toastShort("请选择工作开始时间");
            return;
        }
        // The begin time comes from projectStartDate rather than the label, so it tracks the last
        // picked or loaded Date.
        projectExperience.setBeginTime(TimeUtil.dateToYearMonth(projectStartDate));
        // The end label is sent exactly as displayed, "至今" included.
        projectExperience.setEndTime(endTime);
        String position = mPositionTextView.getText().toString();
        if (!StringUtil.isNotEmpty(position, true)) {
            getvDelegate().toastShort("请填写担任角色");
            return;
        }
        projectExperience.setProjectPosition(position);
        String introduction = mProjectIntroduceEditText.getText().toString();
        if (!StringUtil.isNotEmpty(introduction, true)) {
            getvDelegate().toastShort("请填写项目描述");
            return;
        }
        projectExperience.setIntroduction(introduction);
        // The button stays disabled until an upload callback re-enables it, which blocks a second
        // submit while one is pending.
        mSubmitTextView.setEnabled(false);
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadProjectExperience(projectExperience);
    }

    /**
     * Shows a year-and-month picker limited to dates up to now; isStartTime decides which label
     * and which checks the chosen date goes through.
     */
    private void showTimePicker(boolean isStartTime) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        // Sets the lower bound of the selectable range; the upper bound is the current time.
        startDate.set(1970, 1, 1);
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
                if (isStartTime) {
                    projectStartDate = date;
                    String format = simpleDateFormat.format(projectStartDate);
                    mProjectStartTimeTextView.setText(format);
                    // Picking a new start resets the end to "至今", so an end picked earlier cannot
                    // remain before the new start.
                    mProjectEndTimeTextView.setText("至今");
                } else {//结束时间
                    // An end pick made before any start exists is rejected.
                    if (projectStartDate == null) {
                        getvDelegate().toastShort("请选择工作开始时间");
                        return;
                    }
                    // The comparison uses full Date milliseconds; an end equal to or before the
                    // start is refused and the label keeps its old text.
                    if (projectStartDate.getTime() >= date.getTime()) {
                        getvDelegate().toastShort("工作结束时间不能小于开始时间");
                    } else {
                        Date now = new Date();
                        final String selectEnd = simpleDateFormat.format(date);
                        final String today = simpleDateFormat.format(now);
                        // Both sides are formatted as yyyy.MM, so any end picked in the current
                        // month gives equal strings and the label reads "至今".
                        mProjectEndTimeTextView.setText(today.equals(selectEnd) ? "至今" : selectEnd);
                    }
                }
            }
        });
        builder.setRangDate(startDate, Calendar.getInstance());
        builder.isCenterLabel(false);
        builder.setDate(selectedDate);
        builder.setTitleText("工作开始时间");
        // Only the year and month columns are shown, with empty unit labels.
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setLabel("", "", "", "", "", "");
        builder.build().show();
    }

    /**
     * Caps the description at 1500 characters and mirrors its length in the counter label.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() > 1500) {
                getvDelegate().toastShort("字数已经超出限制");
                CharSequence subSequence = editable.subSequence(0, 1500);
                // setText re-enters afterTextChanged with exactly 1500 characters, which passes
                // the check and only refreshes the counter; for example, pasting up to 1520
                // characters leaves 1500, and the counter shows 1500.
                mProjectIntroduceEditText.setText(subSequence);
                mProjectIntroduceEditText.setSelection(mProjectIntroduceEditText.length());//移动光标到文末
            }
            // The length is read back from the view rather than from editable, so it reflects any
            // truncation above.
            int length = mProjectIntroduceEditText.getText().toString().length();
            mContentLengthTextView.setText("" + length);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 10 with a "name" extra is accepted; an empty or blank name leaves the
        // label unchanged.
        if (requestCode == 110 && resultCode == 10) {
            String name = data.getStringExtra("name");
            if (StringUtil.isNotEmpty(name, true)) {
                mUserProjectNameTextView.setText(name);
            }
        } else if (requestCode == 111 && resultCode == 10) {
            String position = data.getStringExtra("name");
            if (StringUtil.isNotEmpty(position, true)) {
                mPositionTextView.setText(position);
            }
        }

    }


    //确认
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
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Deletion proceeds only for a passed record and uses that record's own
                        // ids, not resume_id or project_experience_id.
                        if (mProjectExperience != null) {
                            int projectExperienceId = mProjectExperience.getProjectExperienceId();
                            deleteDialog = DialogThridUtils.showWaitDialog(context, "努力删除中...", false, true);
                            getP().deleteResumeItem("1", projectExperienceId, mProjectExperience.getResumeId());
                        }
                    }
                })
                .show();
    }

    /**
     * Closes the dialog and re-enables the button before reading the result, so a failed save
     * leaves the form editable; a null result returns to the form with no message.
     */
    public void showUpLoadProjectExperienceSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);
        if (commonResult != null) {
            if (commonResult.getResultCode().equals("SUCCESS")) {
                finish();
            } else {
                getvDelegate().toastShort(commonResult.getMessage());
            }
        }
    }

    /**
     * Network failures show no message; the form is simply made usable again.
     */
    public void showUpLoadProjectExperienceError(NetError error) {
        mSubmitTextView.setEnabled(true);
        DialogThridUtils.closeDialog(waitDialog);
    }


    /**
     * Only the progress dialog is closed; the screen stays open with no message.
     */
    public void showDeleteError(NetError error) {
        DialogThridUtils.closeDialog(deleteDialog);
    }

    /**
     * Finishes only on "SUCCESS"; any other code shows the server message, and a null result does
     * nothing beyond closing the dialog.
     */
    public void showDeleteSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(deleteDialog);
        if (commonResult != null) {
            String resultCode = commonResult.getResultCode();
            if ("SUCCESS".equals(resultCode)) {
                getvDelegate().toastShort("删除成功");
                finish();
            } else {
                getvDelegate().toastShort(commonResult.getMessage());
            }
        }
    }
}
