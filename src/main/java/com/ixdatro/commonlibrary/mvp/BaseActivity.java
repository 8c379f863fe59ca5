package com.ixdatro.commonlibrary.mvp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.kit.KnifeKit;
import com.ixdatro.occupation.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of every screen: sets the layout, binds the views, then calls initData.
 * The presenter is created on the first getP() and detached in onDestroy.
 */
public abstract class BaseActivity<P> extends RxAppCompatActivity implements IView<P> {
    // 状态栏颜色，比标题栏 (#2196F3) 稍深
    private static final int STATUS_BAR_COLOR = Color.parseColor("#1976D2");

    protected Activity context;
    private P p;
    private VDelegate vDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView and initData, so subclasses can use it in both.
        context = this;
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up views in the inflated layout. The
        // returned Unbinder is not kept.
        KnifeKit.bind(this);
        // Runs last, so the bound views are ready.
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    protected P getP() {
        if (p == null) {
            // newP may return null for screens without a presenter. Then p stays null and newP
            // runs again on every getP.
            p = newP();
            // Only BasePresent subclasses get the view attached.
            if (p instanceof BasePresent) {
                ((BasePresent<Object>) p).attachV(this);
            }
        }
        return p;
    }

    protected VDelegate getvDelegate() {
        if (vDelegate == null) {
            vDelegate = new VDelegate(this);
        }
        return vDelegate;
    }

    protected RxPermissions getRxPermissions() {
        // Creates a new RxPermissions on every call.
        return new RxPermissions(this);
    }

    /**
     * Colors the status bar to match the toolbar when isColored is true.
     */
    protected void initBar(boolean isColored) {
        if (!isColored) {
            return;
        }
        // setStatusBarColor needs API 21; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar color takes effect only with this flag set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(STATUS_BAR_COLOR);
        }
    }

    /**
     * Sets the title; the left (back) button closes this screen.
     */
    protected void useDefaultToolBar(CommonToolBar toolBar, String title) {
        toolBar.setTitle(title);
        // toolbar_leftButton must exist in the toolbar layout, or this throws
        // NullPointerException.
        toolBar.findViewById(R.id.toolbar_leftButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops the presenter's reference to the destroyed activity; later callbacks see
        // getV() as null.
        if (p instanceof BasePresent) {
            ((BasePresent<?>) p).detachV();
        }
        p = null;
    }
}
