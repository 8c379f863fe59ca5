/*
 * Connects a ChangeInfoActivity to its layout. The constructor looks up the toolbar, the text
 * field and the submit view, stores them in the activity's fields, and routes submit clicks to
 * onViewClicked through a debouncing listener. unbind undoes this by clearing those fields and the
 * listener, and it may run only once.
 */
package com.ixdatro.occupation.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;

public class ChangeInfoActivity_ViewBinding<T extends ChangeInfoActivity> implements Unbinder {
  protected T target;

  private View view2131231263;

  @UiThread
  public ChangeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mUserInfoNameEditText = Utils.findRequiredViewAsType(source, R.id.et_user_info_name, "field 'mUserInfoNameEditText'", EditText.class);
    // The submit view is fetched once and used both as a field and as the click source, so its
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
    target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
    view2131231263 = view;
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;
    target.mUserInfoNameEditText = null;
    target.mSubmitTextView = null;

    view2131231263.setOnClickListener(null);
    view2131231263 = null;

    this.target = null;
  }
}
