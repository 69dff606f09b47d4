// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use. The settings as downloaded; any part may be missing.
package com.zendesk.sdk.model.settings;

public class MobileSettings {

    private String authentication;
    private String helpCenterLocale;
    private Boolean helpCenterEnabled;

    public String getAuthentication() {
        return authentication;
    }

    public String getHelpCenterLocale() {
        return helpCenterLocale;
    }

    public Boolean getHelpCenterEnabled() {
        return helpCenterEnabled;
    }
}
