package com.ixdatro.occupation.ui.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatro.occupation.R;
import com.shizhefei.view.indicator.Indicator;

/**
 * Assigns the pager and indicator found in the source view to the target's fields, and clears them
 * on unbind. A second unbind throws because the target is already null.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or of another type, and names the
    // field in its message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'indicator'", Indicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.indicator = null;

    this.target = null;
  }
}
