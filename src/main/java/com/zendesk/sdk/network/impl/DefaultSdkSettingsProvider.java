/*
 * Fetches the SDK's mobile settings for the configured locale and application ID, saves them to
 * local storage, then hands them to the caller. getSettings turns the locale into a tag, asks
 * SettingsApi for settings under that tag, and handles the reply in an AccessTokenCallback built
 * from the caller's callback. On success the raw MobileSettings is wrapped in SafeMobileSettings,
 * checked against the requested locale, stored, and only then passed to the callback.
 */
package com.zendesk.sdk.network.impl;

import android.support.annotation.Nullable;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.settings.MobileSettings;
import com.zendesk.sdk.model.settings.SafeMobileSettings;
import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.storage.SdkSettingsStorage;
import com.zendesk.service.ZendeskCallback;

import java.util.Locale;

class DefaultSdkSettingsProvider implements SdkSettingsProvider {
    private static final String LOG_TAG = "ZendeskSdkSettingsProvider";

    private final SettingsApi settingsApi;
    private final Locale locale;
    private final SdkSettingsStorage settingsStorage;
    private final String applicationId;
    private final LanguageTagFormatter localeConverter;

    DefaultSdkSettingsProvider(SettingsApi settingsApi,Locale locale,SdkSettingsStorage settingsStorage,String applicationId,LanguageTagFormatter localeConverter) {
        this.settingsApi = settingsApi;
        this.locale = locale;
        this.settingsStorage = settingsStorage;
        this.applicationId = applicationId;
        this.localeConverter = localeConverter;
    }

    @Override
    public void getSettings(@Nullable final ZendeskCallback<SafeMobileSettings> callback) {
        // The tag is computed once and captured by the anonymous callback, so the later comparison
        // uses exactly the value sent in the request.
        final String localeTag = localeConverter.formatLocaleTag(locale);

        this.settingsApi.getSettings(localeTag, applicationId, new AccessTokenCallback(callback){
            @Override
            public void onSuccess(Object result) {
                // The API result arrives as Object, so the cast assumes SettingsApi delivers
                // MobileSettings here; any other type throws ClassCastException.
                final MobileSettings mobileSettings = (MobileSettings) result;
                Logger.d(LOG_TAG, "Successfully retrieved SDK Settings");
                SafeMobileSettings safeMobileSettings = new SafeMobileSettings(mobileSettings);

                // A mismatch means the server answered in a different Help Center locale; e.g.
                // requesting "fr-CA" and receiving "fr" triggers the warning, while the settings
                // are still used.
                boolean isFallbackLocale = !localeTag.equals(safeMobileSettings.getHelpCenterLocale());
                if (isFallbackLocale) {
                    // The second placeholder receives the Help Center enabled flag, so the message
                    // reads "Help Center is true" or "false".
                    Logger.w(LOG_TAG,
                            "No support for %s, Help Center is %s in your application settings",
                            localeTag,
                            safeMobileSettings.isHelpCenterEnabled()
                    );
                }

                // Storage happens before the null check on the callback, so settings are saved
                // even when the caller passed no callback.
                settingsStorage.setStoredSettings(safeMobileSettings);
                if (callback != null) {
                    Logger.d(LOG_TAG, "Calling back with successful result");
                    callback.onSuccess(safeMobileSettings);
                }
            }
        });
    }
}
