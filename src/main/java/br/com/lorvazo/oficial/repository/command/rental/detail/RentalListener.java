/*
 * CommandListener whose success value is a RentalVO. The accept, cancel and reject commands all
 * report through it.
 */
package br.com.lorvazo.oficial.repository.command.rental.detail;

import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

public interface RentalListener extends CommandListener<RentalVO> {
}
