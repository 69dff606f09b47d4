// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.model.request;

public class UploadResponseWrapper {

    private UploadResponse upload;

    public UploadResponse getUpload() {
        return upload;
    }
}
