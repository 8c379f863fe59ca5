/*
 * Shows the resume consultant's profile for the resume whose id is cached in shared preferences.
 * initData sets the toolbar and starts an automatic pull-to-refresh, and each refresh asks the
 * presenter to look up the consultant by that id. The presenter answers through
 * showConsultantSuccess or showConsultantError. Both callbacks end the refresh animation first so
 * the spinner never stays up, and the views are filled only for a SUCCESS result code with a
 * non-null result and user.
 */
package com.ixdatro.occupation.ui.activity.platform;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.imageloader.ILFactory;
import com.ixdatro.commonlibrary.imageloader.ILoader;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.ConsultantResult;
import com.ixdatro.occupation.presenter.PResumeConsultantActivity;
import com.ixdatro.occupation.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ResumeConsultantActivity extends BaseActivity<PResumeConsultantActivity> {


    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.cv_head_icon)
    CircleImageView mHeadIconImageView;
    @BindView(R.id.tv_name)
    TextView mConsultantName;
    @BindView(R.id.tv_identification)
    TextView mIsIdentifyTextView;
    @BindView(R.id.tv_mobile)
    TextView mConsultantMobileTextView;
    @BindView(R.id.tv_email)
    TextView mEmailTextView;
    /**
     * Read from the cache before any refresh runs; it is 0 when nothing has been stored, and that
     * 0 is then sent as it is.
     */
    private int resumeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_consultant;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        useDefaultToolBar(mCommonToolBar, "简历顾问");
        initRefresh();
    }

    private void initRefresh() {
        resumeId = SharedPref.getInstance(context).getInt("resumeId", 0);
        // Only pull-down refresh is used; the page holds a single record, so loading more is
        // turned off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every refresh, automatic or pulled by the user, sends the same id read at start
                // rather than reading the cache again.
                getP().findRecruitUserInfoByResumeId(resumeId);
            }
        });
    }

    @Override
    public PResumeConsultantActivity newP() {
        return new PResumeConsultantActivity();
    }

    public void showConsultantError(NetError error) {
        mSmartRefreshLayout.finishRefresh();
        getvDelegate().toastShort(error.getMessage());
    }


    public void showConsultantSuccess(ConsultantResult result) {
        mSmartRefreshLayout.finishRefresh();
        // The server message is toasted on every delivered reply, including replies whose result
        // code is not SUCCESS.
        getvDelegate().toastShort(result.getMessage());
        if ("SUCCESS".equals(result.getResultCode())) {
            ConsultantResult.ResultBean resultBean = result.getResult();
            if (resultBean != null) {
                ConsultantResult.ResultBean.UserBean userBean = resultBean.getUser();
                if (userBean != null) {
                    String url = userBean.getPhoto();
                    // The default head drawable is passed for both image option slots, so a
                    // missing or failing photo url still shows that drawable.
                    ILFactory.getLoader().loadCircle(url, mHeadIconImageView, new ILoader.Options(R.drawable.header_default_icon, R.drawable
                            .header_default_icon));
                    mConsultantName.setText(userBean.getReal_name());
                    mIsIdentifyTextView.setText(userBean.getR_status());
                    mConsultantMobileTextView.setText(userBean.getMobile());
                    mEmailTextView.setText(userBean.getMailbox());
                }
            }
        }
    }
}
