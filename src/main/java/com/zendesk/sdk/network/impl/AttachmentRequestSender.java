/*
 * Sends attachment uploads and deletions through the injected UploadService. Each call is queued
 * asynchronously, so neither method blocks or returns a result. The outcome reaches the caller's
 * ZendeskCallback through a RetrofitZendeskCallbackAdapter.
 */
package com.zendesk.sdk.network.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendesk.sdk.model.request.UploadResponseWrapper;
import com.zendesk.sdk.network.UploadService;
import com.zendesk.service.RetrofitZendeskCallbackAdapter;
import com.zendesk.service.ZendeskCallback;

import java.io.File;

class AttachmentRequestSender {

    private final UploadService service;

    public AttachmentRequestSender(UploadService service) {
        this.service = service;
    }

    void uploadAttachment(@NonNull String headerString, @NonNull String filename, @NonNull File attachment, @NonNull String mimeType, @NonNull ZendeskCallback<UploadResponseWrapper> callback) {
        // The file is wrapped here, not read; OkHttp streams its contents when the request body is
        // written. The media type comes from parsing mimeType, and OkHttp gives null for a
        // malformed string.
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse(mimeType), attachment);
        service.uploadAttachment(headerString, filename, requestFile).enqueue(new RetrofitZendeskCallbackAdapter<UploadResponseWrapper>(callback));
    }

    void deleteAttachment(@Nullable String headerString, @NonNull String attachmentToken, @NonNull ZendeskCallback<Void> callback) {
        service.deleteAttachment(headerString, attachmentToken).enqueue(new RetrofitZendeskCallbackAdapter<Void>(callback));
    }

}
