/*
 * Connects the education screen's layout views to the activity's fields and routes six clickable
 * views to its onViewClicked. The constructor looks up each view by id in the given source view
 * and assigns it to the target. It keeps the clickable views in the view fields so unbind can
 * detach their listeners later. unbind must run once after the constructor: it clears every field
 * the constructor set and throws on a second call.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResumeEducationInfoActivity_ViewBinding<T extends ResumeEducationInfoActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is also the check for
   * already-cleared bindings.
   */
  protected T target;

  /**
   * Views that got click listeners; they are kept only so unbind can remove those listeners.
   */
  private View view2131231274;

  private View view2131231273;

  private View view2131231263;

  private View view2131231092;

  private View view2131231083;

  private View view2131231086;

  @UiThread
  public ResumeEducationInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so the layout must contain all of these ids.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mUserSchoolTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'mUserSchoolTextView'", TextView.class);
    target.mEducationTextView = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mEducationTextView'", TextView.class);
    target.mUserMojarTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_mojar, "field 'mUserMojarTextView'", TextView.class);
    // These three views are both fields and click targets, so each is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_user_education_start_time, "field 'mUserEducationStartTimeTextView' and method 'onViewClicked'");
    target.mUserEducationStartTimeTextView = Utils.castView(view, R.id.tv_user_education_start_time, "field 'mUserEducationStartTimeTextView'", TextView.class);
    view2131231274 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_education_end_time, "field 'mUserEducationEndTimeTextView' and method 'onViewClicked'");
    target.mUserEducationEndTimeTextView = Utils.castView(view, R.id.tv_user_education_end_time, "field 'mUserEducationEndTimeTextView'", TextView.class);
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
    target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row containers are only click targets, so no field is set for them.
    view = Utils.findRequiredView(source, R.id.rl_user_school, "method 'onViewClicked'");
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_education, "method 'onViewClicked'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_mojar, "method 'onViewClicked'");
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSmartRefreshLayout = null;
    target.mCommonToolBar = null;
    target.mUserSchoolTextView = null;
    target.mEducationTextView = null;
    target.mUserMojarTextView = null;
    target.mUserEducationStartTimeTextView = null;
    target.mUserEducationEndTimeTextView = null;
    target.mSubmitTextView = null;

    // Listeners are removed so the views no longer reference the activity once the bindings are
    // cleared.
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;

    this.target = null;
  }
}
