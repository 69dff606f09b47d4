// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.access.AccessToken;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.JwtIdentity;
import com.zendesk.service.ZendeskCallback;

public interface AccessProvider {

    void getAndStoreAuthTokenViaJwt(JwtIdentity identity, ZendeskCallback<AccessToken> callback);

    void getAndStoreAuthTokenViaAnonymous(AnonymousIdentity identity, ZendeskCallback<AccessToken> callback);
}
