/*
 * Adapter for the first-run guide pager. Each page is a plain full-size View whose background is
 * the drawable at that index of the resource id array, and each tab is a dot inflated from the
 * guide tab layout. Tapping the last page starts login and finishes the hosting activity.
 */
package com.ixdatro.occupation.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdatro.commonlibrary.router.Router;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.ui.activity.login.LoginActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class GuideAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private final Activity context;
    private final LayoutInflater inflate;
    /**
     * Drawable resource ids, one per page. getCount uses its length, so it must not be null.
     */
    private final int[] images;
    public GuideAdapter(Activity context,int[] images){
        this.context=context;
        this.images=images;
        inflate=LayoutInflater.from(context.getApplicationContext());

    }
    @Override
    public int getCount() {
        // An empty array gives no pages and so no last page from which to reach login.
        return images.length;
    }
    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.tab_guide, container, false);
        }
        return convertView;
    }
    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {

        if (convertView == null) {
            // A bare View is created in code instead of inflated, and match-parent params let its
            // background fill the whole page.
            convertView = new View(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            convertView.setLayoutParams(layoutParams);
        }
        // The background is set on every bind, so a reused view always shows the image for its
        // current position.
        convertView.setBackgroundResource(images[position]);
        // Only the last page gets a listener. It opens login and finishes the guide so back does
        // not return to it. A reused view drops the listener it had as the last page.
        if(position==(images.length-1)){
            convertView.setOnClickListener(v -> {
                Router.newIntent(context).to(LoginActivity.class).launch();
                context.finish();
            });
        } else {
            convertView.setOnClickListener(null);
        }
        return convertView;
    }
    @Override
    public int getItemPosition(Object object) {
        //这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED,
        // 表示数据没变化不用更新.notifyDataChange的时候重新调用getViewForPage
        return PagerAdapter.POSITION_NONE;
    }

}
