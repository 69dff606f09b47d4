/*
 * Receives the outcome of one command: a mapped service error, a raw network error, or a success
 * value of type T.
 */
package br.com.lorvazo.oficial.repository.command;

import br.com.lorvazo.oficial.repository.error.ApiError;

import retrofit.RetrofitError;

public interface CommandListener<T> {
  void onServiceError(ApiError apiError);
  void onNetworkError(RetrofitError error);
  void onSuccess(T t);
}
