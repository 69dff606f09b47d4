/*
 * Uploads and deletes attachments, always after first obtaining an SDK configuration to build the
 * request's bearer authorization header. Each operation nests two asynchronous steps:
 * baseProvider.configureSdk runs first, and only inside its onSuccess does AttachmentRequestSender
 * make the actual call with that header. Both steps wrap the caller's callback in an
 * AccessTokenCallback, so one caller callback is shared by the configuration step and the
 * attachment step.
 */
package com.zendesk.sdk.network.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendesk.sdk.model.SdkConfiguration;
import com.zendesk.sdk.model.request.UploadResponse;
import com.zendesk.sdk.model.request.UploadResponseWrapper;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.UploadProvider;
import com.zendesk.service.ZendeskCallback;

import java.io.File;

class DefaultUploadProvider implements UploadProvider {
    private final BaseProvider baseProvider;
    private final AttachmentRequestSender uploadService;

    DefaultUploadProvider(BaseProvider baseProvider,AttachmentRequestSender uploadService) {
        this.baseProvider = baseProvider;
        this.uploadService = uploadService;
    }

    @Override
    public void uploadAttachment(@NonNull final String fileName, @NonNull final File file,
                                 @NonNull final String contentType, @Nullable
                                 final ZendeskCallback<UploadResponse> callback) {
        baseProvider.configureSdk(new AccessTokenCallback(callback) {
            @Override
            public void onSuccess(Object result) {
                // Casts the configuration result; the header it yields is read fresh for each call
                // rather than cached in this class.
                final SdkConfiguration configuration = (SdkConfiguration) result;
                // The file name, file and content type are captured from the method parameters and
                // passed through unchanged to the sender.
                uploadService.uploadAttachment(
                        configuration.getBearerAuthorizationHeader(),
                        fileName, file, contentType, new AccessTokenCallback(callback) {
                            @Override
                            public void onSuccess(Object result) {
                                final UploadResponseWrapper uploadResponseWrapper = (UploadResponseWrapper) result;
                                if (callback != null) {
                                    // Unwraps the server's envelope so the caller gets only the
                                    // UploadResponse, not the wrapper.
                                    callback.onSuccess(uploadResponseWrapper.getUpload());
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void deleteAttachment(@NonNull final String token, @Nullable final  ZendeskCallback<Void> callback) {
        baseProvider.configureSdk(new AccessTokenCallback(callback) {
            @Override
            public void onSuccess(Object result) {
                final SdkConfiguration configuration = (SdkConfiguration) result;
                uploadService.deleteAttachment(
                        configuration.getBearerAuthorizationHeader(),
                        token,
                        new AccessTokenCallback(callback) {
                            @Override
                            public void onSuccess(Object result) {
                                // The null check lets callers pass no callback; the delete still
                                // runs, its result is simply dropped.
                                if (callback != null) {
                                    callback.onSuccess((Void) result);
                                }
                            }
                        });
            }
        });
    }
}
