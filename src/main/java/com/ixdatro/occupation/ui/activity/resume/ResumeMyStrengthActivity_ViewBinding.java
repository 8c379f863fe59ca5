/*
 * Wires ResumeMyStrengthActivity's views from a root view into its fields and sends taps on the
 * submit view to its onViewClicked method through a DebouncingOnClickListener. The constructor
 * fills the fields and sets the listener, and unbind later clears both. A second unbind throws
 * instead of repeating the work.
 */
package com.ixdatro.occupation.ui.activity.resume;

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

public class ResumeMyStrengthActivity_ViewBinding<T extends ResumeMyStrengthActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listener; the activity's own mSubmitTextView field is
     * nulled separately.
     */
    private View submitClickView;

    @UiThread
    public ResumeMyStrengthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
        target.mUserStrengthEditText = Utils.findRequiredViewAsType(source, R.id.et_user_strength, "field 'mUserStrengthEditText'", EditText.class);
        target.mStrengthLengthTextView = Utils.findRequiredViewAsType(source, R.id.tv_strength_length, "field 'mStrengthLengthTextView'", TextView.class);
        // The submit view is looked up once without a type so it can serve as both the field value
        // and the click source; a missing id makes the lookup throw with the quoted description.
        View view = Utils.findRequiredView(source, R.id.tv_strength_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
        target.mSubmitTextView = Utils.castView(view, R.id.tv_strength_submit, "field 'mSubmitTextView'", TextView.class);
        submitClickView = view;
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
        // A null target marks a finished unbind, so a second call fails instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCommonToolBar = null;
        target.mUserStrengthEditText = null;
        target.mStrengthLengthTextView = null;
        target.mSubmitTextView = null;

        // Removing the listener drops the view's reference to the target, which the anonymous
        // listener captured.
        submitClickView.setOnClickListener(null);
        submitClickView = null;

        this.target = null;
    }
}
