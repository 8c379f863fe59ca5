/*
 * Butter Knife binding for the language skill row holder. The constructor finds the skill text and
 * the delete icon by id in the row view and assigns them to the holder, and the lookup fails if
 * either is missing or has the wrong type. unbind nulls both fields and drops the holder, so a
 * second call finds no target and throws IllegalStateException.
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

public class LanguageSkillAdapter$ViewHolder_ViewBinding<T extends LanguageSkillAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LanguageSkillAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mSkillTextView = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'mSkillTextView'", TextView.class);
    target.mDeleteImageView = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSkillTextView = null;
    target.mDeleteImageView = null;

    this.target = null;
  }
}
