/*
 * Adapter for a banner carousel on the indicator view pager. Each page shows one banner image
 * loaded from the network, and a tap opens the banner's detail link in the web screen when it has
 * one. Each tab is an indicator dot from the guide tab layout, hidden when there is exactly one
 * banner. setData swaps the list and asks the pager to rebuild its pages.
 */
package com.ixdatro.occupation.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdatro.commonlibrary.imageloader.ILFactory;
import com.ixdatro.commonlibrary.imageloader.ILoader;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.bean.BannerListBean;
import com.ixdatro.occupation.ui.activity.web.WebAct;
import com.ixdatro.occupation.utils.StringUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class BannerAdatpter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private Activity context;
    private LayoutInflater inflate;
    private List<BannerListBean> images;
    public BannerAdatpter(Activity context,List<BannerListBean> images){
        this.context=context;
        this.images=images;
        // The inflater is built from the application context, while the activity itself is kept
        // for launching the web screen.
        inflate=LayoutInflater.from(context.getApplicationContext());

    }
    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.tab_guide, container, false);
        }
        // A single banner makes its dot invisible rather than gone, so it keeps its space. The
        // else branch sets it visible again because a reused tab view keeps whatever visibility it
        // had.
        if(images.size()==1){
            convertView.setVisibility(View.INVISIBLE);
        }else{
            convertView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {

        if (convertView == null) {
            convertView = inflate.inflate(R.layout.item_banner_layout, container, false);
        }
        // The image view is looked up on each bind because no holder caches it.
        final ImageView imageView = convertView.findViewById(R.id.iv_banner);
        //利用SDK中内置的ImageLoader加载图片，也可以利用第三方库加载图片
        String picPath =  images.get(position).getPicPath().replace("\\", "/");
        // Backslashes in the path were turned into forward slashes first, e.g. a\b.jpg becomes
        // a/b.jpg. The same placeholder resource is passed for both loader options.
        ILFactory.getLoader().loadNet(imageView, picPath, new ILoader.Options(R.mipmap.zhanwei, R.mipmap.zhanwei));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the list again at tap time, using the position captured at
                // bind. An empty URL makes the tap do nothing, and the same slash conversion is
                // applied before launching.
                if (StringUtil.isNotEmpty(images.get(position).getDetailUrl(),true)) {
                    WebAct.launch(context,images.get(position).getDetailUrl().
                            replace("\\", "/"),images.get(position).getTitle(),false);
                }
            }
        });
        return convertView;
    }
    @Override
    public int getItemPosition(Object object) {
        //这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED,
        // 表示数据没变化不用更新.notifyDataChange的时候重新调用getViewForPage
        return PagerAdapter.POSITION_NONE;
    }
    @Override
    public int getCount() {
        // A null list gives zero pages, so the adapter can exist before setData supplies banners.
        return images == null ? 0 : images.size();
    }

    /**
     * banner数据请求完成之后刷新数据
     */
    public void setData(List<BannerListBean> images){
        // Passing null empties the pager, because getCount treats null as zero.
        this.images = images;
        notifyDataSetChanged();


    }


}
