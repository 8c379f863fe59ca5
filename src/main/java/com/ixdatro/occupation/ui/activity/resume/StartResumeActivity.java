/*
 * Shows the "我的简历" screen: it sets up the toolbar title on its layout and uses no presenter.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.occupation.R;

public class StartResumeActivity extends BaseActivity {
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.iv_user_icon)
    ImageView mUserIconImageView;
    @BindView(R.id.tv_real_name)
    TextView mRealNameTextView;
    @BindView(R.id.tv_contact_hr)
    TextView mContactHrTextView;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The bound icon, name and contact views are not filled in this class; only the toolbar is
        // set up.
        useDefaultToolBar(mCommonToolBar, "我的简历");

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_resume;
    }
}
