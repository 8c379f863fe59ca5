package com.shizhefei.view.indicator;

/**
 * Stand-in for ViewPagerIndicator's Indicator: a view that shows one tab per page and marks the
 * current page's tab as selected.
 */
public interface Indicator {
    /** Rebuilds the tabs from the adapter's getViewForTab, passing the existing tab views for reuse. */
    void setTabs(IndicatorViewPager.IndicatorViewPagerAdapter adapter);

    /** Selects the tab at position and unselects the others. */
    void setCurrentItem(int position);
}
