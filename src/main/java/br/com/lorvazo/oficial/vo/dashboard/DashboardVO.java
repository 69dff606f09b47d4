/*
 * Serializable container for a list of rentals and a list of vehicles. Its Parcel conversion lives
 * in DashboardVOParcelablePlease, although this class does not implement Parcelable.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;
import java.util.ArrayList;

public class DashboardVO implements Serializable {

    /**
     * Either list may be null until it is set.
     */
    protected ArrayList<RentalVO> rentals;
    protected ArrayList<VehicleDashboardVO> vehicles;

    public ArrayList<RentalVO> getRentals() {
        return rentals;
    }

    public void setRentals(ArrayList<RentalVO> rentals) {
        this.rentals = rentals;
    }

    public ArrayList<VehicleDashboardVO> getVehicles() {
        return vehicles;
    }

    public void setVehicles(ArrayList<VehicleDashboardVO> vehicles) {
        this.vehicles = vehicles;
    }
}
