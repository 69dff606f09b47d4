// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use. The Retrofit 2 service of the end user.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.UserFieldRequest;
import com.zendesk.sdk.model.request.UserFieldResponse;
import com.zendesk.sdk.model.request.UserResponse;
import com.zendesk.sdk.model.request.UserTagRequest;

import retrofit2.Call;

public interface UserService {

    Call<UserResponse> addTags(String authorization, UserTagRequest tags);

    Call<UserResponse> deleteTags(String authorization, String tags);

    Call<UserFieldResponse> getUserFields(String authorization);

    Call<UserResponse> setUserFields(String authorization, UserFieldRequest userFields);

    Call<UserResponse> getUser(String authorization);
}
