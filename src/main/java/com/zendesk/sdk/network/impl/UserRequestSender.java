/*
 * Turns each user operation into a UserService call and queues it with Retrofit's enqueue. Every
 * method therefore returns at once, and the outcome reaches the given ZendeskCallback later
 * through a RetrofitZendeskCallbackAdapter. The authorization string is passed through unchanged
 * and may be null.
 */
package com.zendesk.sdk.network.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendesk.sdk.model.request.UserFieldRequest;
import com.zendesk.sdk.model.request.UserFieldResponse;
import com.zendesk.sdk.model.request.UserResponse;
import com.zendesk.sdk.model.request.UserTagRequest;
import com.zendesk.sdk.network.UserService;
import com.zendesk.service.RetrofitZendeskCallbackAdapter;
import com.zendesk.service.ZendeskCallback;

/** Package protected class which provides a common way to make the User calls to network.
 */
class UserRequestSender {

    private final UserService service;

    UserRequestSender(UserService service) {
        this.service = service;
    }

    /**
     * Tags arrive already joined into one string; addTags below takes them in a request body
     * instead.
     */
    void deleteTags(@Nullable String authorization, @NonNull String tags, ZendeskCallback<UserResponse> callback) {
        service.deleteTags(authorization, tags).enqueue(new RetrofitZendeskCallbackAdapter<UserResponse>(callback));
    }

    void addTags(@Nullable String authorization, @NonNull UserTagRequest body, ZendeskCallback<UserResponse> callback) {
        service.addTags(authorization, body).enqueue(new RetrofitZendeskCallbackAdapter<UserResponse>(callback));
    }

    /**
     * Needs only the authorization header. It is the one call here answered with a
     * UserFieldResponse; all the others answer with a UserResponse.
     */
    void getUserFields(@Nullable String authorization, ZendeskCallback<UserFieldResponse> callback) {
        service.getUserFields(authorization).enqueue(new RetrofitZendeskCallbackAdapter<UserFieldResponse>(callback));
    }

    void setUserFields(@Nullable String authorization, UserFieldRequest body, ZendeskCallback<UserResponse> callback) {
        service.setUserFields(authorization, body).enqueue(new RetrofitZendeskCallbackAdapter<UserResponse>(callback));
    }

    void getUser(@Nullable String authorization, ZendeskCallback<UserResponse> callback) {
        service.getUser(authorization).enqueue(new RetrofitZendeskCallbackAdapter<UserResponse>(callback));
    }

}
