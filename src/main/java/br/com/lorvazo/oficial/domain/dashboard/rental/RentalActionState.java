/*
 * Wraps a rental and works out once, in the constructor, whether the current user may accept or
 * cancel it; the getters only return those stored flags.
 */
package br.com.lorvazo.oficial.domain.dashboard.rental;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

public class RentalActionState implements RentalActions {
    
    private boolean canAccept;
    private boolean canCancel;
    private RentalVO rental;
    
    public RentalActionState(@NonNull RentalVO rentalVO) {
        Validators.requireNonNull(rentalVO, "rentalVO");
        rental = rentalVO;
        evaluateActions();
    }

    private void evaluateActions() {
        canAccept = 
                rental.isMyVehicle() && rental.isCanBeAccepted();
        // Accepting wins: a cancellable rental on my vehicle that can also be accepted gives
        // canAccept true and canCancel false.
        canCancel = !canAccept && rental.isCanBeCancelled();
    }

    @Override
    public boolean canAccept() {
        return canAccept;
    }

    @Override
    public boolean canCancel() {
        return canCancel;
    }
    
}
