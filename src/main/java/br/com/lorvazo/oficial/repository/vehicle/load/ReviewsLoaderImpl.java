/*
 * Loads the reviews of one vehicle from the primary-URL endpoint. The ReviewVO result reaches the
 * caller's listener through a CommandCallback instead of a return value.
 */
package br.com.lorvazo.oficial.repository.vehicle.load;

import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.endpoints.VehiclesEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;

/**
 * This class represents the implementation of the {@link ReviewsLoader} interface.
 */
public class ReviewsLoaderImpl implements ReviewsLoader {

    @Override
    public void loadReviews(int vehicleId, ReviewListener reviewsLoadListener) {
        Validators.requireNonNull(reviewsLoadListener, "vehicleReviewsLoadListener");
        // The vehicle id is an int and is passed on unchecked, so only the listener is validated.
        RestClientFactory.createForPrimaryUrl(VehiclesEndPoint.class).reviews(vehicleId,
                new CommandCallback<ReviewVO>(reviewsLoadListener));
    }
}
