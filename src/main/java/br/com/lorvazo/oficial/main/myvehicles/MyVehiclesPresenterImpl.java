/*
 * Loads the user's vehicles from the primary REST endpoint and moves a VehicleListView through its
 * loading, empty, list and error states. loadVehicles checks connectivity, keeps the activity for
 * error reporting and starts a background thread that makes the asynchronous Retrofit call. The
 * success callback stores the result in the VehicleDetailsHolder before deciding what the view
 * shows.
 */
package br.com.lorvazo.oficial.main.myvehicles;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.detaillist.VehicleDetailsHolder;
import br.com.lorvazo.oficial.main.view.vehiclelist.VehicleListView;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.ListUtils;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyVehiclesPresenterImpl implements MyVehiclesPresenter {

    private VehicleDetailsHolder myVehiclesModel;
    private VehicleListView myVehiclesView;
    /**
     * Set by each loadVehicles call that starts a request, and read by the failure callback; it
     * stays null if no request was ever started.
     */
    private BaseActivity user;

    public MyVehiclesPresenterImpl(@NonNull VehicleDetailsHolder myVehiclesModel, @NonNull VehicleListView myVehiclesView) {
        Validators.requireNonNull(myVehiclesModel, "myVehiclesModel");
        Validators.requireNonNull(myVehiclesView, "myVehiclesView");

        this.myVehiclesModel = myVehiclesModel;
        this.myVehiclesView = myVehiclesView;
    }

    @Override
    public void loadVehicles(BaseActivity user) {
        // With no network the view is closed, no request is made and user is not stored.
        if (!NetworkUtils.isNetworkAvailable(user)) {
            myVehiclesView.close();
        } else {
            this.user = user;
            // Both loading calls happen before the thread starts, so the view is already loading
            // when any callback arrives.
            myVehiclesView.stopLoading();
            myVehiclesView.showLoading();
            new Thread(createVehiclesRequest()).start();
        }
    }

    private Runnable createVehiclesRequest() {
        return new Runnable() {
            @Override
            public void run() {
                VehiclesEndPoint endPoint = RestClientFactory.createForPrimaryUrl(VehiclesEndPoint.class);

                endPoint.allMyVehicles(new Callback<ArrayList<VehicleDetailVO>>() {
                    @Override
                    public void success(ArrayList<VehicleDetailVO> vehicleDetailVOs, Response response) {
                        handleVehicles(vehicleDetailVOs, response);
                    }

                    public void handleVehicles(ArrayList<VehicleDetailVO> vehicleDetailVOs, Response response) {
                        // The model is updated before the empty check, so an empty or null
                        // response also replaces the stored details.
                        myVehiclesModel.setDetails(vehicleDetailVOs);
                        if (ListUtils.isEmpty(vehicleDetailVOs)) {
                            myVehiclesView.showEmpty2();
                        } else {
                            myVehiclesView.showVehicles(vehicleDetailVOs);
                        }
                        // Loading is hidden after either branch, and failure hides it too, so both
                        // outcomes end with loading off.
                        myVehiclesView.hideLoading();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        myVehiclesView.hideLoading();
                        // Uses the activity saved in loadVehicles to report the Retrofit error.
                        ApiErrorHandler.showRequestError(user, error);
                    }
                });
            }
        };
    }

}
