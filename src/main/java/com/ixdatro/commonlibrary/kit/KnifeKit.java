package com.ixdatro.commonlibrary.kit;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * ButterKnife binding entry points.
 */
public class KnifeKit {

    /** Binds an activity's @BindView/@OnClick members. */
    public static Unbinder bind(Object target) {
        // Throws ClassCastException unless target is an Activity.
        return ButterKnife.bind((Activity) target);
    }

    /** Binds target's members to views under source (ViewHolders). */
    public static Unbinder bind(Object target, View source) {
        // For targets that are not activities, such as ViewHolders. source must contain the bound
        // ids.
        return ButterKnife.bind(target, source);
    }
}
