/*
 * Fills a LoginActivity's fields with the views of its layout and sends clicks from six of those
 * views to the activity's onViewClick, then reverses all of it in unbind. The constructor looks up
 * each view by id inside source, casts it to the field's type and assigns it to the target. Each
 * clickable view is also kept in a private field here, so that unbind can detach its listener.
 * Construct it on the UI thread once the layout exists, and call unbind at most once, because a
 * second call throws.
 */
package com.ixdatro.occupation.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;

/**
 * LoginActivity ButterKnife
 *
 */

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null at the end of unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * These six view fields exist only so that unbind can remove the click listeners. Nothing else
   * reads them.
   */
  private View view2131230936;

  private View view2131230926;

  private View view2131231206;

  private View view2131230807;

  private View view2131231254;

  private View view2131231223;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view while it is looked up, cast, stored and given its
    // listener.
    View view;
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mPhoneIcon'", ImageView.class);
    target.mLockImageView = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'mLockImageView'", ImageView.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditText'", EditText.class);
    target.mPassWordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassWordEditText'", EditText.class);
    // Clickable views are first fetched as a plain View, so the same instance receives both the
    // cast field and the listener. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'mClearPhoneImageView' and method 'onViewClick'");
    target.mClearPhoneImageView = Utils.castView(view, R.id.iv_phone_delete, "field 'mClearPhoneImageView'", ImageView.class);
    view2131230936 = view;
    // ButterKnife's debouncing listener drops further clicks on any view using it until the main
    // thread re-enables them. A quick double tap therefore reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, and the activity tells the buttons apart by
        // v.getId().
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_visible, "field 'mIsVisibleImageView' and method 'onViewClick'");
    target.mIsVisibleImageView = Utils.castView(view, R.id.iv_is_visible, "field 'mIsVisibleImageView'", ImageView.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mAgreementTextView' and method 'onViewClick'");
    target.mAgreementTextView = Utils.castView(view, R.id.tv_agreement, "field 'mAgreementTextView'", TextView.class);
    view2131231206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginButton' and method 'onViewClick'");
    target.mLoginButton = Utils.castView(view, R.id.btn_login, "field 'mLoginButton'", Button.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mRegisterTextView' and method 'onViewClick'");
    target.mRegisterTextView = Utils.castView(view, R.id.tv_register, "field 'mRegisterTextView'", TextView.class);
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mForgetPassWordTextView' and method 'onViewClick'");
    target.mForgetPassWordTextView = Utils.castView(view, R.id.tv_forget_password, "field 'mForgetPassWordTextView'", TextView.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reads the target into a local. A null target means the bindings were already cleared, so it
    // throws instead of failing on the nulled view fields below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled, so the activity holds no views afterwards and any later use of
    // them sees null.
    target.mCommonToolBar = null;
    target.mPhoneIcon = null;
    target.mLockImageView = null;
    target.mPhoneEditText = null;
    target.mPassWordEditText = null;
    target.mClearPhoneImageView = null;
    target.mIsVisibleImageView = null;
    target.mAgreementTextView = null;
    target.mLoginButton = null;
    target.mRegisterTextView = null;
    target.mForgetPassWordTextView = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;

    // Cleared last. This is the marker that the check at the top of unbind reads.
    this.target = null;
  }
}
