/*
 * A Retrofit 1 interface for actions on a single rental, each a POST to a per-rental path that
 * returns the rental as a RentalVO through its Callback.
 */
package br.com.lorvazo.oficial.repository.endpoints;

import br.com.lorvazo.oficial.vo.dashboard.CancelRentalVO;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public interface RentalEndPoint {

    /**
     * Here the rental id is a String, while the other methods take an int.
     */
    @POST("/rental/{rentalId}")
    void getRental(@Path("rentalId") String id, Callback<RentalVO> rentalVO);

    /**
     * Cancel is the only action that sends a body, a CancelRentalVO.
     */
    @POST("/rental/{id}/cancel")
    void userCancelRental(@Path("id") int id, @Body CancelRentalVO param, Callback<RentalVO> rentalVO);

    @POST("/rental/{rentalId}/accept")
    void acceptRental(@Path("rentalId") int id, Callback<RentalVO> rentalVO);

    @POST("/rental/{rentalId}/reject")
    void ownerRejectRental(@Path("rentalId") int rentalId, Callback<RentalVO> rentalVO);

}
