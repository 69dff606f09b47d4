package br.com.lorvazo.oficial.repository.call.vehicle;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.call.ApiCall;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import java.lang.ref.WeakReference;

import retrofit.RetrofitError;

/**
 * Synchronous call to create a new vehicle.
 */
public class CreateVehicleCall implements ApiCall<VehicleDetailVO> {

    /**
     * Held weakly; the strong reference below keeps the VO reachable until execute returns.
     */
    private WeakReference<VehicleDetailVO> vehicleDetail;

    private final VehicleDetailVO retainedVehicleDetail;

    /**
     * Unique constructor.
     *
     * @param vehicleDetailVO Represents the information about the vehicle to be created.
     */
    public CreateVehicleCall(@NonNull VehicleDetailVO vehicleDetailVO) {
        Validators.requireNonNull(vehicleDetailVO, "vehicleDetailVO");
        vehicleDetail = new WeakReference<>(vehicleDetailVO);
        retainedVehicleDetail = vehicleDetailVO;
    }

    /**
     * Runs synchronously on the calling thread; a RetrofitError from the endpoint propagates to
     * the caller.
     */
    @Override
    public VehicleDetailVO execute() throws RetrofitError {
        return createVehicle();
    }

    /**
     * The endpoint is created on each call, using the primary, non-authenticated client.
     */
    public VehicleDetailVO createVehicle() {
        VehiclesEndPoint endPoint = RestClientFactory.createForPrimaryUrl(VehiclesEndPoint.class);
        return endPoint.synchronousCreateVehicle(retainedVehicleDetail);
    }
}
