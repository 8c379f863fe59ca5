/*
 * Lets the user choose a skill name and a proficiency level for a resume and submit them. On start
 * it reads resumeId from the launching intent and starts a refresh that asks the presenter for the
 * technology catalogue. The catalogue arrives through showLanguageTypeSuccess or
 * showLanguageTypeError, which fill options1Items and options2Items for the two-column name
 * picker. Submitting checks both text views, builds a SkillLanguage, disables the submit button,
 * shows a wait dialog and hands the object to the presenter. The upload callbacks close the dialog
 * and turn the button back on.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.CommonResult;
import com.ixdatro.occupation.bean.SkillLanguage;
import com.ixdatro.occupation.bean.SkillLanguageResult;
import com.ixdatro.occupation.presenter.PResumeSkillLanguageActivity;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * description:技能语言类型
 */

public class ResumeSkillLanguageActivity extends BaseActivity<PResumeSkillLanguageActivity> {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;  //自定义toolbar
    @BindView(R.id.tv_language_type)
    TextView mLanguageTypeTextView;
    @BindView(R.id.tv_skill_level)
    TextView mSkillLevelTextView;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;

    /**
     * Fixed choices for the level picker; the picked string itself, not its index, becomes the
     * submitted degree.
     */
    private String[] skillLevels = {"精通", "熟练", "良好", "了解"};   //熟练程度


    /**
     * First picker column; each entry's technology list supplies the names in the second column.
     */
    private ArrayList<SkillLanguageResult.ResultBean> options1Items = new ArrayList<>();  //第一个数组
    /**
     * Entry i holds the technology names of options1Items entry i, so the two lists must stay
     * index-aligned for the linked picker.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();  //第二个数组


    private Dialog sumbitDialog;
    /**
     * Stays 0 when the intent carries no "resumeId" extra.
     */
    private int resumeId;

    @Override
    public void initData(Bundle savedInstanceState) {
        useDefaultToolBar(mCommonToolBar, "求职意向");
        getData();
        initRefresh();
    }

    private void getData() {
        Intent intent = getIntent();
        resumeId = intent.getIntExtra("resumeId", 0);
    }

    @Override
    public PResumeSkillLanguageActivity newP() {
        return new PResumeSkillLanguageActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_skill_language;
    }


    @OnClick({R.id.tv_submit, R.id.rl_language_type, R.id.rl_skill_level})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_language_type:
                //选择语言类型
                if (options1Items != null && options1Items.size() > 0 && options2Items != null && options2Items.size() > 0) {
                    showSkillPickerView(1);
                } else {
                    getvDelegate().toastShort("请刷新界面获取数据");
                }
                break;
            case R.id.rl_skill_level:
                //选择熟练程度
                showSkillPickerView(2);
                break;
            case R.id.tv_submit:
                // Submits only when isFastClick returns true.
                if (AppUtils.isFastClick())
                    toSumbit();
                break;
        }
    }


    private void toSumbit() {

        SkillLanguage skillLanguage = new SkillLanguage();
        skillLanguage.setResumeId(resumeId);
        // Each field is checked in turn and a missing value returns early with a toast, so nothing
        // is sent unless both text views hold text.
        if (StringUtil.isNotEmpty(mLanguageTypeTextView, true)) {
            skillLanguage.setName(mLanguageTypeTextView.getText().toString());
        } else {
            getvDelegate().toastShort("请选择语言类型");
            return;
        }

        if (StringUtil.isNotEmpty(mSkillLevelTextView, true)) {
            skillLanguage.setDegree(mSkillLevelTextView.getText().toString());
        } else {
            getvDelegate().toastShort("请选择语言类型");
            return;
        }
        // Blocks a second submission while the upload is pending; both upload callbacks re-enable
        // the button.
        mSubmitTextView.setEnabled(false);
        sumbitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadSkillLanguage(skillLanguage);
    }

    private void initRefresh() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        // A refresh is started at once, and every later pull-to-refresh reloads the catalogue
        // through checkTechnology.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getP().checkTechnology());
    }


    /**
     * 选择类型
     *
     * @param tag 1 语言类型 2 熟练程度
     */


    private void showSkillPickerView(final int tag) {
        // 监听选中
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(ResumeSkillLanguageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The name is read back from options1Items instead of options2Items, but both hold
                // the same string. Example: options1 = 1, options2 = 2 gives the third technology
                // of the second group.
                if (tag == 1) {
                    mLanguageTypeTextView.setText(options1Items.get(options1).getTechnologyList().get(options2).getTechName());
                } else {
                    // For the level picker only the first column is set, so options1 ranges over
                    // the four entries of skillLevels.
                    mSkillLevelTextView.setText(skillLevels[options1]);
                }

            }
        }).setTitleText(tag == 1 ? "技能语言" : "熟练程度").setContentTextSize(18).isCenterLabel(false).isRestoreItem(false).build();
        if (tag == 1) {
            // A null third list leaves a two-column picker whose second column follows the first.
            optionsPickerView.setPicker(options1Items, options2Items, null);
        } else {
            optionsPickerView.setPicker(Arrays.asList(skillLevels));
        }

        optionsPickerView.show();
    }

    //获取语言类型成功

    public void showLanguageTypeSuccess(SkillLanguageResult skillLanguageResult) {
        mSmartRefreshLayout.finishRefresh();
        if (skillLanguageResult != null && "SUCCESS".equals(skillLanguageResult.getResultCode())) {
            getvDelegate().toastShort(skillLanguageResult.getMessage());
            // The server message is shown as a toast even on success; the result list is cast and
            // stored directly as the first column.
            ArrayList<SkillLanguageResult.ResultBean> resultBeans = (ArrayList<SkillLanguageResult.ResultBean>) skillLanguageResult.getResult();
            if (resultBeans != null) {
                options1Items = resultBeans;
                // Rebuilt from scratch on every successful load so it matches the new
                // options1Items index for index.
                options2Items.clear();
                for (int i = 0; i < resultBeans.size(); i++) {
                    ArrayList<String> technologyNames = new ArrayList<>();
                    for (int j = 0; j < resultBeans.get(i).getTechnologyList().size(); j++) {
                        technologyNames.add(resultBeans.get(i).getTechnologyList().get(j).getTechName());
                    }
                    options2Items.add(technologyNames);
                }
            }
        }
    }

    //获取语言类型失败

    public void showLanguageTypeError(NetError error) {
        // The refresh spinner is stopped on both the success and error paths.
        mSmartRefreshLayout.finishRefresh();
        getvDelegate().toastShort(error.getMessage());
    }

    /**
     * Upload failure only restores the button and closes the dialog; no message is shown.
     */
    public void showUpLoadLanguageSkillError(NetError error) {
        mSubmitTextView.setEnabled(true);
        DialogThridUtils.closeDialog(sumbitDialog);
    }

    //提交技能语言成功
    public void showUpLoadLanguageSkillSuccess(CommonResult resumeResult) {
        DialogThridUtils.closeDialog(sumbitDialog);
        mSubmitTextView.setEnabled(true);
        // Only a "SUCCESS" code closes the screen; any other code shows the server message, and a
        // null result shows nothing.
        if (resumeResult != null && resumeResult.getResultCode().equals("SUCCESS")) {
            finish();
        } else {
            if (resumeResult != null) {
                getvDelegate().toastShort(resumeResult.getMessage());
            }
        }
    }
}
