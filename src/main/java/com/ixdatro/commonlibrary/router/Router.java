/*
 * A fluent builder that collects a target class, extras and an optional request code, then starts
 * that activity from the activity it was created with. Each setter returns the same Router, so the
 * calls chain in any order before launch.
 */
package com.ixdatro.commonlibrary.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Builds and starts an Intent from an activity:
 * Router.newIntent(activity).to(X.class).putInt(...).launch().
 */
public class Router {
    private final Activity from;
    private Class<?> to;
    private final Bundle extras = new Bundle();
    /**
     * -1 means no result is wanted; launch treats any negative value the same way.
     */
    private int requestCode = -1;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> clazz) {
        to = clazz;
        return this;
    }

    public Router putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Router data(Bundle data) {
        if (data != null) {
            // Keys already present are overwritten by the bundle's values, and later put calls
            // overwrite these in turn.
            extras.putAll(data);
        }
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Uses startActivityForResult when a request code was set. */
    public void launch() {
        // to(...) must have been called first, because the Intent's target component is built from
        // that class.
        Intent intent = new Intent(from, to);
        intent.putExtras(extras);
        if (requestCode >= 0) {
            from.startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
    }
}
