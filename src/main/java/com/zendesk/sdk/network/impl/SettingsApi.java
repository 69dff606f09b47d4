package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.settings.MobileSettings;
import com.zendesk.service.ZendeskCallback;

/**
 * Downloads the SDK settings of an application for a locale.
 */
interface SettingsApi {

    void getSettings(String localeTag, String applicationId, ZendeskCallback<MobileSettings> callback);
}
