package br.com.lorvazo.oficial.repository.vehicle.load;

import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;

/**
 * This interface represents the listener to be invoked once the
 * {@link ReviewsLoader} finishes its execution.
 */
public interface ReviewListener extends CommandListener<ReviewVO> {
}
