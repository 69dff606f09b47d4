package br.com.lorvazo.oficial.repository.rental;

import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

/**
 * The interface represents the listener to be notified once the call to fetch the current rental
 * has finished its execution.
 */
public interface RentalListener extends CommandListener<RentalVO> {
}
