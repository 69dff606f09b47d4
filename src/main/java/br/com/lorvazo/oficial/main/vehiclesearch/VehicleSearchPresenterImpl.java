/*
 * Runs paged vehicle searches around the device location and feeds the results into the
 * VehicleSearchState model and the VehicleListFeaturesView. setSearchParameters and updateLocation
 * rebuild the VehicleSearchPager from the stored filters and location and clear the current list;
 * when both coordinates are nonzero, they also report the position to the secondary endpoint.
 * search and loadMore build request parameters from the pager on a background thread and pass them
 * to VehicleSearchRepository with this object as listener. onSuccess advances the pager and uses
 * the exceptions it throws to detect empty, short and final pages. Calling search, or loadMore
 * before the end is reached, with no pager yet throws IllegalStateException.
 */
package br.com.lorvazo.oficial.main.vehiclesearch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import br.com.lorvazo.oficial.domain.exception.EmptyFirstPageException;
import br.com.lorvazo.oficial.domain.exception.EndOfResultsException;
import br.com.lorvazo.oficial.domain.exception.FewFirstPageResultsException;
import br.com.lorvazo.oficial.domain.search.SearchPager;
import br.com.lorvazo.oficial.domain.search.VehicleSearchPager;
import br.com.lorvazo.oficial.main.search.VehicleSearchState;
import br.com.lorvazo.oficial.main.view.vehiclesearch.VehicleListFeaturesView;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.repository.vehicle.search.VehicleSearch;
import br.com.lorvazo.oficial.repository.vehicle.search.VehicleSearchRepository;
import br.com.lorvazo.oficial.repository.endpoints.AppEndPoint;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.SearchVehicleParamVO;
import br.com.lorvazo.oficial.vo.vehicle.LocationVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VehicleSearchPresenterImpl implements VehicleSearchPresenter, CommandListener<ArrayList<VehicleVO>> {

    private Context context;
    private VehicleSearchState vehicleModel;
    private VehicleListFeaturesView vehicleView;
    private VehicleSearch vehicleSearchService;

    /**
     * Last location and filters; every pager rebuild in updateLocation reads all of them together.
     */
    private double latitude;
    private double longitude;
    private int[] vehicleTypes;
    private double radius;
    /**
     * Price fields stay 0 until a non-null PriceSearchVO arrives; a null one keeps the previous
     * values.
     */
    private int priceType;
    private int priceMin;
    private int priceMax;
    /**
     * Null until the first updateLocation, whether called directly or through setSearchParameters;
     * ensureParamsSet depends on this.
     */
    private SearchPager searchParams;
    /**
     * Set when the pager signals any end condition; loadMore does nothing while it is true, and
     * only a normal page in onSuccess clears it.
     */
    private boolean endOfResults = false;

    public VehicleSearchPresenterImpl(@NonNull Context context, @NonNull VehicleSearchState vehicleModel,
                                      @NonNull VehicleListFeaturesView vehicleView) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(vehicleModel, "vehicleModel");
        Validators.requireNonNull(vehicleView, "vehicleView");

        this.context = context;
        this.vehicleModel = vehicleModel;
        this.vehicleView = vehicleView;
        this.vehicleSearchService = new VehicleSearchRepository();
    }

    @Override
    public void setSearchParameters(int[] vehicleTypes, double radius, PriceSearchVO priceSearch) {
        this.vehicleTypes = vehicleTypes;
        this.radius = radius;

        if (priceSearch != null) {
            priceMax = priceSearch.getPriceMax();
            priceMin = priceSearch.getPriceMin();
            priceType = priceSearch.getPriceType();
        }

        // Reapplies the stored location so the pager is rebuilt with the new filters; before any
        // location is known this builds a pager at 0,0 and skips the upload.
        updateLocation(latitude, longitude);
    }

    @Override
    public void updateLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Each call discards the paging state with a new pager, an empty model and a reset view,
        // so the next search starts at the first page.
        searchParams = new VehicleSearchPager(context, latitude, longitude, vehicleTypes, radius, priceType, priceMin, priceMax);
        vehicleModel.clearVehicles();
        vehicleView.resetVehicleList();
        // If either coordinate is 0 the upload is skipped; for example, (0.0, -46.6) is not sent.
        boolean processLocationUpdate = this.latitude != 0 && this.longitude != 0;
        if (processLocationUpdate) {
            sendLocation(this.latitude, this.longitude);
        }
    }

    private void sendLocation(double latitude, double longitude) {
        try {
            //Envia a posicao do usuario ao servidor
            LocationVO location = new LocationVO();
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setPrecision(0.0);

            RestClientFactory.createForSecondaryUrl(AppEndPoint.class).sendLocationUpdate(location, new Callback<Void>() {
                @Override
                public void success(Void aVoid, Response response) {
                    onLocationUpdateSent(aVoid, response);
                }

                public void onLocationUpdateSent(Void aVoid, Response response) {
                    Log.i("Location update", "update enviado com sucesso");
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.e("Location update", "Erro ao enviar o update");
                }
            });
        } catch (Exception e) {
            Log.e("Location update", "Erro ao enviar o update: " + e.getMessage());
        }
    }

    @Override
    public void search() {
        // Throws before the network check if no pager exists yet.
        ensureParamsSet();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            vehicleView.close();
        } else {
            showLoadingState();
            vehicleView.hideFeaturesNotFound();
            new Thread(createSearchTask()).start();
        }
    }

    @Override
    public void loadMore() {
        // Unlike search, this neither checks the network nor shows a loading state, and once the
        // end is reached it returns without starting a thread.
        if (!endOfResults) {
            ensureParamsSet();
            new Thread(createSearchTask()).start();
        }
    }

    private Runnable createSearchTask() {
        return new Runnable() {
            @Override
            public void run() {
                // buildParams runs on the worker thread, and the pager decides which page is
                // requested.
                SearchVehicleParamVO searchParamsVO = searchParams.buildParams();
                vehicleSearchService.search(searchParamsVO, VehicleSearchPresenterImpl.this);
            }
        };
    }

    @Override
    public void onSuccess(ArrayList<VehicleVO> vehicles) {
        // fromPosition is the number of vehicles already held, so 0 marks the first page; for
        // example, holding 20 and receiving 10 calls advancePage(20, 10).
        int fromPosition = 0;
        if (vehicleModel.getVehicles() != null) {
            fromPosition = vehicleModel.getVehicles().size();
        }
        int count = vehicles != null ? vehicles.size() : 0;
        try {
            searchParams.advancePage(fromPosition, count);
            endOfResults = false;
            addVehicles(fromPosition, vehicles);
        } catch (EmptyFirstPageException e) {
            endOfResults = true;
            if (hasVehicleTypes()) {
                vehicleView.showFeaturesNotFound();
                return;
            } else {
                vehicleView.showEmptyLocationMessage();
                return;
            }
        } catch (FewFirstPageResultsException e) {
            endOfResults = true;
            addVehicles(fromPosition, vehicles);
            markLastItem();
            vehicleView.showFewVehiclesMessage();
        } catch (EndOfResultsException e) {
            endOfResults = true;
            if (vehicles == null || vehicles.isEmpty()) {
                return;
            }
            addVehicles(fromPosition, vehicles);
            markLastItem();
        }
        // Reached after a normal page and after the few-results and end-of-results cases that had
        // data.
        vehicleView.showVehicles(vehicleModel.getVehicles());
    }

    @Override
    public void onNetworkError(RetrofitError retroError) {
        // The error is shown only when nothing is listed yet; with vehicles already on screen, a
        // failed loadMore is not reported.
        boolean isModelWithoutData = vehicleModel.getVehicles() == null || vehicleModel.getVehicles().isEmpty();
        if (isModelWithoutData) {
            vehicleView.showLoadVehiclesError();
        }
    }

    @Override
    public void onServiceError(ApiError error) {
        vehicleView.setRepository(error);
    }

    private void ensureParamsSet() {
        if (searchParams == null) {
            throw new IllegalStateException("Voce deve chamar setExtraSearchParameters() antes");
        }
    }

    private void addVehicles(int fromPosition, ArrayList<VehicleVO> vehicles) {
        // Position 0 replaces the model's list with the response; later pages are appended to the
        // existing list, which must therefore be non-null.
        if (fromPosition == 0) {
            vehicleModel.setVehicles(vehicles);
        } else {
            vehicleModel.getVehicles().addAll(vehicles);
        }
    }

    private void markLastItem() {
        // Sets isLastItem on the final element of the combined list, not just of the latest page.
        int lastPosition = vehicleModel.getVehicles().size() - 1;
        VehicleVO vehicle = vehicleModel.getVehicles().get(lastPosition);
        vehicle.setIsLastItem(true);
    }

    private void showLoadingState() {
        // The features text is shown only when at least one vehicle type filter is set.
        if (hasVehicleTypes()) {
            vehicleView.showFeaturesText();
        } else {
            vehicleView.hideFeaturesText();
        }
    }

    private boolean hasVehicleTypes() {
        // A null array and an empty array both count as no type filter.
        return vehicleTypes != null && vehicleTypes.length > 0;
    }
}
