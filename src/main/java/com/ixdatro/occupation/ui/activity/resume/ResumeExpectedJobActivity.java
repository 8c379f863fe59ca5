/*
 * Edits the job-intention part of a resume: work status, desired position, industry, city and
 * salary. The resume arrives as the serializable extra "resume" and prefills the fields. A
 * refresh, started when the screen opens, requests four option lists from the presenter by type
 * codes 1 to 4 and parses a bundled province/city asset on a background thread. showWorkStatusType
 * stores each returned list in the array field for its code, and the row clicks open pickers over
 * those arrays, or over the parsed cities once isLoad is set. Saving validates the five fields,
 * builds a new Resume holding only them and the id, and hands it to the presenter.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.ixdatro.occupation.bean.FeeTypeResult;
import com.ixdatro.occupation.bean.JsonBean;
import com.ixdatro.occupation.bean.Resume;
import com.ixdatro.occupation.presenter.PResumeExpectedJobActivity;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.occupation.utils.DialogThridUtils;
import com.ixdatro.occupation.utils.GsonUtils;
import com.ixdatro.occupation.utils.StringUtil;
import com.ixdatro.occupation.widget.EmojiEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * ClassName ResumeExpectedJobActivity
 * Description 求职意向页面
 */

public class ResumeExpectedJobActivity extends BaseActivity<PResumeExpectedJobActivity> {

    // 选项1
    private ArrayList<JsonBean> options1Items = new ArrayList<JsonBean>();
    // 选项2
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    // 选项3
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * ButterKnife assigns these views in ResumeExpectedJobActivity_ViewBinding, which also sets
     * them back to null in unbind, so they are usable only between binding and unbind.
     */
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_job_hunting_status)
    TextView mJobHuntingStatusTextView; // 求职状态
    @BindView(R.id.tv_expected_position)
    EmojiEditText mExpectedPositionTextView; // 期望职位
    @BindView(R.id.tv_expected_industry)
    TextView mExpectedIndustryTextView; // 期望行业
    @BindView(R.id.tv_user_work_city)
    TextView mUserWorkCityTextView; // 期望城市
    @BindView(R.id.tv_user_expected_salary)
    TextView mUserExpectedSalaryTextView; // 期望薪资
    @BindView(R.id.tv_job_intension_submit)
    TextView mSubmitTextView; // 保存

    @BindView(R.id.rl_expected_industry)
    RelativeLayout rlExpectedIndustry;

    /**
     * Picker labels in the order the server sent them. The trailing number on each field is the
     * type code passed to the presenter and matched in showWorkStatusType. Each array stays null
     * until its list arrives, and showOptionPicker treats null as not loaded.
     */
    private String[] mWorkStatusTypeStr; // 1
    private String[] mPositionTypeStr; // 3
    private String[] mIndustryTypeStr; // 2
    private String[] mSalaryTypeStr; // 4
    private Resume mResume;
    /**
     * Written by the parsing thread in initJsonData and read on the UI thread in onViewClicked;
     * volatile makes that write visible across the two threads.
     */
    private volatile boolean isLoad = false;
    private Dialog mSumbitDialag; // 提交等待框

    @Override
    public PResumeExpectedJobActivity newP() {
        return new PResumeExpectedJobActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_expected_job;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        useDefaultToolBar(mCommonToolBar, "求职意向");
        // The resume is read before initView because initView prefills from it. If the extra is
        // absent, initView leaves every field as the layout shows it.
        mResume = (Resume) getIntent().getSerializableExtra("resume");
        initView();
        initRefresh();
    }

    /**
     * Industry, city and salary fall back to "不限" when empty, so they pass the checks in sumbit
     * unchanged. Status and position get no fallback and keep the layout's text.
     */
    private void initView() {
        if (mResume != null) {
            String workStatus = mResume.getWorkStatus(); // 求职状态
            if (StringUtil.isNotEmpty(workStatus, true))
                mJobHuntingStatusTextView.setText(workStatus);
            String hopePosition = mResume.getHopePosition(); // 职位
            if (StringUtil.isNotEmpty(hopePosition, true))
                mExpectedPositionTextView.setText(hopePosition);
            String hopeIndustry = mResume.getHopeIndustry(); // 期望行业
            if (StringUtil.isNotEmpty(hopeIndustry, true))
                mExpectedIndustryTextView.setText(hopeIndustry);
            else
                mExpectedIndustryTextView.setText("不限"); // 期望行业
            String hopeAddress = mResume.getHopeAddress(); // 期望城市
            if (StringUtil.isNotEmpty(hopeAddress, true))
                mUserWorkCityTextView.setText(hopeAddress);
            else
                mUserWorkCityTextView.setText("不限"); //期望城市
            String hopeSalary = mResume.getHopeSalary(); // 期望薪资
            if (StringUtil.isNotEmpty(hopeSalary, true))
                mUserExpectedSalaryTextView.setText(hopeSalary);
            else
                mUserExpectedSalaryTextView.setText("不限"); // 期望薪资
        }
    }

    private void initRefresh() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Starts a refresh on open so the option lists and the city data load without the user
        // pulling.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Each integer is a type code that comes back to showWorkStatusType, where 1 goes to
            // status, 2 to industry, 3 to position and 4 to salary.
            getP().checkWorkStatusType(1);
            getP().checkIndustryType(2);
            getP().checkPositionType(3);
            getP().checkSalaryType(4);
            // City data is parsed again on every refresh, on its own thread, separately from the
            // four network requests.
            getJsonData();
        });
    }

    // 单击事件
    @OnClick({R.id.rl_job_hunting_status, R.id.rl_expected_position, R.id.rl_expected_industry
            , R.id.rl_user_expected_salary, R.id.rl_user_work_city, R.id.tv_job_intension_submit})
    public void onViewClicked(View view) {
        // The four list-backed rows share showOptionPicker and differ only in their label array,
        // title and target view.
        switch (view.getId()) {
            case R.id.rl_expected_industry: // 期望行业
                showOptionPicker(mIndustryTypeStr, "期望行业", mExpectedIndustryTextView);
                break;
            case R.id.rl_expected_position: // 期望职位
                showOptionPicker(mPositionTypeStr, "期望职位", mExpectedPositionTextView);
                break;
            case R.id.rl_job_hunting_status: // 求职状态
                showOptionPicker(mWorkStatusTypeStr, "求职状态", mJobHuntingStatusTextView);
                break;
            case R.id.rl_user_expected_salary: // 期望薪资
                showOptionPicker(mSalaryTypeStr, "期望薪资", mUserExpectedSalaryTextView);
                break;
            case R.id.rl_user_work_city:
                // The city row depends on the parsed asset rather than on a server list, so it
                // checks isLoad instead of a null array.
                if (isLoad)
                    showAddressPickerView();
                else
                    getvDelegate().toastShort("请刷新数据");
                break;
            case R.id.tv_job_intension_submit:// 保存
                // sumbit runs only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    sumbit();
                }
                break;

        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast. Because the
     * button is disabled and the dialog shown only after all five pass, an early return leaves the
     * screen usable. The new Resume carries the id and these five values and nothing else.
     */
    private void sumbit() {
        Resume resume = new Resume();
        resume.setResumeId(mResume.getResumeId());
        String workStatus = mJobHuntingStatusTextView.getText().toString();// 求职状态
        if (!StringUtil.isNotEmpty(workStatus, true)) {
            getvDelegate().toastShort("请选择求职状态");
            return;
        }
        resume.setWorkStatus(workStatus);
        String hopePosition = mExpectedPositionTextView.getText().toString();// 期望职位
        if (!StringUtil.isNotEmpty(hopePosition, true)) {
            getvDelegate().toastShort("请选期望职位");
            return;
        }
        resume.setHopePosition(hopePosition);
        String hopeIndustry = mExpectedIndustryTextView.getText().toString();// 期望行业
        if (!StringUtil.isNotEmpty(hopeIndustry, true)) {
            getvDelegate().toastShort("请选择期望行业");
            return;
        }
        resume.setHopeIndustry(hopeIndustry);
        String hopeAddress = mUserWorkCityTextView.getText().toString(); // 工作城市
        if (!StringUtil.isNotEmpty(hopeAddress, true)) {
            getvDelegate().toastShort("请选择工作城市");
            return;
        }
        resume.setHopeAddress(hopeAddress);
        String hopeSalary = mUserExpectedSalaryTextView.getText().toString(); // 期望薪资
        if (!StringUtil.isNotEmpty(hopeSalary, true)) {
            getvDelegate().toastShort("请选择期望薪资");
            return;
        }
        resume.setHopeSalary(hopeSalary);
        // The button stays disabled until showUpLoadResumeError or showUpLoadResumeSuccess enables
        // it again, which blocks a second upload while one is pending.
        mSubmitTextView.setEnabled(false);
        mSumbitDialag = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadResume(resume); // 上传个人简历信息
    }

    /**
     * Every response ends the refresh, so the spinner stops when the first of the four arrives. A
     * null result leaves that type's array as it was, which is still null on the first load. A
     * type outside 1 to 4 is ignored.
     */
    public void showWorkStatusType(FeeTypeResult feeTypeResult, int type) {
        mSmartRefreshLayout.finishRefresh();
        if (feeTypeResult != null) {
            switch (type) {
                case 1: //求职状态
                    mWorkStatusTypeStr = getTypeStr(feeTypeResult);
                    break;
                case 2: // 期望行业
                    mIndustryTypeStr = getTypeStr(feeTypeResult);
                    break;
                case 3: //期望职位
                    mPositionTypeStr = getTypeStr(feeTypeResult);
                    break;
                case 4: // 期望薪资
                    mSalaryTypeStr = getTypeStr(feeTypeResult);
                    break;
            }
        }
    }

    /**
     * Maps each entry to its chDes label in server order; for example, entries with chDes "A" and
     * "B" give {"A", "B"}. A null result list gives an empty array, which is not null and so
     * passes the check in showOptionPicker.
     */
    private String[] getTypeStr(FeeTypeResult typeResult) {
        List<FeeTypeResult.ResultBean> result = typeResult.getResult();
        if (result != null) {
            List<String> statusStrList = new ArrayList<String>();
            for (FeeTypeResult.ResultBean resultBean : result) {
                statusStrList.add(resultBean.getChDes());
            }
            return statusStrList.toArray(new String[statusStrList.size()]);
        } else
            return new String[0];
    }

    /**
     * Only stops the refresh; every label array keeps its previous value.
     */
    public void showWorkStatusTypeError(NetError error) {
        mSmartRefreshLayout.finishRefresh();
    }

    public void showUpLoadResumeError(NetError error) {
        mSubmitTextView.setEnabled(true);
        DialogThridUtils.closeDialog(mSumbitDialag);
    }

    /**
     * The dialog is closed and the button enabled before the code is checked. A resultCode of
     * "SUCCESS" closes the screen, any other code shows the server's message, and a null result
     * does neither.
     */
    public void showUpLoadResumeSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(mSumbitDialag);
        mSubmitTextView.setEnabled(true);
        if (commonResult != null && commonResult.getResultCode().equals("SUCCESS")) {
            finish();
        } else if (commonResult != null) {
            getvDelegate().toastShort(commonResult.getMessage());
        }
    }

    private void getJsonData() {
        // Parsing the whole asset runs off the UI thread. Its results reach the option fields, and
        // isLoad announces them.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });
        thread.start();
    }

    /**
     * Builds three parallel structures: options1Items[i] is province i, options2Items[i] holds its
     * city names, and options3Items[i][c] holds the area names of city c. For example, a province
     * with two cities, where only the first has areas, adds [[its areas], [""]] to options3Items.
     */
    private void initJsonData() {  //解析数据
        String JsonData = GsonUtils.getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = (ArrayList<JsonBean>) GsonUtils.parserJsonToArrayBeans(JsonData, JsonBean.class); //用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The single empty string keeps the area list for this city at the same index
                    // as the city name in CityList.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Set once every province is added, so the picker never opens on part of the list, and an
        // asset with no provinces never enables it.
        if (!jsonBean.isEmpty()) {
            isLoad = true;
        }
    }

    /**
     * Passing null as the third list to setPicker gives a picker with only province and city
     * wheels, even though options3Items is built.
     */
    private void showAddressPickerView() { // 选择地区
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options2Items.get(options1).get(options2);
                String result;
                // An empty city name falls back to the province name. For example, province 3 with
                // an empty city string at the chosen position shows province 3's name in the city
                // field.
                if (!StringUtil.isNotEmpty(tx,true))
                    result = options1Items.get(options1).getName(); // 选择到省
                else
                   result =  tx;
                mUserWorkCityTextView.setText(result);
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(18)//设置滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .isRestoreItem(false) // 是否还原
                .build();
        pvOptions.setPicker(options1Items, options2Items, null);//二级选择器
        pvOptions.show();
    }

    // 选项选择器
    private void showOptionPicker(String[] mStatusTypeStr, String type, TextView textView) {
        // The type's list has not arrived (yet), as with the city row before its data is parsed.
        if (mStatusTypeStr == null) {
            getvDelegate().toastShort("请刷新数据");
            return;
        }
        // The chosen index points back into the same array given to setPicker, so the text written
        // to the field is exactly the label shown on the wheel.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(mStatusTypeStr[options1]);
            }
        })
                .setTitleText(type)
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .build();
        pvOptions.setPicker(Arrays.asList(mStatusTypeStr));//一级选择器
        pvOptions.show();
    }
}
