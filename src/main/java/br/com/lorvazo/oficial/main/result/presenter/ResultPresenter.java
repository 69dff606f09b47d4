/*
 * Starts a login from a ready fragment and forwards activity results to a FacebookLogin. That
 * FacebookLogin is created with this presenter as its RequestCallback, so outcomes come back into
 * onSuccess, onFailure or onCancel here. Each of those three calls view.resetApplication first,
 * then picks a further view method based on the outcome.
 */
package br.com.lorvazo.oficial.main.result.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import br.com.lorvazo.oficial.facebook.FacebookLogin;
import br.com.lorvazo.oficial.listener.RequestCallback;
import br.com.lorvazo.oficial.main.view.error.ErrorView;
import br.com.lorvazo.oficial.old.network.NetworkUtil;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.error.ErrorMapper;

import retrofit.RetrofitError;

/**
 * Bridges login callbacks from FacebookLogin to the result view; onFinish does nothing and a
 * cancelled login only hides the progress.
 */
public class ResultPresenter implements RequestCallback, ResultListener {
  private ErrorView view;
  private FacebookLogin resultHandler;

  public ResultPresenter(Context context, ErrorView registerResultView) {
    view = registerResultView;
    resultHandler = new FacebookLogin(context, this);
  }

  @Override
  public void onFragmentReady(Fragment fragment) {
    // Offline, only close is called and no login starts.
    if (!NetworkUtil.isConnected(fragment.getContext())) {
      view.close();
    } else {
      view.leaveApp();
      resultHandler.loginWithFragment(fragment);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // All three values are passed unchanged to the login handler.
    resultHandler.handleActivityResult(requestCode, resultCode, data);
  }

  /**
   * Neither onStart nor onFinish changes the view.
   */
  @Override
  public void onStart() {}

  @Override
  public void onFinish() {}

  @Override
  public void onFailure(Exception e) {
    // A RetrofitError that maps to an ApiError goes to setRepository and returns early. Any other
    // case, including a null exception or a RetrofitError with no ApiError, falls through to
    // showError.
    if (e != null && e instanceof RetrofitError) {
      ApiError apiError = ErrorMapper.toApiError((RetrofitError) e);

      if (apiError != null) {
        view.resetApplication();
        view.setRepository(apiError);

        return;
      }
    }

    view.resetApplication();
    view.showError(e);
  }

  @Override
  public void onSuccess() {
    view.resetApplication();
    // clearError is the views' success signal (next screen or profile load).
    view.clearError();
  }

  @Override
  public void onCancel() {
    view.resetApplication();
  }
}
