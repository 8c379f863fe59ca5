/*
 * Shows a web page inside the app. launch packs a url, title and share flag into a Bundle, and
 * initData reads them back together with a stored employee id, sets up the toolbar and calls
 * setWebView. setWebView configures the settings, attaches view, chrome and download clients,
 * loads the url and exposes a script object named Employee. The view client records each page's
 * host in pageHost as loading starts, and the script object compares that host with the host of
 * the starting url to decide whether to return the employee id or -1. The back key and the
 * toolbar's left button walk back through WebView history before closing the screen.
 */
package com.ixdatro.occupation.ui.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdatro.commonlibrary.base.CommonToolBar;
import com.ixdatro.commonlibrary.cache.SharedPref;
import com.ixdatro.commonlibrary.mvp.BaseActivity;
import com.ixdatro.commonlibrary.router.Router;
import com.ixdatro.occupation.R;
import com.ixdatro.occupation.utils.StringUtil;

public class WebAct extends BaseActivity {
    @BindView(R.id.common_tool_bar)
    CommonToolBar mCommonToolBar;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * Taken from the launching Bundle; it is the first page loaded and the reference host that
     * getEmployeeId compares against.
     */
    private String url;
    private String mTitle;
    /**
     * Only decides whether the toolbar's right text is shown.
     */
    private boolean isShare;
    private GestureDetector gestureDetector;
    private String imgurl;
    /**
     * Read with a default of -1, so a missing stored value gives scripts the same -1 a page on
     * another host receives.
     */
    private int employeeId;
    // Host of the page being shown; only the host this screen was opened on may read the employee id
    private volatile String pageHost;
    private int downX;
    private int downY;
    // URLs with this prefix are handed to an external viewer
    private String APP_SCHEME = "download:";

    @Override
    public void initData(Bundle savedInstanceState) {
        // The screen must be started with extras, as launch does; a null bundle would fail on the
        // next line.
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");
        mTitle = bundle.getString("title");
        isShare = bundle.getBoolean("isShare",false);
        employeeId = SharedPref.getInstance(context).getInt("employeeId",-1);
        initBar(true);
        // A passed title is shown in black and stays fixed; without one, onReceivedTitle fills the
        // title from the page.
        if(StringUtil.isNotEmpty(mTitle,true)){
            mCommonToolBar.getToolbar_title().setText(mTitle);
            mCommonToolBar.getToolbar_title().setTextColor(Color.BLACK);
        }

        if(isShare){
            getvDelegate().visible(true, mCommonToolBar.getToolbar_rightText());
        }else{
            getvDelegate().gone(true, mCommonToolBar.getToolbar_rightText());
        }
        // With an empty url only a toast is shown, and setWebView never runs, so no clients or
        // Employee object are attached.
        if (StringUtil.isNotEmpty(url, true)) {
            setWebView(url);
        } else {
            getvDelegate().toastShort("您访问的地址有误");
        }
    }

    /**
     * Applies every setting before attaching the clients, then loads the url, and then attaches
     * the download listener and the Employee script object.
     */
    private void setWebView(String url) {
        WebSettings wSet = mWebView.getSettings();
        //将图片调整到适合webView的显示范围大小（方法一）
        wSet.setUseWideViewPort(true);
        //将图片调整到适合webView的显示范围大小（方法二）
        wSet.setLoadWithOverviewMode(true);
        wSet.setDefaultTextEncodingName("utf-8");//设置默认为utf-8
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 设置可以支持缩放
        wSet.setSupportZoom(true);
        wSet.setBuiltInZoomControls(true); // 设置出现缩放工具
        wSet.setDisplayZoomControls(false);//不显示webview缩放按钮
        // Images load automatically only from KitKat up; on older versions automatic loading is
        // switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wSet.setLoadsImagesAutomatically(true);
        } else {
            wSet.setLoadsImagesAutomatically(false);
        }
        wSet.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop up, resources loaded over http are allowed on pages served over https.
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wSet.setAllowFileAccess(true); // 允许访问文件
        wSet.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        wSet.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        // JavaScript must be on for page scripts and for the Employee object to be callable.
        wSet.setJavaScriptEnabled(true);

        saveData(wSet);
        newWin(wSet);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String request_url) {
                // Returning true for every url means the WebView never follows a navigation by
                // itself. Prefixed urls go to another app as a browsable ACTION_VIEW intent with
                // component and selector cleared, so the system resolves the handler from the
                // intent alone. All other urls are reloaded into this same view through loadUrl.
                if (request_url.startsWith(APP_SCHEME)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request_url.substring(APP_SCHEME.length())));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                    startActivity(intent);
                } else {
                    mWebView.loadUrl(request_url);
                }
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The host is captured at the start of each load, so it already reflects a new
                // page before that page's scripts run.
                pageHost = Uri.parse(url).getHost();
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The second left button, which closes the screen, is shown only once there is
                // history to go back through.
                if (mWebView.canGoBack()) {
                    getvDelegate().visible(true, mCommonToolBar.getToolbarLeftTwoButton());
                } else {
                    getvDelegate().gone(true, mCommonToolBar.getToolbarLeftTwoButton());
                }
            }
        });

        // webview的控制类
        mWebView.setWebChromeClient(new WebChromeClient() {
            // 重写webview的进度条
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; a later load reporting less than 100 makes it visible
                // again before its progress is updated.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // 重写webview的标题
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This runs only when no title was passed in. Page titles are cut to four
                // characters, so a seven-character title shows only its first four.
                if (!StringUtil.isNotEmpty(mTitle, true)) {
                    if (StringUtil.isNotEmpty(title, true)) {
                        mCommonToolBar.getToolbar_title().setText(title.length() > 4 ? title.substring(0, 4) : title);// 设置标题等于webviwe的标题
                    }
                }
            }

            // 重写webview的 定位监听
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // The user's choice is passed to the callback with retain set to false, so the
                // answer is not remembered for that origin.
                new MaterialDialog.Builder(context)
                        .content("是否允许 " + origin + " 获取您的位置")
                        .positiveText("允许")
                        .negativeText("拒绝")
                        .onPositive((dialog, which) -> callback.invoke(origin, true, false))
                        .onNegative((dialog, which) -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // 新窗口请求复用当前的WebView
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // Hands the current mWebView back through the transport, so a new-window request
                // loads into this same view; returning true reports that the window was provided.
                WebView.WebViewTransport transport =
                        (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(mWebView);
                resultMsg.sendToTarget();
                return true;
            }

            public void onExceededDatabaseQuota(String url,
                                                String databaseIdentifier, long currentQuota,
                                                long estimatedSize, long totalUsedQuota,
                                                WebStorage.QuotaUpdater quotaUpdater) {
                // Each time the quota is exceeded, the new quota is set to twice the size the page
                // estimated, for example 2 MB for an estimate of 1 MB.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }
        });
        mWebView.loadUrl(url);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Only urls ending in .apk are handed to a browsable ACTION_VIEW intent; no action
                // is taken here for other downloads.
                if (url.endsWith(".apk")) {   //以.apk结尾的下载list
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                    startActivity(intent);  //跳转到浏览器下载
                }
            }
        });

        // 向页面脚本提供员工id (pages of other hosts get -1)
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public int getEmployeeId() {
                // Returns the id only when the current page host exactly equals the host of the
                // starting url, compared as plain strings. A subdomain therefore counts as a
                // different host, and two null hosts count as equal under TextUtils.equals. For
                // example, a screen opened on host H that has navigated to host G gives -1.
                return TextUtils.equals(pageHost, Uri.parse(url).getHost()) ? employeeId : -1;
            }
        }, "Employee");
    }


    /**
     * Never reads pages from the HTTP cache, but keeps DOM storage, the database and the
     * application cache enabled, with the application cache stored in the app's cache directory.
     */
    private void saveData(WebSettings webSettings) {
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //开启Application Cache功能
        webSettings.setAppCacheEnabled(true);
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        //设置Application Caches缓存目录
        webSettings.setAppCachePath(cacheDirPath);
    }

    private void newWin(WebSettings wSet) {
        // With multiple windows off, window.open loads in place; scripts may still open windows
        // without a user gesture.
        wSet.setSupportMultipleWindows(false);
        wSet.supportMultipleWindows();
        wSet.setJavaScriptCanOpenWindowsAutomatically(true); // 页面弹窗功能设置
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * The Bundle keys used here must match the ones initData reads.
     */
    public static void launch(Activity activity, String url, String title, boolean isShare) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isShare",isShare);
        Router.newIntent(activity).data(bundle).to(WebAct.class).launch();
    }

    @OnClick({R.id.toolbar_leftButton, R.id.toolbar_leftTwoButton, R.id.toolbar_rightText})
    public void onClickEvent(View view) {
        // The left button steps back through history and closes the screen only when there is none
        // left; the second left button always closes; the right text has no action.
        switch (view.getId()) {
            case R.id.toolbar_leftButton:
                if (mWebView.canGoBack()) {
                    mWebView.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
                break;
            case R.id.toolbar_leftTwoButton:
                finish();
                break;
            case R.id.toolbar_rightText:
                break;
        }
    }

    // 设置回退
    // 覆写Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled, by going back through history or closing the
        // screen; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

}
