/*
 * Shows the activity_no_resume layout with the default toolbar titled "我的简历" and nothing more.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.os.Bundle;

import butterknife.BindView;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.occupation.R;

public class NoResumeActivity extends BaseActivity {
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;

    @Override
    public void initData(Bundle savedInstanceState) {
        useDefaultToolBar(mCommonToolBar,"我的简历");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_resume;
    }

    @Override
    public Object newP() {
        return null;
    }
}
