// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use. Adapts a Retrofit 2 result onto a ZendeskCallback: a successful body (optionally turned into
// another type by a RequestExtractor) goes to onSuccess, anything else to onError.
package com.zendesk.service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitZendeskCallbackAdapter<E> implements Callback<E> {

    private final ZendeskCallback callback;
    private final RequestExtractor extractor;

    public RetrofitZendeskCallbackAdapter(ZendeskCallback<E> callback) {
        this.callback = callback;
        this.extractor = null;
    }

    public <F> RetrofitZendeskCallbackAdapter(ZendeskCallback<F> callback, RequestExtractor<E, F> extractor) {
        this.callback = callback;
        this.extractor = extractor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<E> call, Response<E> response) {
        if (callback == null) {
            return;
        }
        if (response.isSuccessful()) {
            E body = response.body();
            callback.onSuccess(extractor != null ? extractor.extract(body) : body);
        } else {
            callback.onError(new ErrorResponseAdapter(response.code() + " " + response.message()));
        }
    }

    @Override
    public void onFailure(Call<E> call, Throwable t) {
        if (callback != null) {
            callback.onError(new ErrorResponseAdapter(t != null ? String.valueOf(t.getMessage()) : "network error"));
        }
    }

    public interface RequestExtractor<E, F> {

        F extract(E rawResponse);
    }
}
