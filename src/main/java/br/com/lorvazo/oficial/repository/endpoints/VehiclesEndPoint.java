/*
 * A Retrofit 1 interface for vehicle search, detail and reviews, and for managing the user's own
 * vehicles and their pictures. Most methods are asynchronous and report through a Callback. The
 * three synchronous methods return their result directly, block the calling thread until the
 * response arrives, and in Retrofit 1 throw RetrofitError on failure, so on Android they must run
 * off the main thread. Some operations exist in both forms, such as edit.
 */
package br.com.lorvazo.oficial.repository.endpoints;

import br.com.lorvazo.oficial.vo.SearchVehicleParamVO;
import br.com.lorvazo.oficial.vo.vehicle.PictureIdVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;
import br.com.lorvazo.oficial.vo.vehicledetail.ReviewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface VehiclesEndPoint {
    /**
     * Sends every filter as a query parameter on a GET, whereas search POSTs a
     * SearchVehicleParamVO body to the same path without the trailing slash.
     */
    @GET("/vehicle/search/")
    void newSearch(
        @Query("lat") double lat,
        @Query("lon") double lon,
        @Query("radius") double radius,
        @Query("limit") int limit,
        @Query("page") int page,
        @Query("priceMin") double priceMin,
        @Query("priceMax") double priceMax,
        @Query("hasFeatures") int[] hasFeatures,
        Callback<ArrayList<VehicleVO>> vehicleVO
    );

    @POST("/me/vehicle/all")
    void allMyVehicles(Callback<ArrayList<VehicleDetailVO>> vehicleVO);

    @POST("/vehicle/search")
    void search(@Body SearchVehicleParamVO param, Callback<ArrayList<VehicleVO>> vehicleVO);

    @GET("/vehicle/{id}/short")
    void vehicleDetailShort(@Path("id") int id, Callback<VehicleDetailShortVO> vehicleDetailShortVO);

    /**
     * The full-detail route is parsed into VehicleDetailShortVO, the same type the short route
     * returns.
     */
    @GET("/vehicle/{id}")
    void vehicleDetail(@Path("id") int id, Callback<VehicleDetailShortVO> shortVO);

    /**
     * Reviews are fetched with a POST that has no body.
     */
    @POST("/vehicle/{id}/reviews")
    void reviews(@Path("id") int id, Callback<ReviewVO> reviewVO);

    @POST("/me/vehicle/{id}/delete")
    void deleteVehicle(@Path("id") int id, Callback<Void> deleteMyVehiclesVO);

    /**
     * Synchronous: returns the created vehicle or throws, and blocks until the server answers.
     */
    @POST("/me/vehicle/create")
    VehicleDetailVO synchronousCreateVehicle(@Body VehicleDetailVO vehicleDetailVO);

    @Multipart
    @POST("/me/vehicle/{id}/uploadPicture")
    PictureVO synchronousUploadVehiclePicture(@Path("id") int id, @Part("FILES") TypedFile media);

    /**
     * Synchronous and asynchronous forms of the same edit call on the same path.
     */
    @POST("/me/vehicle/{id}/edit")
    VehicleDetailVO synchronousEditVehicle(@Path("id") int id, @Body VehicleDetailVO vehicleDetailVO);

    @POST("/me/vehicle/{id}/edit")
    void editVehicle(@Path("id") int id, @Body VehicleDetailVO vehicleDetailVO, Callback<VehicleDetailVO> vehicleDetailVOCallback);

    /**
     * The picture to remove is sent as a PictureIdVO body, and the response is delivered as a
     * String.
     */
    @POST("/me/vehicle/{id}/deletePicture")
    void deleteVehiclePicture(@Path("id") int id, @Body PictureIdVO pictureIdVO, Callback<String> vehicleDetailVOCallback);

    @Multipart
    @POST("/me/vehicle/{id}/uploadCRLV")
    void uploadCRLVPicture(@Path("id") int id, @Part("FILES") TypedFile media, Callback<Void> vOverviewVO);

    /**
     * Uses GET and returns the vehicle as a VehicleDetailVO.
     */
    @GET("/me/vehicle/{id}/editAnnouncement")
    void editAnnouncement(@Path("id") int id, Callback<VehicleDetailVO> vehicleId);
}
