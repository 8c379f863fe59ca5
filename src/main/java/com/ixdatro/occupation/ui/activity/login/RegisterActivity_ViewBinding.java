/*
 * Binds RegisterActivity's views and clicks: the constructor looks up each required view by id in
 * source, casts it and stores it in the target's field, and for the five clickable views installs
 * a listener that forwards to target.onViewClick. Those five views are also kept here so unbind
 * can detach their listeners. unbind clears the target's fields and the listeners, and can run
 * only once.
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
 * Bounding T by RegisterActivity lets the same binding serve any subclass of it.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses a null here to detect a second call.
   */
  protected T target;

  /**
   * This and the next four view fields exist only so unbind can remove the click listeners it
   * installed.
   */
  private View sendCodeClickView;

  private View isPWVisibleClickView;

  private View isAgainPWVisibleClickView;

  private View agreementClickView;

  private View registClickView;

  /**
   * Each lookup fails with its quoted description naming the field, and method for clickable
   * views, if the id is missing or the view has the wrong type.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found once, cast into the target's field, saved for
    // unbind, then given its listener.
    View view;
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mSendCodeTextView' and method 'onViewClick'");
    target.mSendCodeTextView = Utils.castView(view, R.id.tv_send_code, "field 'mSendCodeTextView'", TextView.class);
    sendCodeClickView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Plain input fields use the combined find-and-cast call because they need no listener.
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserNameEditText'", EditText.class);
    target.mPassWordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassWordEditText'", EditText.class);
    target.mValidateCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'mValidateCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_visible, "field 'isPWVisibleImageView' and method 'onViewClick'");
    target.isPWVisibleImageView = Utils.castView(view, R.id.iv_is_visible, "field 'isPWVisibleImageView'", ImageView.class);
    isPWVisibleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mPassWordAgainEditText = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mPassWordAgainEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_visible_again, "field 'isAgainPWVisibleImageView' and method 'onViewClick'");
    target.isAgainPWVisibleImageView = Utils.castView(view, R.id.iv_is_visible_again, "field 'isAgainPWVisibleImageView'", ImageView.class);
    isAgainPWVisibleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mAgreementTextView' and method 'onViewClick'");
    target.mAgreementTextView = Utils.castView(view, R.id.tv_agreement, "field 'mAgreementTextView'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'mRegistButton' and method 'onViewClick'");
    target.mRegistButton = Utils.castView(view, R.id.btn_regist, "field 'mRegistButton'", Button.class);
    registClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;
    target.mPhoneEditText = null;
    target.mSendCodeTextView = null;
    target.mUserNameEditText = null;
    target.mPassWordEditText = null;
    target.mValidateCodeEditText = null;
    target.isPWVisibleImageView = null;
    target.mPassWordAgainEditText = null;
    target.isAgainPWVisibleImageView = null;
    target.mAgreementTextView = null;
    target.mRegistButton = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable after unbinding.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    isPWVisibleClickView.setOnClickListener(null);
    isPWVisibleClickView = null;
    isAgainPWVisibleClickView.setOnClickListener(null);
    isAgainPWVisibleClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    registClickView.setOnClickListener(null);
    registClickView = null;

    // Clearing target last marks the bindings as released for the check above.
    this.target = null;
  }
}
