// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.model.request;

import java.util.List;

public class RequestsResponse {

    private List<Request> requests;

    public List<Request> getRequests() {
        return requests;
    }
}
