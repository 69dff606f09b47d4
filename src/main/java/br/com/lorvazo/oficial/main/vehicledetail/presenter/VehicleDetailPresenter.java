/*
 * Loads one vehicle's short detail for a ShortDetailView. load checks connectivity, shows loading
 * and runs VehicleDetailShortLoaderImpl on a new thread, passing this presenter as the listener. A
 * successful result is stored in the VehicleSummary model and then shown from there. A network
 * error shows the empty state, and a service error is passed to the view.
 */
package br.com.lorvazo.oficial.main.vehicledetail.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.main.summary.VehicleSummary;
import br.com.lorvazo.oficial.main.view.review.ShortDetailView;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.vehicle.load.VehicleDetailShortListener;
import br.com.lorvazo.oficial.repository.vehicle.load.VehicleDetailShortLoader;
import br.com.lorvazo.oficial.repository.vehicle.load.VehicleDetailShortLoaderImpl;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import retrofit.RetrofitError;

public class VehicleDetailPresenter implements VehicleDetailRequester,
                                               VehicleDetailShortListener {

    private VehicleSummary        model;
    private ShortDetailView       view;
    private VehicleDetailShortLoader repository;

    public VehicleDetailPresenter (@NonNull VehicleSummary vehicleDetailModel, @NonNull ShortDetailView vehicleDetailView){
        Validators.requireNonNull(vehicleDetailModel, "vehicleDetailModel");
        Validators.requireNonNull(vehicleDetailView, "vehicleDetailView");

        this.model = vehicleDetailModel;
        this.view  = vehicleDetailView;
        repository  = new VehicleDetailShortLoaderImpl();
    }

    @Override
    public void load(Context context, int vehicleId){
        // When offline, the view is closed and no request is made.
        if (!NetworkUtils.isConnected(context)) {
            view.close();
        } else {
            view.showLoading();
            // Each call starts a new thread, with no tracking or cancelling of earlier loads.
            new Thread(createLoadTask(vehicleId)).start();
        }
    }

    @Override
    public void onSuccess(VehicleDetailShortVO detailShort){
        model.setDetailShort(detailShort);
        // The view is shown the model's stored value rather than the raw argument.
        view.showShortDetail(model.getDetailShort());
        view.hideLoading();
    }

    @Override
    public void onNetworkError(RetrofitError retrofitError){
        // The empty state is shown before loading is hidden, the same order used on success.
        view.showEmpty();
        view.hideLoading();
    }

    @Override
    public void onServiceError(ApiError apiError){
        view.showServiceError(apiError);
    }

    private Runnable createLoadTask(final int vehicleId) {
        // vehicleId is final so the anonymous Runnable can capture it, and the outer presenter is
        // passed as the listener.
        return new Runnable() {
            @Override
            public void run() {
                repository.loadDetailShort(vehicleId, VehicleDetailPresenter.this);
            }
        };
    }
}
