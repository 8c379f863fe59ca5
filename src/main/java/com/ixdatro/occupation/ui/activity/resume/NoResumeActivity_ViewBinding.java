/*
 * Binds NoResumeActivity's toolbar field to its view on construction and clears it on unbind. A
 * second unbind throws, because target is already null by then.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;

public class NoResumeActivity_ViewBinding<T extends NoResumeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoResumeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks common_tool_bar or if that view is not a CommonToolBar.
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;

    this.target = null;
  }
}
