/*
 * Binds four views from the inflated layout onto a StartResumeActivity: the toolbar, the real-name
 * text, the user icon and the contact-HR text. The constructor fills the target's fields, and
 * unbind sets them back to null. The target must declare these fields as non-private so this class
 * can assign them.
 */
package com.ixdatro.occupation.ui.activity.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.occupation.R;

public class StartResumeActivity_ViewBinding<T extends StartResumeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StartResumeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_tool_bar, "field 'mCommonToolBar'", CommonToolBar.class);
        target.mRealNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mRealNameTextView'", TextView.class);
        target.mUserIconImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIconImageView'", ImageView.class);
        target.mContactHrTextView = Utils.findRequiredViewAsType(source, R.id.tv_contact_hr, "field 'mContactHrTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCommonToolBar = null;
        target.mRealNameTextView = null;
        target.mUserIconImageView = null;
        target.mContactHrTextView = null;

        this.target = null;
    }
}
