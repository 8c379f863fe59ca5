package com.ixdatro.commonlibrary.mvp;

/**
 * Base presenter: holds the attached view (the activity) between getP() and onDestroy.
 */
public class BasePresent<V> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    /**
     * null before attachV and after detachV; check it in asynchronous callbacks.
     */
    protected V getV() {
        return v;
    }
}
