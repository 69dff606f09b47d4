package br.com.lorvazo.oficial.old.pojo.rentals;

/**
 * Holds fuel figures at the close of a rental. Both values are boxed and stay null when unset.
 */
public class FuelClose {
    private Double litersConsumed;
    /**
     * No total is stored here; any liters times price product is left to the caller.
     */
    private Double fuelPrice;

    /**
     * @return The litersConsumed
     */
    public Double getLitersConsumed() {
        return litersConsumed;
    }

    /**
     * @param litersConsumed The litersConsumed
     */
    public void setLitersConsumed(Double litersConsumed) {
        this.litersConsumed = litersConsumed;
    }

    /**
     * @return The fuelPrice
     */
    public Double getFuelPrice() {
        return fuelPrice;
    }

    /**
     * @param fuelPrice The fuelPrice
     */
    public void setFuelPrice(Double fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

}
