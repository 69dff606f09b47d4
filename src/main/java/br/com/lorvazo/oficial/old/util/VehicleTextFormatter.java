/*
 * Builds display strings from vehicle and location objects, returning an empty string for null
 * input.
 */
package br.com.lorvazo.oficial.old.util;

import br.com.lorvazo.oficial.vo.vehicle.LocationVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;

public class VehicleTextFormatter {

    public static String describeVehicle(VehicleVO vehicle) {
        String name = "";
        if (vehicle == null) {
            return name;
        } else {
            String description = "", vehicleMake = "", vehicleModel = "";

            if (vehicle.isOwnerMale()) { // proprietário masculino: "do", caso contrário, "da"
                description = "do " + vehicle.getOwnerName();
            } else {
                description = "da " + vehicle.getOwnerName();
            }

            if (vehicle.getVehicleMake() != null) {
                vehicleMake = vehicle.getVehicleMake().toLowerCase();
            }

            // Only the first letter is raised after the whole value is lowercased, so "ABC DEF"
            // becomes "Abc def".
            if (vehicleMake.length() > 0) {
                vehicleMake = vehicleMake.substring(0, 1).toUpperCase() + vehicleMake.substring(1);
            }

            if (vehicle.getVehicleModel() != null) {
                vehicleModel = vehicle.getVehicleModel().toLowerCase();
            }

            if (vehicleModel.length() > 0) {
                vehicleModel = vehicleModel.substring(0, 1).toUpperCase() + vehicleModel.substring(1);
            }

            // Make, model and owner part are joined by single spaces even when make or model is
            // empty, so a missing make leaves a leading space. Make "ABC", model "XY" and a male
            // owner give "Abc Xy do " followed by the owner name.
            name = vehicleMake + " " + vehicleModel + " " + description;
        }

        return name;
    }

    public static String describeLocation(LocationVO location) {
        String text = "";
        if (location == null) {
            return text;
        }

        // The locality may be null; it is then left out. The literal string "null" is treated as
        // a missing neighborhood.
        String locality = location.getLocality();
        text = locality != null ? locality : "";
        String neighbor = location.getNeighborhood();
        // Locality "A" and neighborhood "B" give "A, B"; a null locality gives just "B".
        if (neighbor != null && !neighbor.equals("null")) {
            text += (locality != null ? ", " : "") + neighbor;
        }

        return text;
    }
}
