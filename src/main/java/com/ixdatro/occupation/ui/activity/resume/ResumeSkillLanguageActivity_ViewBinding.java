/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor finds
 * each required view by id and stores it in the matching activity field. It attaches debouncing
 * click listeners that send three views to onViewClick and keeps those views so the listeners can
 * be removed later. unbind clears the fields and listeners and may run only once, because it nulls
 * target and a second call throws IllegalStateException.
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

public class ResumeSkillLanguageActivity_ViewBinding<T extends ResumeSkillLanguageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View viewSubmit;
  private View viewLanguageType;
  private View viewSkillLevel;

  @UiThread
  public ResumeSkillLanguageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong view type; the quoted text names the field in
    // that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mLanguageTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_language_type, "field 'mLanguageTypeTextView'", TextView.class);
    target.mSkillLevelTextView = Utils.findRequiredViewAsType(source, R.id.tv_skill_level, "field 'mSkillLevelTextView'", TextView.class);

    // The submit view is both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClick'");
    target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
    viewSubmit = view;
    // ButterKnife's debouncing listener ignores further clicks that come in right after one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    // The two row views get only a click listener and are not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.rl_language_type, "method 'onViewClick'");
    viewLanguageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_skill_level, "method 'onViewClick'");
    viewSkillLevel = view;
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
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references keeps the activity from holding views after unbinding.
    target.mSmartRefreshLayout = null;
    target.mCommonToolBar = null;
    target.mLanguageTypeTextView = null;
    target.mSkillLevelTextView = null;
    target.mSubmitTextView = null;


    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLanguageType.setOnClickListener(null);
    viewLanguageType = null;
    viewSkillLevel.setOnClickListener(null);
    viewSkillLevel = null;

    // Marks these bindings as cleared, so a repeated unbind fails at the check above.
    this.target = null;
  }
}
