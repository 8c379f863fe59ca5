/*
 * Butter Knife binding for the project experience row holder. The constructor finds seven views by
 * id in the row view, the root as a plain View and the other six as TextView or ImageView, and
 * stores them on the holder. A missing id or a wrong type makes the lookup fail at once. unbind
 * clears all seven fields and the target, and a second call throws IllegalStateException.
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

public class ResumeProjectExperienceAdapter$ViewHolder_ViewBinding<T extends ResumeProjectExperienceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ResumeProjectExperienceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The root is bound as a plain View because the adapter only attaches a click listener to it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.mNameTextView = null;
    target.mStartTimeTextView = null;
    target.mEndTimeTextView = null;
    target.mPositionTextView = null;
    target.mDesTextView = null;
    target.mNextImageView = null;

    // Clearing the target is what makes a repeated unbind throw.
    this.target = null;
  }
}
