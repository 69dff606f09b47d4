// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use. An item of the flattened Help Center list.
package com.zendesk.sdk.model.helpcenter.help;

public interface HelpItem {

    Long getId();

    Long getParentId();
}
