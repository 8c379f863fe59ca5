package com.shizhefei.view.indicator;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

/**
 * Stand-in for ViewPagerIndicator's BannerComponent: an IndicatorViewPager that, between
 * startAutoPlay() and stopAutoPlay(), moves to the next page every setAutoPlayTime ms, wrapping
 * from the last page to the first. The scroll duration and the constructor flag are kept only;
 * page changes use the ViewPager's own smooth scroll.
 */
public class BannerComponent extends IndicatorViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean indicatorClickable;
    private long autoPlayTime = 3000;
    private int scrollDuration;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, autoPlayTime);
        }
    };

    public BannerComponent(Indicator indicator, ViewPager viewPager, boolean indicatorClickable) {
        super(indicator, viewPager);
        this.indicatorClickable = indicatorClickable;
    }

    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    public void setAutoPlayTime(long autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, autoPlayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(nextPage);
    }
}
