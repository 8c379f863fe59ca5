/*
 * Connects MineResumeActivity's annotated view fields and its download click handler to the views
 * of an inflated layout, and releases them again. The constructor looks up each id in the source
 * view, checks its type and stores it in the target's field; unbind clears all of them. The fields
 * hold nothing until the constructor has run, and unbind can run only once, since a second call
 * throws.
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

public class MineResumeActivity_ViewBinding<T extends MineResumeActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View downLoadView;

  @UiThread
  public MineResumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type makes findRequiredViewAsType
    // throw, and the quoted field name appears in the message.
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
    target.mWorkExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_work_experience, "field 'mWorkExperienceRecycler'", XRecyclerView.class);
    target.mObjectExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_object_experience, "field 'mObjectExperienceRecycler'", XRecyclerView.class);
    target.mEducationExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_education_experience, "field 'mEducationExperienceRecycler'", XRecyclerView.class);
    target.mLanguageRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_language, "field 'mLanguageRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The quoted method name appears in the error message if the download view is missing.
    view = Utils.findRequiredView(source, R.id.tv_down_load, "method 'onViewClick'");
    downLoadView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views once they are unbound.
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

    // Removing the listener breaks the path from the view back to the activity through the
    // anonymous listener that holds target.
    downLoadView.setOnClickListener(null);
    downLoadView = null;

    this.target = null;
  }
}
