/*
 * Connects a ResumeWorkExperienceAdapter.ViewHolder to the views inside one list row. The
 * constructor looks up each view by id under source and stores it in the holder's package-visible
 * fields. unbind later sets all those fields back to null. The binding keeps its own reference to
 * the holder, which unbind clears, so the two calls must come in that order and unbind can succeed
 * only once.
 */
package com.ixdatro.occupation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatro.occupation.R;

public class ResumeWorkExperienceAdapter$ViewHolder_ViewBinding<T extends ResumeWorkExperienceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ResumeWorkExperienceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException, naming the field in its message, if the
    // row view lacks the id. Every id looked up here must therefore exist in the inflated row
    // layout.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
    target.mStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTimeTextView'", TextView.class);
    target.mEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeTextView'", TextView.class);
    target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTextView'", TextView.class);
    target.mDesTextView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mDesTextView'", TextView.class);
    target.mNextImageView = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mNextImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call nulled target on its last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.mNameTextView = null;
    target.mStartTimeTextView = null;
    target.mEndTimeTextView = null;
    target.mPositionTextView = null;
    target.mDesTextView = null;
    target.mNextImageView = null;

    this.target = null;
  }
}
