/*
 * Runs the home screen: a pull-to-refresh layout wraps a banner carousel, and four tiles open the
 * platform page, the personal page, and the resume and adviser screens. Setup in initData reads
 * the stored resumeId and mobile, connects the banner adapter to the images list, starts an
 * automatic refresh and asks the presenter for update info. Each refresh asks for banners and,
 * when a mobile is stored, for employee info. The public handlers showData, showDataSuccess and
 * showDataError each end the refresh spinner. showDataSuccess stores the employee and its
 * resumeId, which decides where the resume and adviser tiles lead.
 */
package com.ixdatro.occupation.ui.activity.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.router.Router;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.adapter.BannerAdatpter;
import com.ixdatro.occupation.bean.BannerListBean;
import com.ixdatro.occupation.bean.BannerModel;
import com.ixdatro.occupation.bean.Employee;
import com.ixdatro.occupation.bean.LoginResult;
import com.ixdatro.occupation.bean.UpdateAppInfo;
import com.ixdatro.occupation.presenter.PMainActivity;
import com.ixdatro.occupation.ui.activity.personal.PersonalActivity;
import com.ixdatro.occupation.ui.activity.platform.ResumeConsultantActivity;
import com.ixdatro.occupation.ui.activity.resume.AuthorizedResumeActivity;
import com.ixdatro.occupation.ui.activity.resume.NoResumeActivity;
import com.ixdatro.occupation.ui.activity.web.WebAct;
import com.ixdatro.occupation.utils.AppUtils;
import com.ixdatro.occupation.utils.GsonUtils;
import com.ixdatro.occupation.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class MainActivity extends BaseActivity<PMainActivity> {

    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.banner_viewPager)
    ViewPager mBannerViewPager;
    @BindView(R.id.banner_indicator)
    Indicator indicator;

    /**
     * The banner list handed to the adapter at creation; showData clears and refills it, then
     * passes it to setData. onResume checks its size to decide whether autoplay restarts.
     */
    private List<BannerListBean> images = new ArrayList<>();

    private BannerComponent bannerComponent;
    private BannerAdatpter bannerAdapter;
    /**
     * A value of 0 means no resume, and the resume and adviser tiles then both open
     * NoResumeActivity.
     */
    private int resumeId;
    private String mobile;
    /**
     * Time in ms of the last back press that showed the exit toast. Starting at 0 makes the first
     * press always show the toast, since the current time is far beyond 2000.
     */
    private long firstTime = 0;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps two banner pages on each side of the current one alive in the ViewPager.
        mBannerViewPager.setOffscreenPageLimit(2);
        // Must run before initRefreshLayout: it sets mobile, which the refresh listener reads, and
        // creates bannerAdapter and bannerComponent, which showData uses.
        initBanner();
        initRefreshLayout();
        getP().loadUpdateAppInfo();

    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.autoRefresh();
        // Load-more is turned off, so only a pull-down or autoRefresh sends requests.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getP().getBanner();
            // An empty mobile (the default read in initBanner) skips the employee lookup, so only
            // banners reload.
            if (StringUtil.isNotEmpty(mobile, true))
                getP().findEmployeeInfoByMobile(mobile);
        });
    }

    @OnClick({R.id.ll_platform, R.id.ll_personal, R.id.ll_resume, R.id.ll_adviser})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_adviser:
                // Both the adviser and resume tiles fall back to NoResumeActivity while resumeId
                // is 0.
                if (resumeId == 0) {
                    Router.newIntent(context).to(NoResumeActivity.class).launch();
                } else {
                    Router.newIntent(context).to(ResumeConsultantActivity.class).launch();
                }
                break;
            case R.id.ll_personal:
                Router.newIntent(context).to(PersonalActivity.class).launch();
                break;
            case R.id.ll_platform:
                WebAct.launch(context, "http://203.0.113.10/jobcircle/index.html", "平台介绍", false);
                break;
            case R.id.ll_resume:
                if (resumeId == 0) {
                    Router.newIntent(context).to(NoResumeActivity.class).launch();
                } else {
                    Router.newIntent(context).to(AuthorizedResumeActivity.class).launch();
                }

                break;

        }
    }

    private void initBanner() {
        // resumeId and mobile are read once at start; saveData later updates resumeId in memory as
        // well as in storage.
        resumeId = SharedPref.getInstance(context).getInt("resumeId", 0);
        mobile = SharedPref.getInstance(context).getString("mobile", "");
        bannerComponent = new BannerComponent(indicator, mBannerViewPager, false);

        bannerAdapter = new BannerAdatpter(context, images);
        bannerComponent.setAdapter(bannerAdapter);
    }


    public void showData(BannerModel bannerModel) {

        // The spinner stops first, so it also ends when the result is not SUCCESS or holds no
        // banners.
        mSmartRefreshLayout.finishRefresh();
        String resultCode = bannerModel.getResultCode();
        if (resultCode.equals("SUCCESS")) {
            BannerModel.DataBean result = bannerModel.getResult();
            if (result != null) {
                List<BannerListBean> bannerList = result.getBannerList();
                // A null or empty list keeps the banners already shown instead of clearing them.
                if (bannerList != null && bannerList.size() > 0) {
                    images.clear();
                    images.addAll(bannerList);
                    if (bannerAdapter != null) {
                        bannerAdapter.setData(images);
                        // With one banner, autoplay stops. With two or more, it scrolls in 1000
                        // and advances every 3000.
                        if (images.size() > 1) {
                            bannerComponent.setScrollDuration(1000);
                            bannerComponent.setAutoPlayTime(3000);
                            bannerComponent.startAutoPlay();// 重新恢复
                        } else {
                            bannerComponent.stopAutoPlay();// 轮播停止
                        }
                    }
                }
            }
        }
    }

    public void showDataError(NetError error) {
        mSmartRefreshLayout.finishRefresh();

    }

    public void showDataSuccess(LoginResult loginResult) {
        mSmartRefreshLayout.finishRefresh();
        // A null result, a code other than SUCCESS or a missing employee leaves stored data and
        // resumeId unchanged.
        if (loginResult != null) {
            if ("SUCCESS".equals(loginResult.getResultCode())) {
                Employee employee = loginResult.getResult();
                if (employee != null) {
                    saveData(employee);
                }
            }
        }
    }

    /**
     * Sets resumeId in memory first so the tiles respond at once. It then stores the whole
     * employee as JSON, several fields under their own keys, isLoginState true, and both ids. The
     * mobile is not written here.
     */
    private void saveData(Employee employee) {
        resumeId = employee.getResumeId();
        int employeeId = employee.getEmployeeId();
        String birthday = employee.getBirthday();
        String portrait = employee.getEmployeePic();
        String sex = employee.getSex();
        String nickname = employee.getEmployeeName();
        String employeeData = GsonUtils.toJsonString(employee);
        SharedPref.getInstance(context).putString("employee", employeeData);
        SharedPref.getInstance(context).putString("birthday", birthday);
        SharedPref.getInstance(context).putString("employeeName", nickname);
        SharedPref.getInstance(context).putString("sex", sex);
        SharedPref.getInstance(context).putString("employeePic", portrait);
        SharedPref.getInstance(context).putBoolean("isLoginState", true);
        SharedPref.getInstance(context).putInt("resumeId", resumeId);
        SharedPref.getInstance(context).putInt("employeeId", employeeId);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with firstTime 0, a press at 10000 gives a gap of 10000, which is over 2000, so
        // the toast shows and firstTime becomes 10000. A press at 11500 gives a gap of 1500, so
        // the activity finishes and the process exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Both branches consume the back press, so the default back handling never runs for
            // it.
            return true;
        }
        // Other keys, and the back key's ACTION_UP, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same rule as in showData: autoplay resumes only when there are at least two banners.
        if (images.size() > 1) {
            bannerComponent.startAutoPlay();// 重新恢复
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerComponent = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume. It relies on bannerComponent having been created in initData.
        bannerComponent.stopAutoPlay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public PMainActivity newP() {
        return new PMainActivity();
    }

    public void showUpdateAppInfo(UpdateAppInfo updateAppInfo) {
        if (updateAppInfo != null) {
            if ("SUCCESS".equals(updateAppInfo.getResultCode())) {
                UpdateAppInfo.ResultBean result = updateAppInfo.getResult();
                if (result != null) {
                    String content = result.getContent();
                    String downloadUrl = result.getDownloadUrl();
                    String versionCode = result.getVersionCode();
                    // Plain concatenation with no separator added, so downloadUrl must already end
                    // with whatever separator the apk name needs.
                    String apkUrl = downloadUrl + result.getApkName();
                    int localVersionCode = AppUtils.getVersionCode(context);
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // versionCode. Example: local 5 with remote "6" shows the update, while remote
                    // "5" does nothing.
                    int remoteVersionCode = Integer.parseInt(versionCode);
                    if (remoteVersionCode > localVersionCode) {
                        update(apkUrl, "面包树职业圈", content);
                    }
                }
            }
        }
    }

    /**
     * A failed update check changes nothing on screen.
     */
    public void showUpdateAppInfoError(NetError error) {

    }

    private void update(String apkUrl, String updateTitle, String updateContent) {
        // Removes a previously installed apk before a new download is set up.
        UpdateAppUtils.getInstance().deleteInstalledApk();
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setApkSaveName("occupation");
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setNotifyImgRes(R.mipmap.ic_launcher);

        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        uiConfig.setUpdateLogoImgRes(R.mipmap.ic_launcher);
        uiConfig.setUpdateBtnBgRes(R.drawable.button_green_shape);
        // The update starts only after both config objects are built and passed to the builder.
        UpdateAppUtils
                .getInstance()
                .apkUrl(apkUrl)
                .updateContent(updateContent)
                .updateTitle(updateTitle)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .update();

    }
}
