// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.UploadResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;

public interface UploadProvider {

    void uploadAttachment(String fileName, File file, String contentType, ZendeskCallback<UploadResponse> callback);

    void deleteAttachment(String token, ZendeskCallback<Void> callback);
}
