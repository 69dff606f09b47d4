package br.com.lorvazo.oficial.repository.call;

import retrofit.RetrofitError;

/**
 * Represents a synchronous API call.
 *
 * @param <RESULT> The API call result.
 */
public interface ApiCall<RESULT> {
    /**
     * Blocks until the response arrives. Callers must keep it off the main thread and handle
     * RetrofitError.
     */
    RESULT execute() throws RetrofitError;
}
