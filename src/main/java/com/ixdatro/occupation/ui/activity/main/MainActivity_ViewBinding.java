/*
 * Connects MainActivity's four view fields to views looked up in the source view, and sends clicks
 * on the platform, personal, resume and adviser tiles to target.onViewClick. The constructor does
 * all of the binding. unbind undoes it by nulling the target's fields, detaching each listener and
 * dropping its own references, and it may run only once.
 */
package com.ixdatro.occupation.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.Indicator;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each clickable view is held here only so unbind can later remove its listener.
   */
  private View view2131230972;

  private View view2131230971;

  private View view2131230974;

  private View view2131230966;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is required: a missing view or a wrong type throws, and the quoted text names the
    // field in that error.
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'mBannerViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicator'", Indicator.class);
    view = Utils.findRequiredView(source, R.id.ll_platform, "method 'onViewClick'");
    view2131230972 = view;
    // Each tile gets its own debouncing listener that filters rapid repeat clicks. All four
    // listeners call the same onViewClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onViewClick'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume, "method 'onViewClick'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adviser, "method 'onViewClick'");
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCommonToolBar = null;
    target.mSmartRefreshLayout = null;
    target.mBannerViewPager = null;
    target.indicator = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // target.
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;

    // Cleared last, which marks this binding as spent.
    this.target = null;
  }
}
