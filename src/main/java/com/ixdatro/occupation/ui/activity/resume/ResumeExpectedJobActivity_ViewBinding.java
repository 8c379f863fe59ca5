/*
 * Connects the job-intention screen's views and clicks. The constructor finds each required view
 * by id in source and stores it, cast to its type, in the activity's fields. Six clickable views
 * get a DebouncingOnClickListener that forwards to onViewClicked, and those six views are also
 * kept here. unbind detaches the six listeners, clears the activity's fields and drops the target,
 * so a second unbind throws.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.widget.EmojiEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResumeExpectedJobActivity_ViewBinding<T extends ResumeExpectedJobActivity> implements Unbinder {
  protected T target;

  /**
   * Views carrying a click listener, kept so unbind can detach them; two of them also back fields
   * on the activity.
   */
  private View rlExpectedIndustryClickView;

  private View submitClickView;

  private View rlJobHuntingStatusClickView;

  private View rlExpectedPositionClickView;

  private View rlUserWorkCityClickView;

  private View rlUserExpectedSalaryClickView;

  @UiThread
  public ResumeExpectedJobActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws when the id is absent or the view has another type,
    // naming the quoted field, so the layout and the field declarations must agree.
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mJobHuntingStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_job_hunting_status, "field 'mJobHuntingStatusTextView'", TextView.class);
    target.mExpectedPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_expected_position, "field 'mExpectedPositionTextView'", EmojiEditText.class);
    target.mExpectedIndustryTextView = Utils.findRequiredViewAsType(source, R.id.tv_expected_industry, "field 'mExpectedIndustryTextView'", TextView.class);
    // The industry row is both a field and a click target, so it is found once, cast for the
    // field, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_expected_industry, "field 'rlExpectedIndustry' and method 'onViewClicked'");
    target.rlExpectedIndustry = Utils.castView(view, R.id.rl_expected_industry, "field 'rlExpectedIndustry'", RelativeLayout.class);
    rlExpectedIndustryClickView = view;
    // DebouncingOnClickListener ignores a click while an earlier click from any such listener is
    // still being handled, so quick taps on two rows do not both run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserWorkCityTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_work_city, "field 'mUserWorkCityTextView'", TextView.class);
    target.mUserExpectedSalaryTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_expected_salary, "field 'mUserExpectedSalaryTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_job_intension_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
    target.mSubmitTextView = Utils.castView(view, R.id.tv_job_intension_submit, "field 'mSubmitTextView'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has a click handler but no field, so it is found as a plain View without a cast.
    view = Utils.findRequiredView(source, R.id.rl_job_hunting_status, "method 'onViewClicked'");
    rlJobHuntingStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expected_position, "method 'onViewClicked'");
    rlExpectedPositionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_work_city, "method 'onViewClicked'");
    rlUserWorkCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_expected_salary, "method 'onViewClicked'");
    rlUserExpectedSalaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The null check on target turns a second call into an IllegalStateException rather than a
   * silent no-op.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields drops its references to the views, which it would
    // otherwise keep after unbind.
    target.mCommonToolBar = null;
    target.mSmartRefreshLayout = null;
    target.mJobHuntingStatusTextView = null;
    target.mExpectedPositionTextView = null;
    target.mExpectedIndustryTextView = null;
    target.rlExpectedIndustry = null;
    target.mUserWorkCityTextView = null;
    target.mUserExpectedSalaryTextView = null;
    target.mSubmitTextView = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // back into the activity.
    rlExpectedIndustryClickView.setOnClickListener(null);
    rlExpectedIndustryClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    rlJobHuntingStatusClickView.setOnClickListener(null);
    rlJobHuntingStatusClickView = null;
    rlExpectedPositionClickView.setOnClickListener(null);
    rlExpectedPositionClickView = null;
    rlUserWorkCityClickView.setOnClickListener(null);
    rlUserWorkCityClickView = null;
    rlUserExpectedSalaryClickView.setOnClickListener(null);
    rlUserExpectedSalaryClickView = null;

    this.target = null;
  }
}
