// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use. The Retrofit 2 service of support requests.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.CommentsResponse;
import com.zendesk.sdk.model.request.CreateRequestWrapper;
import com.zendesk.sdk.model.request.RequestResponse;
import com.zendesk.sdk.model.request.RequestsResponse;
import com.zendesk.sdk.model.request.UpdateRequestWrapper;

import retrofit2.Call;

public interface RequestService {

    Call<RequestResponse> createRequest(String authorization, String locale, CreateRequestWrapper request);

    Call<RequestsResponse> getAllRequests(String authorization, String status, String cbUserAccessToken);

    Call<RequestsResponse> getManyRequests(String authorization, String requestIds, String status, String cbUserAccessToken);

    Call<CommentsResponse> getComments(String authorization, String requestId);

    Call<UpdateRequestWrapper> addComment(String authorization, String requestId, UpdateRequestWrapper comment);

    Call<RequestResponse> getRequest(String authorization, String requestId);
}
