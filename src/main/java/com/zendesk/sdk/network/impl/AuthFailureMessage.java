/*
 * Builds the text for an access-token error in which the configured authentication type and the
 * stored identity do not match.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.access.AuthenticationType;
import com.zendesk.sdk.model.access.Identity;

/**
 * Message for an authentication type from the settings that does not fit the stored identity.
 */
class AuthFailureMessage {

    private final AuthenticationType authenticationType;
    private final Identity identity;

    AuthFailureMessage(AuthenticationType authenticationType, Identity identity) {
        this.authenticationType = authenticationType;
        this.identity = identity;
    }

    String getMessage() {
        // Null inputs become placeholder words instead of throwing, so a null type reads as "no
        // authentication type"; the identity is named by its runtime class.
        String type = (authenticationType == null) ? "no authentication type" : authenticationType.name();
        String identityName = (identity == null) ? "no identity" : identity.getClass().getSimpleName();
        return "Cannot get an access token: the settings ask for " + type + " but the stored identity is "
                + identityName + ". Set an identity that matches the authentication type.";
    }
}
