// Stand-in for PictureSelector 2 (what it does: see the class comment).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2's PictureSelector: starts a picture pick from an activity and
 * turns the returned Intent into local files. The picked image is copied into
 * getDiskCacheDir()/picture_cache, and that copy is the path, cut path and compress path.
 */
public final class PictureSelector {
    // Application context kept from create(), used to copy the result (obtainMultipleResult has none).
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** 只支持图片 */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** 选择结果；没有结果或复制失败时为空列表 */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Unlike the library, which reads picks from the intent's extras, this gives an empty list
        // unless create() ran earlier in this process.
        if (data == null || data.getData() == null || appContext == null) {
            return result;
        }
        Uri uri = data.getData();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(appContext.getContentResolver().getType(uri));
        File dir = new File(PictureFileUtils.getDiskCacheDir(appContext), "picture_cache");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        dir.mkdirs();
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            return result;
        }
        String path = file.getAbsolutePath();
        result.add(new LocalMedia(path, path, path));
        return result;
    }
}
