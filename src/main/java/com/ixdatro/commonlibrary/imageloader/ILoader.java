package com.ixdatro.commonlibrary.imageloader;

import android.widget.ImageView;

/**
 * Image loading used by the screens. url may be an http URL or a local file path.
 */
public interface ILoader {

    /**
     * The argument order differs from loadCircle: target comes first here, url first there.
     */
    void loadNet(ImageView target, String url, Options options);

    /** Loads the image cropped to a circle. */
    void loadCircle(String url, ImageView target, Options options);

    /**
     * Resource ids for the placeholder and error images. Null Options means neither is shown.
     */
    class Options {
        public int loadingResId;
        public int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
