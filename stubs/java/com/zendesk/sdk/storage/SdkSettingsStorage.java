// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.storage;

import com.zendesk.sdk.model.settings.SafeMobileSettings;

import java.util.concurrent.TimeUnit;

public interface SdkSettingsStorage {

    boolean hasStoredSdkSettings();

    boolean areSettingsUpToDate(long duration, TimeUnit timeUnit);

    SafeMobileSettings getStoredSettings();

    void setStoredSettings(SafeMobileSettings settings);

    void deleteStoredSettings();
}
