/*
 * Answers both checks from the vehicle's getters: a null or empty Renavam counts as missing, and a
 * null owner counts as having no bank account.
 */
package br.com.lorvazo.oficial.domain.vehicle;

import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

public class VehicleDetailValidator implements VehicleDetailChecks {
    
    @Override
    public boolean hasRenavam(VehicleDetailVO vehicle) {
        return vehicle.getRenavam() != null && !vehicle.getRenavam().isEmpty();
    }

    @Override
    public boolean hasOwnerBankAccount(VehicleDetailVO vehicle) {
        return vehicle.getOwner() != null && vehicle.getOwner().isHasBankAccount();
    }


}
