/*
 * Rental endpoints, all sent as POST even when they only read data. Integer ids are placed into
 * the path, and request data is sent as the body.
 */
package br.com.lorvazo.oficial.main.endpoints;

import br.com.lorvazo.oficial.old.pojo.rentals.ConfirmRental;
import br.com.lorvazo.oficial.old.pojo.rentals.InstallmentInfo;
import br.com.lorvazo.oficial.old.pojo.rentals.Rental;
import br.com.lorvazo.oficial.old.pojo.rentals.SimulateDatesRental;
import br.com.lorvazo.oficial.old.pojo.rentals.SimulateRental;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public interface Rentals {

    @POST("/rental/dashboard/all")
    void dashboardAll(Callback<List<Rental>> cb);

    @POST("/rental/all")
    void all(Callback<List<Rental>> cb);

    @POST("/rental/{id}")
    void detail(@Path("id") int id, Callback<Rental> cb);

    @POST("/rental/{id}/accept")
    void accept(@Path("id") int id, Callback<Rental> cb);

    @POST("/rental/{id}/reject")
    void reject(@Path("id") int id, Callback<Rental> cb);

    @POST("/rental/{id}/installments")
    void installments(@Path("id") int id, Callback<List<InstallmentInfo>> cb);

    /**
     * create and simulate take the same SimulateDatesRental body; create answers with a Rental and
     * simulate with a SimulateRental.
     */
    @POST("/rental/create")
    void create(@Body SimulateDatesRental sim, Callback<Rental> cb);

    @POST("/rental/simulate")
    void simulate(@Body SimulateDatesRental sim, Callback<SimulateRental> cb);

    /**
     * The rental id goes into the path, while the ConfirmRental value travels as the body of the
     * same request.
     */
    @POST("/rental/{id}/confirm")
    void confirm(@Path("id") int rentalId, @Body ConfirmRental value, Callback<Rental> cb);
}
