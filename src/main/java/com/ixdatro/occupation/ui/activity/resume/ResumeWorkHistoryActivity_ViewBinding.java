/*
 * Binds ResumeWorkHistoryActivity's annotated view fields and routes five views' clicks to its
 * onViewClicked, as the ButterKnife Unbinder for that activity. The constructor looks each view up
 * in source, assigns it to the activity field, and attaches a DebouncingOnClickListener where a
 * click is bound. Views that have both a field and a click are looked up once and then cast.
 * unbind clears the fields, removes the listeners and drops the target, so it must follow the
 * constructor and run at most once.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.widget.EmojiEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResumeWorkHistoryActivity_ViewBinding<T extends ResumeWorkHistoryActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * These view fields keep each clicked view so that unbind can detach its listener later.
   */
  private View view2131231284;

  private View view2131231283;

  private View view2131231263;

  private View view2131231082;

  private View view2131231089;

  @UiThread
  public ResumeWorkHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so a layout change shows up on binding rather than later.
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mUserCompanyNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_company_name, "field 'mUserCompanyNameTextView'", TextView.class);
    // Found once and used for both the field and the click, so the field and the click listener
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_user_work_start_time, "field 'mUserWorkStartTimeTextView' and method 'onViewClicked'");
    target.mUserWorkStartTimeTextView = Utils.castView(view, R.id.tv_user_work_start_time, "field 'mUserWorkStartTimeTextView'", TextView.class);
    view2131231284 = view;
    // Each listener passes the clicked view to onViewClicked, which switches on its id;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_work_end_time, "field 'mUserWorkEndTimeTextView' and method 'onViewClicked'");
    target.mUserWorkEndTimeTextView = Utils.castView(view, R.id.tv_user_work_end_time, "field 'mUserWorkEndTimeTextView'", TextView.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWorkTimeNext = Utils.findRequiredViewAsType(source, R.id.iv_work_time_next, "field 'ivWorkTimeNext'", ImageView.class);
    target.mPositionTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_position_type, "field 'mPositionTypeTextView'", EmojiEditText.class);
    target.mtUserWorkContentEditText = Utils.findRequiredViewAsType(source, R.id.et_user_work_content, "field 'mtUserWorkContentEditText'", EditText.class);
    target.mContentLengthTextView = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'mContentLengthTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
    target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two container rows get a click listener but no activity field.
    view = Utils.findRequiredView(source, R.id.rl_user_company_name, "method 'onViewClicked'");
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_position_type, "method 'onViewClicked'");
    view2131231089 = view;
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;
    target.mSmartRefreshLayout = null;
    target.mUserCompanyNameTextView = null;
    target.mUserWorkStartTimeTextView = null;
    target.mUserWorkEndTimeTextView = null;
    target.ivWorkTimeNext = null;
    target.mPositionTypeTextView = null;
    target.mtUserWorkContentEditText = null;
    target.mContentLengthTextView = null;
    target.mSubmitTextView = null;

    // Clearing the listeners stops these views from keeping references to the activity after
    // unbinding.
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;

    this.target = null;
  }
}
