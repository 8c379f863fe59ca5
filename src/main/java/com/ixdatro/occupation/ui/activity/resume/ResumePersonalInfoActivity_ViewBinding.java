/*
 * Binds ResumePersonalInfoActivity's seven view fields from the root view. It also hooks six
 * clickable views to the activity's single onViewClick handler through DebouncingOnClickListener:
 * the photo and submit views plus four row views that are not activity fields. Each clickable view
 * is stored in its own field so unbind can remove its listener. unbind also nulls the activity's
 * fields and throws if called a second time.
 */
package com.ixdatro.occupation.ui.activity.resume;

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

public class ResumePersonalInfoActivity_ViewBinding<T extends ResumePersonalInfoActivity> implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    protected T target;
    private View userImgClickView;
    private View submitClickView;
    private View nameClickView;
    private View sexClickView;
    private View workYearsClickView;
    private View birthdayClickView;

    @UiThread
    public ResumePersonalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
        // The photo view is both a field and a click source, so it is found once without a type,
        // cast for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_user_img, "field 'mUserPicture' and method 'onViewClick'");
        target.mUserPicture = Utils.castView(view, R.id.iv_user_img, "field 'mUserPicture'", ImageView.class);
        userImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These four text views only display values and get no listener; taps land on the row
        // views bound below.
        target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTextView'", TextView.class);
        target.mUserSexTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mUserSexTextView'", TextView.class);
        target.mUserWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'mUserWorkYear'", TextView.class);
        target.mUserBirthdayTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'mUserBirthdayTextView'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClick'");
        target.mSubmitTextView = Utils.castView(view2, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
        submitClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The row views are stored only here, and only so their listeners can be detached in
        // unbind.
        View view3 = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onViewClick'");
        nameClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            // Every listener calls the same onViewClick, which tells the views apart by view id.
            @Override public void doClick(
                    View p0) {
                target.onViewClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_user_sex, "method 'onViewClick'");
        sexClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rl_user_work_years, "method 'onViewClick'");
        workYearsClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.rl_user_birthday, "method 'onViewClick'");
        birthdayClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call rather than reaching the already-nulled click view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCommonToolBar = null;
        target.mUserPicture = null;
        target.mUserNameTextView = null;
        target.mUserSexTextView = null;
        target.mUserWorkYear = null;
        target.mUserBirthdayTextView = null;
        target.mSubmitTextView = null;

        // Each listener is cleared before its view reference is dropped, so the views no longer
        // point back to the target.
        userImgClickView.setOnClickListener(null);
        userImgClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        nameClickView.setOnClickListener(null);
        nameClickView = null;
        sexClickView.setOnClickListener(null);
        sexClickView = null;
        workYearsClickView.setOnClickListener(null);
        workYearsClickView = null;
        birthdayClickView.setOnClickListener(null);
        birthdayClickView = null;

        this.target = null;
    }
}
