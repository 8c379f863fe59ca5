/*
 * Connects ResumeConsultantActivity's annotated view fields to the views of its inflated layout
 * and disconnects them again. The constructor looks up each id under source and casts the view to
 * the field's type. unbind nulls the same fields so the activity no longer holds its views.
 */
package com.ixdatro.occupation.ui.activity.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResumeConsultantActivity_ViewBinding<T extends ResumeConsultantActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResumeConsultantActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of a different type, makes the lookup throw, and the quoted
    // description names the field that failed.
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHeadIconImageView = Utils.findRequiredViewAsType(source, R.id.cv_head_icon, "field 'mHeadIconImageView'", CircleImageView.class);
    target.mConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mConsultantName'", TextView.class);
    target.mIsIdentifyTextView = Utils.findRequiredViewAsType(source, R.id.tv_identification, "field 'mIsIdentifyTextView'", TextView.class);
    target.mConsultantMobileTextView = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mConsultantMobileTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;
    target.mSmartRefreshLayout = null;
    target.mHeadIconImageView = null;
    target.mConsultantName = null;
    target.mIsIdentifyTextView = null;
    target.mConsultantMobileTextView = null;
    target.mEmailTextView = null;

    // Clearing target last is what makes the check above fire on any later call.
    this.target = null;
  }
}
