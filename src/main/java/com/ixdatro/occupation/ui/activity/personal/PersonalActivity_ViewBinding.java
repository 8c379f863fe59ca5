/*
 * Connects a PersonalActivity to its layout. The constructor looks up each required view and
 * assigns the toolbar, the avatar and the four profile text views to the activity's fields. It
 * also gives the avatar, the five rows, the submit view and the logout view a debouncing click
 * listener that forwards to onViewClick. Every clickable view is kept in its own field so unbind
 * can later remove its listener. unbind also clears the activity's fields and can run only once.
 */
package com.ixdatro.occupation.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clicked view, so unbind can detach that view's listener.
   */
  private View view2131231299;

  private View view2131231087;

  private View view2131231094;

  private View view2131231093;

  private View view2131231076;

  private View view2131231081;

  private View view2131231263;

  private View view2131231235;

  @UiThread
  public PersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
    // The avatar is both a bound field and a click source, so it is fetched once with
    // findRequiredView and then cast.
    view = Utils.findRequiredView(source, R.id.user_picture, "field 'mUserPicture' and method 'onViewClick'");
    target.mUserPicture = Utils.castView(view, R.id.user_picture, "field 'mUserPicture'", ImageView.class);
    view2131231299 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClick. Every
    // listener here forwards to that one method, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserSexTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mUserSexTextView'", TextView.class);
    target.mUserBirthdayTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'mUserBirthdayTextView'", TextView.class);
    target.mUserMobileTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserMobileTextView'", TextView.class);
    // Rows that only react to clicks get no activity field, so only this binding keeps a reference
    // to them.
    view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onViewClick'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_sex, "method 'onViewClick'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_secret, "method 'onViewClick'");
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rl_phone is wired like the other rows, and its id reaches onViewClick as well.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClick'");
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_birthday, "method 'onViewClick'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClick'");
    view2131231235 = view;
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
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonToolBar = null;
    target.mUserPicture = null;
    target.mUserNameTextView = null;
    target.mUserSexTextView = null;
    target.mUserBirthdayTextView = null;
    target.mUserMobileTextView = null;

    // Listeners are removed through the stored views, since the click-only rows have no activity
    // field to reach them by.
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;

    // Dropping target last makes any later unbind fail the check above.
    this.target = null;
  }
}
