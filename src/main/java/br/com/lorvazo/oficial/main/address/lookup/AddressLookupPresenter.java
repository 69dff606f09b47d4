/*
 * Connects a LocationInfo model to a LocationView through two paths. showCurrentAddress renders
 * whatever the model already holds. lookupCep sends the code to AddressService, and the callback
 * stores the mapped location in the model before showing it. The model is the state both paths
 * share, so a successful lookup changes what a later showCurrentAddress displays. When a path
 * starts work it calls view.leaveApp first and ends with view.resetApplication, on success and on
 * failure alike.
 */
package br.com.lorvazo.oficial.main.address.lookup;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.helper.Checks;
import br.com.lorvazo.oficial.main.location.LocationInfo;
import br.com.lorvazo.oficial.main.view.location.LocationView;
import br.com.lorvazo.oficial.old.network.NetworkUtil;
import br.com.lorvazo.oficial.repository.api.ApiCallback;
import br.com.lorvazo.oficial.repository.api.address.AddressService;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.mapper.address.AddressMapper;
import br.com.lorvazo.oficial.vo.address.CepVO;

import retrofit.RetrofitError;

public class AddressLookupPresenter implements AddressLookup {
  private LocationInfo model;
  private LocationView view;

  public AddressLookupPresenter(@NonNull LocationInfo registerAddressModel,
                                @NonNull LocationView registerAddressView) {
    Checks.requireNonNull(registerAddressModel, "registerAddressModel");
    Checks.requireNonNull(registerAddressView, "registerAddressView");

    this.model = registerAddressModel;
    this.view = registerAddressView;
  }

  @Override
  public void lookupCep(Context context, String cep) {
    // Without a connection no request is sent and only view.close runs, so the leaveApp and
    // resetApplication pair is never started.
    if (!NetworkUtil.isConnected(context)) {
      view.close();
    } else {
      view.leaveApp();
      new AddressService().findAddress(cep, createCepCallback());
    }
  }

  @Override
  public void showCurrentAddress() {
    view.leaveApp();

    // A stored location takes priority over a label, and a label counts only if it is non-null and
    // non-empty; when neither applies, showEmpty2 is called.
    if (model.getLocation() != null) {
      view.showLocation(model.getLocation());
    } else
    if (model.getLabel() != null && !model.getLabel().isEmpty()) {
      view.showAddress(model.getLabel(), model.getNote());
    } else {
      view.showEmpty2();
    }

    view.resetApplication();
  }

  /**
   * A new callback is built for each lookup, and it reads the model and view fields when the
   * response arrives, not when it is created.
   */
  ApiCallback<CepVO> createCepCallback() {
    return new ApiCallback<CepVO>() {
      @Override
      public void onSuccess(CepVO vo) {
        // A response whose CEP field is null leaves the model unchanged and shows an error instead
        // of a location.
        if (vo.getCep() == null) {
          view.showError();
        } else {
          model.setLocation(AddressMapper.toLocation(vo));

          view.showLocation(model.getLocation());
        }

        view.resetApplication();
      }

      @Override
      public void onNetworkError(RetrofitError error) {
        view.resetApplication();
        view.showError();
      }

      @Override
      public void onServiceError(ApiError apiError) {
        view.resetApplication();
        view.showError();
      }
    };
  }
}
