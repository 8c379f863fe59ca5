package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureMimeType: the media type codes passed to openGallery.
 */
public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
