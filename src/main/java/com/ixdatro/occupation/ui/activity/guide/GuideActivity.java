package com.ixdatro.occupation.ui.activity.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.adapter.GuideAdapter;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * Shows swipeable guide pages with a page indicator. The three images are given to GuideAdapter,
 * and IndicatorViewPager joins the indicator and the pager so that swiping and the indicator stay
 * in step.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_indicator)
    Indicator indicator;
    @BindView(R.id.guide_viewPager)
    ViewPager viewPager;

    private IndicatorViewPager indicatorViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        GuideAdapter adapter = new GuideAdapter(context, new int[]{R.mipmap.page1, R.mipmap.page2, R.mipmap.page3});
        indicatorViewPager.setAdapter(adapter);
    }

    @Override
    public Object newP() {
        // Returning null means this screen has no presenter to create.
        return null;
    }
}
