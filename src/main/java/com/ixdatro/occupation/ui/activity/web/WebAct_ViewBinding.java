/*
 * Binds WebAct's toolbar, WebView and progress bar fields from the layout, and sends clicks on
 * three toolbar controls to onClickEvent through debouncing listeners. unbind reverses this once
 * by detaching the listeners and nulling the fields, and it throws if called again.
 */
package com.ixdatro.occupation.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;

public class WebAct_ViewBinding<T extends WebAct> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here only so that unbind can detach their listeners.
   */
  private View toolbarLeftButtonView;

  private View toolbarLeftTwoButtonView;

  private View toolbarRightTextView;

  /**
   * Throws if any of these ids is missing from source or, for the typed lookups, if the view has
   * the wrong class.
   */
  @UiThread
  public WebAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    // All three controls share onClickEvent, which tells them apart by view id, and each listener
    // ignores a click arriving right after a handled one.
    view = Utils.findRequiredView(source, R.id.toolbar_leftButton, "method 'onClickEvent'");
    toolbarLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_leftTwoButton, "method 'onClickEvent'");
    toolbarLeftTwoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_rightText, "method 'onClickEvent'");
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;
    target.mWebView = null;
    target.myProgressBar = null;

    // Listeners are removed before the references are dropped, because each one holds the
    // activity.
    toolbarLeftButtonView.setOnClickListener(null);
    toolbarLeftButtonView = null;
    toolbarLeftTwoButtonView.setOnClickListener(null);
    toolbarLeftTwoButtonView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;

    this.target = null;
  }
}
