package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig: selection mode constants.
 */
public final class PictureConfig {
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
