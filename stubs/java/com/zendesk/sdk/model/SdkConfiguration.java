// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.model;

import com.zendesk.sdk.model.access.AccessToken;
import com.zendesk.sdk.model.settings.SafeMobileSettings;

public class SdkConfiguration {

    private final AccessToken accessToken;
    private final SafeMobileSettings mobileSettings;

    public SdkConfiguration(AccessToken accessToken, SafeMobileSettings mobileSettings) {
        this.accessToken = accessToken;
        this.mobileSettings = mobileSettings;
    }

    /** "Bearer <token>", or null without a token. */
    public String getBearerAuthorizationHeader() {
        if (accessToken == null || accessToken.getAccessToken() == null) {
            return null;
        }
        return "Bearer " + accessToken.getAccessToken();
    }
}
