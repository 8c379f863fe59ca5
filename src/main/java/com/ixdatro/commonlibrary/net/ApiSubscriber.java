package com.ixdatro.commonlibrary.net;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber for API calls: every error becomes a NetError, which the registered provider may
 * handle; otherwise onFail receives it.
 */
public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        // An existing NetError passes through unchanged, so onFail gets its original message.
        NetError error = e instanceof NetError ? (NetError) e : new NetError(e);
        NetProvider provider = XApi.getProvider();
        // With no provider registered, onFail always runs.
        if (provider == null || !provider.handleError(error)) {
            onFail(error);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
