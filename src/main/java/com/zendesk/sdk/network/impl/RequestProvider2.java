/*
 * Wraps RequestService so each request operation sends its call asynchronously and reports through
 * a ZendeskCallback. Every method builds a call from the caller-supplied auth header and
 * arguments, enqueues it, and adapts the response with RetrofitZendeskCallbackAdapter. Where the
 * server answers with an envelope, an extractor pulls out the inner object, e.g. RequestResponse
 * becomes its Request; getComments and getRequest pass the full response through instead. The
 * class holds no state besides the service, so auth headers and tokens must be supplied on every
 * call.
 */
package com.zendesk.sdk.network.impl;

import android.support.annotation.Nullable;

import com.zendesk.sdk.model.request.CommentsResponse;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.model.request.CreateRequestWrapper;
import com.zendesk.sdk.model.request.EndUserComment;
import com.zendesk.sdk.model.request.Request;
import com.zendesk.sdk.model.request.RequestResponse;
import com.zendesk.sdk.model.request.RequestsResponse;
import com.zendesk.sdk.model.request.UpdateRequestWrapper;
import com.zendesk.sdk.network.RequestService;
import com.zendesk.service.RetrofitZendeskCallbackAdapter;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

class RequestProvider2 {

    private final RequestService requestService;

    RequestProvider2(RequestService requestService) {
        this.requestService = requestService;
    }

    public void createRequest(final String authHeader, @Nullable final String localeString, CreateRequest createRequest, ZendeskCallback<Request> callback) {

        // The service expects the request inside a CreateRequestWrapper envelope, so the bare
        // CreateRequest is wrapped before sending.
        CreateRequestWrapper createRequestWrapper = new CreateRequestWrapper();
        createRequestWrapper.setRequest(createRequest);
        // localeString may be null and is forwarded unchanged to the service.
        requestService.createRequest(
                authHeader,
                localeString,
                createRequestWrapper
        ).enqueue(new RetrofitZendeskCallbackAdapter<>(callback, new RetrofitZendeskCallbackAdapter.RequestExtractor<RequestResponse, Request>() {
            @Override
            public Request extract(RequestResponse rawResponse) {
                return rawResponse.getRequest();
            }
        }));
    }

    /**
     * status and cbUserAccessToken are passed through untouched; the callback receives the list
     * extracted from RequestsResponse.
     */
    void getAllRequests(String authHeader, String status, String cbUserAccessToken, ZendeskCallback<List<Request>> callback) {
        requestService.getAllRequests(
                authHeader,
                status,
                cbUserAccessToken
        ).enqueue(new RetrofitZendeskCallbackAdapter<>(callback, new RetrofitZendeskCallbackAdapter.RequestExtractor<RequestsResponse, List<Request>>() {
            @Override
            public List<Request> extract(RequestsResponse rawResponse) {
                return rawResponse.getRequests();
            }
        }));
    }

    /**
     * requestIds is a single string handed as-is to the service; any formatting of several IDs is
     * up to the caller.
     */
    void getManyRequests(String authHeader, String requestIds, String status, String cbUserAccessToken, ZendeskCallback<List<Request>> callback) {
        requestService.getManyRequests(
                authHeader,
                requestIds,
                status,
                cbUserAccessToken
        ).enqueue(new RetrofitZendeskCallbackAdapter<>(callback, new RetrofitZendeskCallbackAdapter.RequestExtractor<RequestsResponse, List<Request>>() {
            @Override
            public List<Request> extract(RequestsResponse rawResponse) {
                return rawResponse.getRequests();
            }
        }));
    }

    /**
     * No extractor is given, so the caller receives the whole CommentsResponse.
     */
    void getComments(String authHeader, String requestId, ZendeskCallback<CommentsResponse> callback) {
        this.requestService.getComments(
                authHeader,
                requestId
        ).enqueue(new RetrofitZendeskCallbackAdapter<>(callback));
    }

    void addComment(String authHeader, String requestId, EndUserComment comment, ZendeskCallback<Request> callback) {
        UpdateRequestWrapper updateRequestWrapper = new UpdateRequestWrapper();
        // A new Request carrying only the comment is sent, so no other request fields are part of
        // the update body.
        Request request = new Request();
        request.setComment(comment);

        updateRequestWrapper.setRequest(request);

        // The reply is parsed as UpdateRequestWrapper, the same envelope type that was sent, and
        // the extractor returns its inner Request.
        requestService.addComment(
                authHeader,
                requestId,
                updateRequestWrapper
        )
                .enqueue(new RetrofitZendeskCallbackAdapter<>(callback, new RetrofitZendeskCallbackAdapter.RequestExtractor<UpdateRequestWrapper, Request>() {
                    @Override
                    public Request extract(UpdateRequestWrapper rawResponse) {
                        return rawResponse.getRequest();
                    }
                }));
    }

    void getRequest(String authHeader, String requestId, ZendeskCallback<RequestResponse> callback) {
        // Unlike createRequest, the RequestResponse is not unwrapped; callers read the Request
        // from it themselves.
        requestService.getRequest(authHeader, requestId).enqueue(new RetrofitZendeskCallbackAdapter<RequestResponse>(callback));
    }
}
