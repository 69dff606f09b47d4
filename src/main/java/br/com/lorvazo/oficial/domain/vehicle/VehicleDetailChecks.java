/*
 * Tests whether a vehicle's details include a Renavam and an owner bank account.
 */
package br.com.lorvazo.oficial.domain.vehicle;

import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

public interface VehicleDetailChecks {

    boolean hasRenavam(VehicleDetailVO vehicle);

    boolean hasOwnerBankAccount(VehicleDetailVO vehicle);
}
