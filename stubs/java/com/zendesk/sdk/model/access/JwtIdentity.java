// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use. An identity given by a JWT user identifier.
package com.zendesk.sdk.model.access;

public class JwtIdentity implements Identity {

    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }

    public String getJwtUserIdentifier() {
        return jwtUserIdentifier;
    }

    @Override
    public String toString() {
        return "JwtIdentity";
    }
}
