// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use. The Retrofit 2 service of attachment uploads.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.UploadResponseWrapper;

import okhttp3.RequestBody;
import retrofit2.Call;

public interface UploadService {

    Call<UploadResponseWrapper> uploadAttachment(String authorization, String filename, RequestBody file);

    Call<Void> deleteAttachment(String authorization, String token);
}
