/*
 * Serializable pair of doubles for liters consumed and fuel price. No value is derived from them
 * here.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;

public class FuelCloseVO implements Serializable {
    protected double litersConsumed;
    protected double fuelPrice;

    public double getLitersConsumed() {
        return litersConsumed;
    }

    public void setLitersConsumed(double litersConsumed) {
        this.litersConsumed = litersConsumed;
    }

    public double getFuelPrice() {
        return fuelPrice;
    }

    public void setFuelPrice(double fuelPrice) {
        this.fuelPrice = fuelPrice;
    }
}
