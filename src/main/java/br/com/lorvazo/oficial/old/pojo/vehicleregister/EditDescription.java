/*
 * Carries editable vehicle details: insurer name, mileage and features. Setters store values as
 * given, with no checks, and the boxed mileage reads null until set.
 */
package br.com.lorvazo.oficial.old.pojo.vehicleregister;

public class EditDescription {
    private String insurer;
    private Integer vehicleMileage;
    /**
     * Features are kept as a single String; nothing here splits or validates it.
     */
    private String featureArray;

    public String getInsurer() {
        return insurer;
    }

    public void setInsurer(String insurer) {
        this.insurer = insurer;
    }

    public Integer getVehicleMileage() {
        return vehicleMileage;
    }

    public void setVehicleMileage(Integer vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
    }

    public String getFeatureArray() {
        return featureArray;
    }

    public void setFeatureArray(String featureArray) {
        this.featureArray = featureArray;
    }
}
