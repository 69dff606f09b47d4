/*
 * Adapts a Retrofit Callback to a CommandListener. Success forwards the body to the listener.
 * Failure is passed to ErrorMapper, which turns it into a service error when it yields an ApiError
 * and into a network error otherwise.
 */
package br.com.lorvazo.oficial.repository.command;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.error.ErrorMapper;
import br.com.lorvazo.oficial.util.Validators;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommandCallback<T> implements Callback<T> {

  private CommandListener<T> listener;

  /**
   * The listener is checked once here and then held for the callback's whole life, so success and
   * failure use it without checking it again.
   */
  public CommandCallback(@NonNull CommandListener<T> commandListener) {
    Validators.requireNonNull(commandListener, "commandListener");
    listener = commandListener;
  }

  @Override
  public void success(T t, Response response) {
    listener.onSuccess(t);
  }

  @Override
  public void failure(RetrofitError error) {
    ApiError apiError = ErrorMapper.toApiError(error);

    // No service error could be mapped, so report the raw failure
    if (apiError == null) {
      listener.onNetworkError(error);
    } else {
      listener.onServiceError(apiError);
    }
  }
}
