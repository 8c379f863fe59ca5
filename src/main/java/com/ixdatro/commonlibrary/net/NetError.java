package com.ixdatro.commonlibrary.net;

/**
 * A failed request; getMessage() is shown to the user.
 */
public class NetError extends Exception {

    public NetError(String message) {
        super(message);
    }

    public NetError(Throwable cause) {
        // Uses a fixed text when the cause has no message; the cause is still kept.
        super(cause.getMessage() != null ? cause.getMessage() : "网络异常", cause);
    }
}
