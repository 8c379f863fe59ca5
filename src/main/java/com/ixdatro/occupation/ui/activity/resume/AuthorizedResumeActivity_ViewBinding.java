/*
 * Connects AuthorizedResumeActivity's annotated view fields and its click handler to the views of
 * its inflated layout. The constructor looks up each field's id under source, then finds the
 * agree, refuse and view-resume views and routes their clicks to onViewClick. Those three views
 * are kept in fields so unbind can remove their listeners. unbind nulls every field and listener
 * and can run only once.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuthorizedResumeActivity_ViewBinding<T extends AuthorizedResumeActivity> implements Unbinder {
  protected T target;

  private View tvAgreeView;
  private View tvRefuseView;
  private View tvViewResumeView;

  @UiThread
  public AuthorizedResumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw, naming the field or method
    // from the quoted description.
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
    target.mWorkLifeTextView = Utils.findRequiredViewAsType(source, R.id.tv_work_life, "field 'mWorkLifeTextView'", TextView.class);
    target.mUserAgeTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mUserAgeTextView'", TextView.class);
    target.mUserEduTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'mUserEduTextView'", TextView.class);
    target.mUserIconImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIconImageView'", ImageView.class);
    target.mSpecialTextView = Utils.findRequiredViewAsType(source, R.id.tv_my_special, "field 'mSpecialTextView'", TextView.class);
    target.mAgreementTextView = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mAgreementTextView'", TextView.class);
    target.mHrDesTextView = Utils.findRequiredViewAsType(source, R.id.tv_hr_des, "field 'mHrDesTextView'", TextView.class);
    target.mAuthorizeLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_authorize, "field 'mAuthorizeLinearLayout'", LinearLayout.class);
    // Views that only take a click are looked up as plain View because nothing but a listener is
    // attached to them; a missing one still throws.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClick'");
    tvAgreeView = view;
    // The debouncing listener drops a repeat click that arrives in quick succession after another,
    // which keeps a fast double tap on agree or refuse from reaching onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views forward to the same method, which tells them apart by view id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClick'");
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_resume, "method 'onViewClick'");
    tvViewResumeView = view;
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
    // A second unbind call finds target already null and is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;
    target.mSmartRefreshLayout = null;
    target.mNameTextView = null;
    target.mWorkLifeTextView = null;
    target.mUserAgeTextView = null;
    target.mUserEduTextView = null;
    target.mUserIconImageView = null;
    target.mSpecialTextView = null;
    target.mAgreementTextView = null;
    target.mHrDesTextView = null;
    target.mAuthorizeLinearLayout = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity after unbinding.
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvViewResumeView.setOnClickListener(null);
    tvViewResumeView = null;

    // Cleared last so the null check at the top catches any later call.
    this.target = null;
  }
}
