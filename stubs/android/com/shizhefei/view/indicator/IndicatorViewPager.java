package com.shizhefei.view.indicator;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for ViewPagerIndicator's IndicatorViewPager: links an Indicator with a ViewPager. The
 * adapter supplies the pages (shown in the ViewPager) and the tabs (shown in the indicator, the
 * current page's tab selected); its notifyDataSetChanged refreshes both.
 */
public class IndicatorViewPager {
    protected final Indicator indicator;
    protected final ViewPager viewPager;
    protected IndicatorViewPagerAdapter adapter;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicator.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorViewPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        viewPager.setAdapter(adapter.pagerAdapter);
        refreshTabs();
    }

    private void refreshTabs() {
        indicator.setTabs(adapter);
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    /**
     * Pages and tabs for an IndicatorViewPager. Page views are created anew for each position
     * (convertView is always null); tab views are passed back for reuse.
     */
    public abstract static class IndicatorViewPagerAdapter {
        private IndicatorViewPager owner;

        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getViewForPage(position, null, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return IndicatorViewPagerAdapter.this.getItemPosition(object);
            }
        };

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        /** 同 PagerAdapter.getItemPosition，默认 POSITION_UNCHANGED */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        public void notifyDataSetChanged() {
            pagerAdapter.notifyDataSetChanged();
            if (owner != null) {
                owner.refreshTabs();
            }
        }
    }
}
