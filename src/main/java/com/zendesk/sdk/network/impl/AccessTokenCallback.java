package com.zendesk.sdk.network.impl;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

/**
 * Callback for one step of a chain of calls: the step's success is handled by the subclass, while
 * an error is passed straight on to the outer callback, if there is one.
 */
abstract class AccessTokenCallback<E> extends ZendeskCallback<E> {

    private final ZendeskCallback callback;

    AccessTokenCallback(ZendeskCallback callback) {
        this.callback = callback;
    }

    @Override
    public abstract void onSuccess(E result);

    @Override
    public void onError(ErrorResponse error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
