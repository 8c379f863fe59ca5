/*
 * Connects the activity's annotated fields and click handler to views found under the given root
 * view. The constructor looks up each required view and casts it into the matching activity field.
 * It also attaches a DebouncingOnClickListener to five clickable views, each forwarding to
 * onViewClicked. Those five views are kept in the view2131 fields so unbind can detach their
 * listeners. unbind must follow construction and run only once: it clears the activity fields and
 * listeners, then drops target, so a second call throws IllegalStateException.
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

public class ResumeProjectExperienceActivity_ViewBinding<T extends ResumeProjectExperienceActivity> implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Held only so unbind can remove the listener the constructor set; the four fields below serve
     * the same purpose.
     */
    private View view2131231251;

    private View view2131231249;

    private View view2131231263;

    private View view2131231090;

    private View view2131231088;

    @UiThread
    public ResumeProjectExperienceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the view is missing or
        // has another type, so a layout lacking any of these ids cannot bind.
        target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
        target.mUserProjectNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_project_name, "field 'mUserProjectNameTextView'", TextView.class);
        // A view that is both a field and a click target is found once, then cast into the field
        // and given its listener.
        view = Utils.findRequiredView(source, R.id.tv_project_start_time, "field 'mProjectStartTimeTextView' and method 'onViewClicked'");
        target.mProjectStartTimeTextView = Utils.castView(view, R.id.tv_project_start_time, "field 'mProjectStartTimeTextView'", TextView.class);
        view2131231251 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, on
        // top of the isFastClick check the activity makes for submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_end_time, "field 'mProjectEndTimeTextView' and method 'onViewClicked'");
        target.mProjectEndTimeTextView = Utils.castView(view, R.id.tv_project_end_time, "field 'mProjectEndTimeTextView'", TextView.class);
        view2131231249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_project_position, "field 'mPositionTextView'", TextView.class);
        target.mProjectIntroduceEditText = Utils.findRequiredViewAsType(source, R.id.et_project_introduce, "field 'mProjectIntroduceEditText'", EditText.class);
        target.mContentLengthTextView = Utils.findRequiredViewAsType(source, R.id.tv_introduce_length, "field 'mContentLengthTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
        target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
        view2131231263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two rows have no field and are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.rl_user_project_name, "method 'onViewClicked'");
        view2131231090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_position, "method 'onViewClicked'");
        view2131231088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, since target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCommonToolBar = null;
        target.mUserProjectNameTextView = null;
        target.mProjectStartTimeTextView = null;
        target.mProjectEndTimeTextView = null;
        target.mPositionTextView = null;
        target.mProjectIntroduceEditText = null;
        target.mContentLengthTextView = null;
        target.mSubmitTextView = null;

        // Detaching the listeners stops the views from holding on to the activity through them
        // after unbind.
        view2131231251.setOnClickListener(null);
        view2131231251 = null;
        view2131231249.setOnClickListener(null);
        view2131231249 = null;
        view2131231263.setOnClickListener(null);
        view2131231263 = null;
        view2131231090.setOnClickListener(null);
        view2131231090 = null;
        view2131231088.setOnClickListener(null);
        view2131231088 = null;

        this.target = null;
    }
}
