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
 * Synchronous call to edit vehicle info.
 */
public class EditVehicleCall implements ApiCall<VehicleDetailVO> {

    /**
     * Weak view of the VO; the strong reference below keeps it reachable until execute returns.
     */
    private WeakReference<VehicleDetailVO> vehicleDetail;

    private final VehicleDetailVO heldVehicleDetail;

    /**
     * Unique constructor.
     *
     * @param vehicleDetailVO Represents the information about the vehicle to be edited.
     */
    public EditVehicleCall(@NonNull VehicleDetailVO vehicleDetailVO) {
        Validators.requireNonNull(vehicleDetailVO, "vehicleDetailVO");
        vehicleDetail = new WeakReference<>(vehicleDetailVO);
        heldVehicleDetail = vehicleDetailVO;
    }

    @Override
    public VehicleDetailVO execute() throws RetrofitError {
        return editVehicle();
    }

    /**
     * Synchronous; it blocks the calling thread until the server responds.
     */
    public VehicleDetailVO editVehicle() {
        VehiclesEndPoint endPoint = RestClientFactory.createForPrimaryUrl(VehiclesEndPoint.class);
        // The vehicle id comes from the VO itself and is narrowed to int for the endpoint, so an
        // id above Integer.MAX_VALUE does not survive the cast.
        return endPoint.synchronousEditVehicle((int) heldVehicleDetail.getId(), heldVehicleDetail);
    }
}
