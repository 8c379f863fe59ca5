// Stand-in for UpdateAppUtils 2 (what it does: see the class comment).
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.UiConfig;
import model.UpdateConfig;

/**
 * Stand-in for UpdateAppUtils 2: update() asks the user in a dialog on the current activity;
 * "立即更新" downloads apkUrl in the background into <files dir>/update/<apkSaveName>.apk and
 * opens it with the package installer through UpdateFileProvider. The Application and the
 * current activity come from UpdateFileProvider (declared in the manifest), as nothing passes a
 * Context here.
 */
public class UpdateAppUtils {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    /** Authority of UpdateFileProvider: package name + this suffix (see AndroidManifest.xml). */
    private static final String AUTHORITY_SUFFIX = ".updatefileprovider";

    private static UpdateAppUtils instance;
    private static Application application;
    private static Activity currentActivity;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private CharSequence updateContent;
    private CharSequence updateTitle;
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();

    public static UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    /** Called once by UpdateFileProvider at process start; tracks the resumed activity. */
    static void attach(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils updateTitle(CharSequence updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /** 删除以前下载的安装包 */
    public void deleteInstalledApk() {
        File[] files = apkDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(".apk")) {
                file.delete();
            }
        }
    }

    /** 弹出更新对话框；没有前台界面时不弹 */
    public void update() {
        Activity activity = currentActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final String url = apkUrl;
        final File apk = new File(apkDir(), updateConfig.getApkSaveName() + ".apk");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(updateTitle)
                .setMessage(updateContent)
                .setPositiveButton("立即更新", (dialog, which) -> download(url, apk))
                .setNegativeButton("取消", null);
        if (uiConfig != null && uiConfig.getUpdateLogoImgRes() != null) {
            builder.setIcon(uiConfig.getUpdateLogoImgRes());
        }
        builder.show();
    }

    private static File apkDir() {
        File base = application.getExternalFilesDir(null);
        if (base == null) {
            base = application.getFilesDir();
        }
        return new File(base, "update");
    }

    private void download(final String url, final File apk) {
        Toast.makeText(application, "正在下载更新", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            final boolean saved = save(url, apk);
            mainHandler.post(() -> {
                if (saved) {
                    install(apk);
                } else {
                    Toast.makeText(application, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private static boolean save(String url, File apk) {
        HttpURLConnection connection = null;
        try {
            apk.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            apk.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void install(File apk) {
        Uri uri = FileProvider.getUriForFile(application, application.getPackageName() + AUTHORITY_SUFFIX, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, APK_TYPE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        application.startActivity(intent);
    }
}
