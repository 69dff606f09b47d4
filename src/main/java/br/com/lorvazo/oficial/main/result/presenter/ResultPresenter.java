package br.com.lorvazo.oficial.main.result.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import br.com.lorvazo.oficial.facebook.LoginHandler;
import br.com.lorvazo.oficial.facebook.listener.LoginListener;
import br.com.lorvazo.oficial.main.view.result.RegisterResultView;
import br.com.lorvazo.oficial.old.network.NetworkUtil;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.error.ApiErrorParser;

import retrofit.RetrofitError;

/**
 * Bridges login callbacks from LoginHandler to the result view; onFinish and onCancel do nothing.
 */
public class ResultPresenter implements LoginListener, ResultListener {
  private RegisterResultView view;
  private LoginHandler resultHandler;

  public ResultPresenter(Context context, RegisterResultView registerResultView) {
    view = registerResultView;
    resultHandler = new LoginHandler(context, this);
  }

  @Override
  public void onFragmentReady(Fragment fragment) {
    // When offline the view is closed and login never starts.
    if (!NetworkUtil.isConnected(fragment.getContext())) {
      view.close();
    } else {
      view.leaveApp();
      resultHandler.loginWithFragment(fragment);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Must receive the host's activity results or the login flow never completes.
    resultHandler.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onStart() {
    view.clearError();
  }

  @Override
  public void onFinish() {}

  @Override
  public void onFailure(Exception e) {
    // A parsable RetrofitError is shown as an ApiError; any other exception, including null, goes
    // to the generic path.
    if (e != null && e instanceof RetrofitError) {
      ApiError apiError = ApiErrorParser.toApiError((RetrofitError) e);

      if (apiError != null) {
        view.resetApplication();
        view.showError(apiError);

        return;
      }
    }

    // Reached when e is not a RetrofitError or its body gives no ApiError.
    view.resetApplication();
    view.showError(e);
  }

  @Override
  public void onSuccess() {
    view.resetApplication();
    // The cast picks the Exception overload, since a bare null would be ambiguous.
    view.showError((Exception) null);
  }

  @Override
  public void onCancel() {}
}
