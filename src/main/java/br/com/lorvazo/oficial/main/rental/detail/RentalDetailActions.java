/*
 * Operations for a rental detail screen: loading the rental, three status-changing calls keyed by
 * rental id, and two checks made on a RentalVO.
 */
package br.com.lorvazo.oficial.main.rental.detail;

import android.content.Context;

import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

public interface RentalDetailActions {
  void loadRental();
  void updateStatus(Context context, int rentalId);
  void updateStatusWithNote(Context context, int rentalId, String note);

  boolean canUpdate(RentalVO rental);
  void cancelRental(Context context, int rentalId);
  boolean canCancel(RentalVO rental);
}
