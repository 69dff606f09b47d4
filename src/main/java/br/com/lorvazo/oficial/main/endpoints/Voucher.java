/*
 * Voucher endpoints that share one VoucherToCheck body: checkApplicability answers with a
 * VoucherValue, while apply and cancel answer with the resulting Rental.
 */
package br.com.lorvazo.oficial.main.endpoints;

import br.com.lorvazo.oficial.old.pojo.rentals.Rental;
import br.com.lorvazo.oficial.old.pojo.voucher.VoucherToCheck;
import br.com.lorvazo.oficial.old.pojo.voucher.VoucherValue;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface Voucher {

    @POST("/voucher/checkApplicability")
    void checkApplicability(@Body VoucherToCheck box, Callback<VoucherValue> response);

    @POST("/voucher/apply")
    void apply(@Body VoucherToCheck box, Callback<Rental> response);

    /**
     * Same body and reply type as apply, on its own path.
     */
    @POST("/voucher/cancel")
    void cancel(@Body VoucherToCheck box, Callback<Rental> response);

}
