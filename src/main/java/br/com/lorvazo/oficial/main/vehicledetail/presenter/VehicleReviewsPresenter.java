/*
 * Loads a vehicle's reviews for a ReviewView. load checks connectivity, shows loading and runs
 * ReviewsLoaderImpl on a new thread, with this presenter as the ReviewListener. A successful
 * ReviewVO is stored in the ReviewedDetail model and shown. A network error shows a load error,
 * and a service error is passed to the view.
 */
package br.com.lorvazo.oficial.main.vehicledetail.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.main.summary.ReviewedDetail;
import br.com.lorvazo.oficial.main.view.review.ReviewView;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.vehicle.load.ReviewListener;
import br.com.lorvazo.oficial.repository.vehicle.load.ReviewsLoader;
import br.com.lorvazo.oficial.repository.vehicle.load.ReviewsLoaderImpl;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;

import retrofit.RetrofitError;

public class VehicleReviewsPresenter implements VehicleReviewsRequester,
                                                ReviewListener {

    private ReviewedDetail       model;
    private ReviewView      view;
    private ReviewsLoader repository;

    public VehicleReviewsPresenter(@NonNull ReviewedDetail vehicleReviewsModel,
                                   @NonNull ReviewView vehicleDetailReviewsView){
        Validators.requireNonNull(vehicleReviewsModel, "vehicleReviewsModel");
        Validators.requireNonNull(vehicleDetailReviewsView, "vehicleDetailReviewsView");

        this.model                = vehicleReviewsModel;
        this.view                 = vehicleDetailReviewsView;
        repository                = new ReviewsLoaderImpl();
    }

    @Override
    public void load(Context context, int vehicleId){
        // When offline, the view is closed and no reviews are requested.
        if (!NetworkUtils.isConnected(context)) {
            view.close();
        } else {
            view.showLoading();
            // A new thread is started per call, and nothing tracks or cancels earlier loads.
            new Thread(createLoadTask(vehicleId)).start();

        }
    }

    @Override
    public void onSuccess(ReviewVO reviewVO){
        // The model is updated before the view, so both hold the same ReviewVO once loading ends.
        model.setReview(reviewVO);
        view.showReview(reviewVO);
        view.hideLoading();
    }

    @Override
    public void onNetworkError(RetrofitError retrofitError){
        // The load error is shown before loading is hidden, as on success.
        view.showLoadError();
        view.hideLoading();
    }

    @Override
    public void onServiceError(ApiError apiError){
        view.showServiceError(apiError);
    }

    private Runnable createLoadTask(final int vehicleId) {
        // vehicleId is captured as final, and the outer presenter receives the loader's callbacks.
        return new Runnable() {
            @Override
            public void run() {
                repository.loadReviews(vehicleId, VehicleReviewsPresenter.this);
            }
        };
    }
}
