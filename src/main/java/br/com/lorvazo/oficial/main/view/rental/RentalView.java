/*
 * A view for a rental summary or detail, plus states for accepted, rejected, confirmed and
 * installments.
 */
package br.com.lorvazo.oficial.main.view.rental;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

public interface RentalView extends BaseView {

    void showRental(RentalVO vo);
    void showRentalDetail(RentalVO vo);
    void showAccepted();
    void showRejected();
    void showConfirmed();
    void showInstallments();
}
