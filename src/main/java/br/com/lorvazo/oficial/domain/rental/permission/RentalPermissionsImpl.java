package br.com.lorvazo.oficial.domain.rental.permission;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.domain.dashboard.rental.RentalActionState;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

/**
 * Permissions of one rental, derived by RentalActionState when built.
 */
public class RentalPermissionsImpl extends RentalActionState implements RentalPermissions {

    public RentalPermissionsImpl(@NonNull RentalVO rentalVO) {
        super(rentalVO);
    }
}
