/*
 * Lets the user add, edit or delete one work-experience entry of a résumé. initData reads a "type"
 * flag and an optional WorkExperience from the Intent and fills the form from it. It then starts
 * an auto-refresh that asks the presenter for position options, and wires the listeners. Pickers
 * and ChangeInfoActivity results fill the fields. submit checks them in order, builds a fresh
 * WorkExperience and passes it to the presenter. The public show* callbacks close the matching
 * wait dialog or refresh and finish the screen when the result code is "SUCCESS".
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.FeeTypeResult;
import com.ixdatro.occupation.bean.WorkExperience;
import com.ixdatro.occupation.presenter.PResumeWorkHistoryActivity;
import com.ixdatro.occupation.ui.activity.personal.ChangeInfoActivity;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.utils.TimeUtil;
import com.ixdatro.occupation.widget.EmojiEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The public show* methods undo the UI state set before each presenter request made here: the wait
 * dialogs, the disabled submit button and the running refresh.
 */
public class ResumeWorkHistoryActivity extends BaseActivity<PResumeWorkHistoryActivity> {
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_user_company_name)
    TextView mUserCompanyNameTextView;
    @BindView(R.id.tv_user_work_start_time)
    TextView mUserWorkStartTimeTextView;
    @BindView(R.id.tv_user_work_end_time)
    TextView mUserWorkEndTimeTextView;
    @BindView(R.id.iv_work_time_next)
    ImageView ivWorkTimeNext;
    @BindView(R.id.tv_position_type)
    EmojiEditText mPositionTypeTextView;
    @BindView(R.id.et_user_work_content)
    EditText mtUserWorkContentEditText;
    @BindView(R.id.tv_content_length)
    TextView mContentLengthTextView;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the extra, type is 2, so the toolbar button saves; 1 turns it into a delete
        // button.
        type = getIntent().getIntExtra("type", 2);
        // A null experience means a new entry: the ids then come from shared preferences and the
        // field default of 0.
        mWorkExperience = (WorkExperience) getIntent().getSerializableExtra("experience");
        // initView runs before setListener, so the setText calls that prefill the description do
        // not reach the TextWatcher; initView sets the counter itself instead.
        initView();
        initRefresh();
        setListener();
    }

    private void initRefresh() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.autoRefresh();
        // Each refresh asks the presenter for the position list; both showWorkStatusType and
        // showWorkStatusTypeError call finishRefresh, so the spinner stops on either outcome.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getP().checkPositionType());
    }

    private void initView() {
        useDefaultToolBar(mCommonToolBar, "工作经历");
        // Any type other than 1 gets the save label, but only 1 and 2 do anything in the
        // right-button listener.
        mCommonToolBar.getToolbar_rightText().setText(type == 1 ? "删除" : "保存");
        mSubmitTextView.setText("保存");
        // The stored "resumeId" (0 if absent) is used only for new entries; an existing entry
        // overrides it with its own resume id below.
        resume_id = SharedPref.getInstance(context).getInt("resumeId", 0);
        if (mWorkExperience != null) {
            resume_id = mWorkExperience.getResumeId();
            this.work_experience_id = mWorkExperience.getWorkExperienceId();
            String mCompanyName = mWorkExperience.getCompanyName();
            if (StringUtil.isNotEmpty(mCompanyName, true)) {
                mUserCompanyNameTextView.setText(mCompanyName);
            }
            String mBeginTime = mWorkExperience.getBeginTime();
            if (StringUtil.isNotEmpty(mBeginTime, true)) {
                // The begin time is kept as a Date because submit formats workStartDate, not the
                // label text, when it sends the begin time.
                workStartDate = TimeUtil.yearMothToDate(mBeginTime);
                mUserWorkStartTimeTextView.setText(TimeUtil.dateToYearAndMonth(workStartDate));
            } else {
                mUserWorkStartTimeTextView.setText("请选择");
            }
            String mEndTime = mWorkExperience.getEndTime();
            if (StringUtil.isNotEmpty(mEndTime, true)) {
                // The end time is shown exactly as stored, without parsing, and submit sends the
                // label text back unchanged.
                mUserWorkEndTimeTextView.setText(mEndTime);
            } else {
                mUserWorkEndTimeTextView.setText("至今");
            }
            String positionName = mWorkExperience.getPositionName();
            if (StringUtil.isNotEmpty(positionName, true)) {
                mPositionTypeTextView.setText(positionName);
            }
            String workDescription = mWorkExperience.getWorkDescription();
            if (StringUtil.isNotEmpty(workDescription, true)) {
                mtUserWorkContentEditText.setText(workDescription);
                // The counter has to be set by hand here because the TextWatcher is not attached
                // yet.
                mContentLengthTextView.setText("" + workDescription.length());
            }

        }
    }


    private WorkExperience mWorkExperience;
    private int resume_id = 0;
    /**
     * Stays 0 for a new entry and is sent as is in submit.
     */
    private int work_experience_id = 0;

    private void setListener() {
        mtUserWorkContentEditText.addTextChangedListener(mTextWatcher);
        // Acts only when AppUtils.isFastClick() returns true. Type 1 asks to confirm a delete,
        // type 2 saves, and any other type is ignored.
        mCommonToolBar.setOnRightButtonClickListener(() -> {
            if (AppUtils.isFastClick()) {
                switch (type) {
                    case 1:
                        showSureDialog();
                        break;
                    case 2:
                        submit();
                        break;
                }
            }
        });
    }

    // Caps the work description at 1500 characters and keeps the length counter current
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Setting the cut text re-enters this watcher once with exactly 1500 characters. That
            // pass skips this branch and only refreshes the counter. Pasting text that makes 1520
            // characters keeps the first 1500, moves the cursor to the end and shows 1500.
            if (s.toString().length() > 1500) {
                getvDelegate().toastShort("字数已经超出限制");
                CharSequence charSequence = s.subSequence(0, 1500);
                mtUserWorkContentEditText.setText(charSequence);
                mtUserWorkContentEditText.setSelection(mtUserWorkContentEditText.length());
            }
            // Reads the EditText rather than s, so after a cut the counter shows the shortened
            // text.
            int length = mtUserWorkContentEditText.getText().toString().length();
            mContentLengthTextView.setText("" + length);

        }
    };

    @OnClick({R.id.rl_user_company_name, R.id.tv_user_work_start_time, R.id.tv_user_work_end_time, R.id.rl_user_position_type, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_company_name:
                // The company name is edited in ChangeInfoActivity under request code 100, and
                // onActivityResult reads it back.
                ChangeInfoActivity.launch(context, "公司名", 15, InputType.TYPE_CLASS_TEXT, 100);
                break;
            case R.id.tv_user_work_start_time:
                showTimePicker(true);
                break;
            case R.id.tv_user_work_end_time:
                showTimePicker(false);
                break;
            case R.id.rl_user_position_type:
                // mPositionTypeStr stays null until a refresh succeeds, so the picker cannot open
                // before the list has arrived.
                if (mPositionTypeStr != null) {
                    showOptionPicker(mPositionTypeStr);
                } else {
                    getvDelegate().toastShort("请刷新获取数据");
                }

                break;
            case R.id.tv_submit:
                // The bottom button always saves, whatever the type, behind the same isFastClick
                // guard as the toolbar.
                if (AppUtils.isFastClick()) {
                    submit();
                }
                break;
        }
    }


    private void showOptionPicker(String[] mStatusTypeStr) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same array that fed the picker; the name goes into an
                // editable field, so the user may also type a position by hand.
                mPositionTypeTextView.setText(mStatusTypeStr[options1]);
            }
        })
                .setTitleText("期望职位")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        // Arrays.asList keeps the array's order, so row positions match the indices used in
        // onOptionsSelect.
        pvOptions.setPicker(Arrays.asList(mStatusTypeStr));
        pvOptions.show();
    }

    /**
     * Checks company, start time, position and content in that order. The first empty one raises a
     * toast and returns, so nothing is sent and the button stays enabled.
     */
    private void submit() {
        WorkExperience workExperience = new WorkExperience();
        workExperience.setResumeId(resume_id);
        workExperience.setWorkExperienceId(work_experience_id);
        String conpanyName = mUserCompanyNameTextView.getText().toString();
        if (StringUtil.isNotEmpty(conpanyName, true)) {
            workExperience.setCompanyName(conpanyName);
        } else {
            getvDelegate().toastShort("请输入公司名称");
            return;
        }
        String startTime = mUserWorkStartTimeTextView.getText().toString();
        String endTime = mUserWorkEndTimeTextView.getText().toString();
        // The label check rejects the "请选择" placeholder; the end label may be a month or "至今" and
        // is sent as shown.
        if (StringUtil.isNotEmpty(startTime, true) && !"请选择".equals(startTime)) {
            workExperience.setBeginTime(TimeUtil.dateToYearMonth(workStartDate));
            workExperience.setEndTime(endTime);
        } else {
            getvDelegate().toastShort("请选择工作开始时间");
            return;
        }
        String position = mPositionTypeTextView.getText().toString();
        if (StringUtil.isNotEmpty(position, true)) {
            workExperience.setPositionName(position);
        } else {
            getvDelegate().toastShort("请填写职位类型");
            return;
        }
        String content = mtUserWorkContentEditText.getText().toString();
        if (StringUtil.isNotEmpty(content, true)) {
            workExperience.setWorkDescription(content);
        } else {
            getvDelegate().toastShort("请填写工作内容");
            return;
        }
        // The button is disabled and a wait dialog opened; showUpLoadWorkExperienceSuccess and
        // showUpLoadWorkExperienceError both reverse this.
        mSubmitTextView.setEnabled(false);
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadWorkExperience(workExperience);

    }

    /**
     * Shared by initView, the start picker and submit; it stays null until a start date is loaded
     * or picked, and the end picker refuses to work while it is null.
     */
    private Date workStartDate;

    private void showTimePicker(boolean isStart) {
        Calendar startDate = Calendar.getInstance();
        // The picker range runs from 1 January 1970 up to the current moment, so future months
        // cannot be picked.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Labels take a four-digit year, a dot and a two-digit month.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
                if (isStart) {
                    workStartDate = date;
                    String startTime = sdf.format(date);
                    mUserWorkStartTimeTextView.setText(startTime);
                    // A new start resets the end to "至今", so an end earlier than the new start
                    // cannot remain.
                    mUserWorkEndTimeTextView.setText("至今");
                } else {
                    if (workStartDate == null) {
                        getvDelegate().toastShort("请选择工作开始时间");
                    } else {
                        // An end equal to or earlier than the start, compared in milliseconds,
                        // only raises a toast and leaves the label unchanged.
                        if (workStartDate.getTime() >= date.getTime()) {
                            getvDelegate().toastShort("工作结束时间不能小于开始时间");
                        } else {
                            Date now = new Date();
                            String endTime = sdf.format(date);
                            String nowTime = sdf.format(now);
                            // The current month is shown as "until now"
                            if (nowTime.equals(endTime)) {
                                endTime = "至今";
                            }
                            mUserWorkEndTimeTextView.setText(endTime);
                        }

                    }
                }
            }
        })
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .setDate(Calendar.getInstance())
                .setTitleText(isStart ? "工作开始时间" : "工作结束时间")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.show();
    }

    private Dialog deleteDialog;

    private void showSureDialog() {
        new MaterialDialog.Builder(context)
                .title("提示")
                .titleGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.CENTER)
                .content("是否确认删除")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .positiveColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.colorPrimary)
                .buttonsGravity(GravityEnum.CENTER)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Works only for an existing entry; with no experience, confirming does
                        // nothing and no dialog opens.
                        if (mWorkExperience != null) {
                            int workExperienceId = mWorkExperience.getWorkExperienceId();
                            deleteDialog = DialogThridUtils.showWaitDialog(context, "努力删除中...", false, true);
                            // The outcome comes back through showDeleteSuccess or showDeleteError,
                            // and both close deleteDialog.
                            getP().deleteResumeItem("0", workExperienceId, mWorkExperience.getResumeId());
                        }

                    }
                })
                .show();
    }

    private int type;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 is accepted. Request 100 carries the company name and 101 the
        // position, both in the "name" extra; an empty name keeps the previous text.
        if (requestCode == 100 && resultCode == 10) {
            String companyName = data.getStringExtra("name");
            if (StringUtil.isNotEmpty(companyName, true)) {
                mUserCompanyNameTextView.setText(companyName);
            }
        } else if (requestCode == 101 && resultCode == 10) {
            String position = data.getStringExtra("name");
            if (StringUtil.isNotEmpty(position, true)) {
                mPositionTypeTextView.setText(position);
            }
        }
    }

    /**
     * Null until the first successful fetch, and an empty array when the response has no list.
     */
    private String[] mPositionTypeStr;

    public void showUpLoadWorkExperienceSuccess(CommonResult result) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);
        // Only "SUCCESS" closes the screen; another code shows the server message, and a null
        // result only re-enables the button.
        if (result != null && result.getResultCode().equals("SUCCESS")) {
            finish();
        } else {
            if (result != null) {
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }

    private Dialog waitDialog;

    /**
     * A network error only restores the button and dialog, with no message, so the user can retry.
     */
    public void showUpLoadWorkExperienceError(NetError error) {
        mSubmitTextView.setEnabled(true);
        DialogThridUtils.closeDialog(waitDialog);
    }

    public void showDeleteError(NetError error) {
        DialogThridUtils.closeDialog(deleteDialog);
    }

    public void showDeleteSuccess(CommonResult result) {
        DialogThridUtils.closeDialog(deleteDialog);
        if (result != null) {
            // A null result closes the dialog silently and leaves the screen open.
            if ("SUCCESS".equals(result.getResultCode())) {
                getvDelegate().toastShort("删除成功");
                finish();
            } else {
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }

    public void showWorkStatusType(FeeTypeResult result) {
        mSmartRefreshLayout.finishRefresh();
        if (result != null) {
            // A null result keeps the options from an earlier fetch.
            mPositionTypeStr = getTypeStr(result);
        }
    }

    public void showWorkStatusTypeError(NetError error) {
        mSmartRefreshLayout.finishRefresh();
        getvDelegate().toastShort(error.getMessage());
    }

    /**
     * Maps each bean's getChDes() in list order, so two beans give a two-element array indexed 0
     * and 1. A null list gives an empty array, which lets the picker open with no rows.
     */
    private String[] getTypeStr(FeeTypeResult result) {
        List<FeeTypeResult.ResultBean> list = result.getResult();
        String[] str = null;
        if (list != null) {
            List<String> tempStr = new ArrayList<>();
            for (FeeTypeResult.ResultBean bean : list) {
                tempStr.add(bean.getChDes());
            }
            str = tempStr.toArray(new String[tempStr.size()]);
        } else {
            str = new String[0];
        }
        return str;
    }

    @Override
    public PResumeWorkHistoryActivity newP() {
        return new PResumeWorkHistoryActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_work_history;
    }
}
