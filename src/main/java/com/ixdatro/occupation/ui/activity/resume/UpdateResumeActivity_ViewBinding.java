/*
 * Wires an UpdateResumeActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also routes clicks on eight views
 * to the activity's single onViewClicked handler, which tells them apart by the view it receives.
 * Those eight clickable views are kept in fields here so that unbind can later detach their
 * listeners. unbind must be called once, after the constructor; it nulls every field it set and
 * clears target, so a second call throws.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T accepts UpdateResumeActivity or any subclass of it, and target holds that activity from
 * construction until unbind.
 */
public class UpdateResumeActivity_ViewBinding<T extends UpdateResumeActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held by the binding rather than the activity, so that unbind can
   * remove the listeners it attached.
   */
  private View rlEditUserInfoView;

  private View llMySpecialView;

  private View rlHuntingJobStatusView;

  private View rlExpectedJobView;

  private View tvAddWorkExperienceView;

  private View tvAddObjectExperienceView;

  private View tvAddEducationExperienceView;

  private View tvAddLanguageView;

  /**
   * Each findRequiredViewAsType or findRequiredView call throws if the id is absent from source,
   * and the typed form also throws if the view is not of the given class. The quoted string names
   * the field or method in that error, so a layout lacking any of these ids fails here instead of
   * leaving a null field behind.
   */
  @UiThread
  public UpdateResumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for each clickable view before that view is copied into its own
    // field.
    View view;
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
    target.mWorkLifeTextView = Utils.findRequiredViewAsType(source, R.id.tv_work_life, "field 'mWorkLifeTextView'", TextView.class);
    target.mUserAgeTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mUserAgeTextView'", TextView.class);
    target.mUserEducationTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'mUserEducationTextView'", TextView.class);
    target.mUserIconImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIconImageView'", ImageView.class);
    target.mMySpecialTextView = Utils.findRequiredViewAsType(source, R.id.tv_my_special, "field 'mMySpecialTextView'", TextView.class);
    target.mHuntingStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_hunting_status, "field 'mHuntingStatusTextView'", TextView.class);
    target.mExpectedPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_expected_position, "field 'mExpectedPositionTextView'", TextView.class);
    target.mExpectedSalaryTextView = Utils.findRequiredViewAsType(source, R.id.tv_expected_salary, "field 'mExpectedSalaryTextView'", TextView.class);
    target.mWorkCityTextView = Utils.findRequiredViewAsType(source, R.id.tv_work_city, "field 'mWorkCityTextView'", TextView.class);
    target.mHopeIndustryTextView = Utils.findRequiredViewAsType(source, R.id.tv_hope_industry, "field 'mHopeIndustryTextView'", TextView.class);
    // Three of the lists are bound as XRecyclerView while the language list is a plain
    // RecyclerView, so the class passed must match the widget declared in the layout.
    target.mWorkExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_work_experience, "field 'mWorkExperienceRecycler'", XRecyclerView.class);
    target.mObjectExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_object_experience, "field 'mObjectExperienceRecycler'", XRecyclerView.class);
    target.mEducationExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_education_experience, "field 'mEducationExperienceRecycler'", XRecyclerView.class);
    target.mLanguageRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_language, "field 'mLanguageRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEditImageView = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditImageView'", ImageView.class);
    // Each of the following blocks repeats the same three steps: find the view, remember it in a
    // field, and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_edit_user_info, "method 'onViewClicked'");
    rlEditUserInfoView = view;
    // DebouncingOnClickListener drops a click that arrives right after one has just been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the final constructor parameter rather than this.target, so it keeps
        // its own reference to the activity until unbind detaches it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_special, "method 'onViewClicked'");
    llMySpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hunting_job_status, "method 'onViewClicked'");
    rlHuntingJobStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expected_job, "method 'onViewClicked'");
    rlExpectedJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_work_experience, "method 'onViewClicked'");
    tvAddWorkExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_object_experience, "method 'onViewClicked'");
    tvAddObjectExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_education_experience, "method 'onViewClicked'");
    tvAddEducationExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_language, "method 'onViewClicked'");
    tvAddLanguageView = view;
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
    // A second call finds target already cleared and throws instead of dereferencing the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;
    target.mNameTextView = null;
    target.mWorkLifeTextView = null;
    target.mUserAgeTextView = null;
    target.mUserEducationTextView = null;
    target.mUserIconImageView = null;
    target.mMySpecialTextView = null;
    target.mHuntingStatusTextView = null;
    target.mExpectedPositionTextView = null;
    target.mExpectedSalaryTextView = null;
    target.mWorkCityTextView = null;
    target.mHopeIndustryTextView = null;
    target.mWorkExperienceRecycler = null;
    target.mObjectExperienceRecycler = null;
    target.mEducationExperienceRecycler = null;
    target.mLanguageRecycler = null;
    target.mSmartRefreshLayout = null;
    target.mEditImageView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and the view would otherwise keep it reachable.
    rlEditUserInfoView.setOnClickListener(null);
    rlEditUserInfoView = null;
    llMySpecialView.setOnClickListener(null);
    llMySpecialView = null;
    rlHuntingJobStatusView.setOnClickListener(null);
    rlHuntingJobStatusView = null;
    rlExpectedJobView.setOnClickListener(null);
    rlExpectedJobView = null;
    tvAddWorkExperienceView.setOnClickListener(null);
    tvAddWorkExperienceView = null;
    tvAddObjectExperienceView.setOnClickListener(null);
    tvAddObjectExperienceView = null;
    tvAddEducationExperienceView.setOnClickListener(null);
    tvAddEducationExperienceView = null;
    tvAddLanguageView.setOnClickListener(null);
    tvAddLanguageView = null;

    // Clearing target last marks the binding as spent for the check at the top of this method.
    this.target = null;
  }
}
