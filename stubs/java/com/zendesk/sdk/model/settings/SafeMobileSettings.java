// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use. Null-safe view of MobileSettings (which may itself be null).
package com.zendesk.sdk.model.settings;

import com.zendesk.sdk.model.access.AuthenticationType;

import java.util.Locale;

public class SafeMobileSettings {

    private final MobileSettings mobileSettings;

    public SafeMobileSettings(MobileSettings mobileSettings) {
        this.mobileSettings = mobileSettings;
    }

    /** ANONYMOUS or JWT as the settings say; null when they do not say. */
    public AuthenticationType getAuthenticationType() {
        String type = mobileSettings != null ? mobileSettings.getAuthentication() : null;
        if (type == null) {
            return null;
        }
        try {
            return AuthenticationType.valueOf(type.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The Help Center locale, or "" when missing. */
    public String getHelpCenterLocale() {
        String locale = mobileSettings != null ? mobileSettings.getHelpCenterLocale() : null;
        return locale != null ? locale : "";
    }

    public boolean isHelpCenterEnabled() {
        return mobileSettings != null && Boolean.TRUE.equals(mobileSettings.getHelpCenterEnabled());
    }
}
