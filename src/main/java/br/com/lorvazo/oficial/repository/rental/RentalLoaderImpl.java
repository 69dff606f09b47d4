/*
 * Fetches one rental by its id from the primary-URL endpoint and reports the outcome to a
 * RentalListener through a CommandCallback.
 */
package br.com.lorvazo.oficial.repository.rental;

import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.endpoints.RentalEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

/**
 * This class represents the implementation of {@link RentalLoader}.
 */
public class RentalLoaderImpl implements RentalLoader {

    @Override
    public void loadRental(String rentalId, RentalListener listener) {
        Validators.requireNonNull(listener, "listener");
        // Only the listener is checked, and rentalId is handed to the endpoint exactly as given.
        RestClientFactory.createForPrimaryUrl(RentalEndPoint.class).getRental(rentalId,
                new CommandCallback<RentalVO>(listener));
    }
}
