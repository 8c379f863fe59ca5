package com.ixdatro.commonlibrary.mvp;

import android.os.Bundle;

/**
 * What every screen supplies to BaseActivity. P is unbounded so screens without a presenter
 * can return Object (null).
 */
public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    /**
     * Called lazily by BaseActivity.getP, not in onCreate.
     */
    P newP();
}
