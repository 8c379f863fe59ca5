package com.ixdatro.commonlibrary.net;

/**
 * Hook type a NetProvider may return from configHandler(); the app returns null.
 */
public interface RequestHandler {
}
