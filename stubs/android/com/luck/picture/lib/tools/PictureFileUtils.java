package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * Stand-in for PictureSelector's PictureFileUtils: the folder picked images are cached in.
 */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** 应用缓存目录的绝对路径 */
    public static String getDiskCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
