package com.ixdatro.commonlibrary.imageloader;

/**
 * Gives the app's image loader.
 */
public class ILFactory {
    /**
     * GlideLoader has no fields, so one instance serves every caller.
     */
    private static final ILoader loader = new GlideLoader();

    public static ILoader getLoader() {
        return loader;
    }
}
