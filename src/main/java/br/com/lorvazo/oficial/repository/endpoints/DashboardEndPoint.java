/*
 * A Retrofit 1 interface for the dashboard and per-rental message threads, in which every call is
 * asynchronous and reports through its Callback.
 */
package br.com.lorvazo.oficial.repository.endpoints;

import br.com.lorvazo.oficial.vo.dashboard.DashboardVO;
import br.com.lorvazo.oficial.vo.dashboard.MessageListVO;
import br.com.lorvazo.oficial.vo.dashboard.MessageVO;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface DashboardEndPoint {

    /**
     * The dashboard is fetched with a POST that has no body.
     */
    @POST("/me/dashboard")
    void dashboardAll(Callback<DashboardVO> dashboardVO);

    @GET("/rental/{rentalId}/messages")
    void getRentalMessages(@Path("rentalId") int rentalId, Callback<MessageListVO> messageListVO);

    /**
     * The rental id goes into the path, and the message is sent as the JSON body.
     */
    @POST("/rental/{rentalId}/messages")
    void sendNewMessage(@Path("rentalId") int rentalId, @Body MessageVO messageVO, Callback<Void> callback);

    /**
     * The Void callback only signals whether marking the thread as read succeeded.
     */
    @PUT("/rental/{rentalId}/messages/read")
    void markThreadAsRead(@Path("rentalId") int rentalId, Callback<Void> callback);
}
