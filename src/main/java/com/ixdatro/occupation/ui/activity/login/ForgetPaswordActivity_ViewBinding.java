/*
 * Connects the activity's fields and click handling to the layout. The constructor looks up each
 * required view by id, stores it in the matching activity field, and gives four views a debouncing
 * listener that forwards to onViewClick. It keeps those four views so unbind can detach their
 * listeners, then nulls every bound field and its own target. unbind works only once, and a second
 * call throws IllegalStateException.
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

public class ForgetPaswordActivity_ViewBinding<T extends ForgetPaswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove these click listeners; set in the constructor and nulled in
   * unbind.
   */
  private View sendCodeClick;
  private View passwordVisibleClick;
  private View agreementClick;
  private View forgetPasswordClick;

  @UiThread
  public ForgetPaswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditText'", EditText.class);
    View view;
    // Views that are both a field and a click target are found once, then cast for the field, so
    // the same View also carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mSendCodeTextView' and method 'onViewClick'");
    target.mSendCodeTextView = Utils.castView(view, R.id.tv_send_code, "field 'mSendCodeTextView'", TextView.class);
    sendCodeClick= view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has run
    // once since the last one, so a fast double tap on send-code or submit reaches onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPassWordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassWordEditText'", EditText.class);
    target.mValidateCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'mValidateCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_visible, "field 'isPWVisibleImageView' and method 'onViewClick'");
    target.isPWVisibleImageView = Utils.castView(view, R.id.iv_is_visible, "field 'isPWVisibleImageView'", ImageView.class);
    passwordVisibleClick= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mAgreementTextView' and method 'onViewClick'");
    target.mAgreementTextView = Utils.castView(view, R.id.tv_agreement, "field 'mAgreementTextView'", TextView.class);
    agreementClick= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'mForgetPasswordButton' and method 'onViewClick'");
    target.mForgetPasswordButton = Utils.castView(view, R.id.btn_forget_password, "field 'mForgetPasswordButton'", Button.class);
    forgetPasswordClick= view;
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
    // Throws when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;
    target.mPhoneEditText = null;
    target.mSendCodeTextView = null;
    target.mPassWordEditText = null;
    target.mValidateCodeEditText = null;
    target.isPWVisibleImageView = null;
    target.mAgreementTextView = null;
    target.mForgetPasswordButton = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    sendCodeClick.setOnClickListener(null);
    sendCodeClick= null;
    passwordVisibleClick.setOnClickListener(null);
    passwordVisibleClick= null;
    agreementClick.setOnClickListener(null);
    agreementClick= null;
    forgetPasswordClick.setOnClickListener(null);
    forgetPasswordClick= null;

    this.target = null;
  }
}
