package br.com.lorvazo.oficial.util;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;

public class VehiclePictureUrl {

    public static String getVehiclePictureUrl(@NonNull VehicleVO vehicleVO) {
        Validators.requireNonNull(vehicleVO, "vehicle");

        String picturePath = null;
        // A vehicle without a picture gives null instead of a URL.
        if (vehicleVO.getVehiclePicture() != null) {
            picturePath = "http://" + vehicleVO.getVehiclePicture().getUrl() + "?w=750&h=562&mode=crop";
        }

        return picturePath;
    }

    public static String getPictureUrl(@NonNull PictureVO pictureVO) {
        Validators.requireNonNull(pictureVO, "picture");

        return "http://" + pictureVO.getUrl() + "?w=750&h=562&mode=crop";
    }
}
