/*
 * Builds the SDK configuration in two steps: it first gets mobile settings, from storage when they
 * are fresh or from the settings provider otherwise, and then gets an access token chosen by those
 * settings. configureSdk chains getSdkSettings and getAccessToken through nested callbacks. The
 * token step starts only after settings arrive, and an error from either step goes straight to the
 * caller's callback. A stored token skips the request for a new one. If the configured
 * authentication type does not match the stored identity, the stored settings are deleted and an
 * error is reported.
 */
package com.zendesk.sdk.network.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.SdkConfiguration;
import com.zendesk.sdk.model.access.AccessToken;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.AuthenticationType;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.access.JwtIdentity;
import com.zendesk.sdk.model.settings.SafeMobileSettings;
import com.zendesk.sdk.network.AccessProvider;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.storage.IdentityStorage;
import com.zendesk.sdk.storage.SdkSettingsStorage;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import java.util.concurrent.TimeUnit;

/**
 * Default implementation of {@code BaseProvider}, it handles requesting the default settings.
 */
class DefaultBaseProvider implements BaseProvider {

    private static final String LOG_TAG = "BaseProvider";

    private final AccessProvider accessProvider;
    private final IdentityStorage identityStorage;
    private final SdkSettingsStorage sdkSettingsStorage;
    /**
     * Asked for settings whenever storage has none or the stored ones are not up to date.
     */
    private SdkSettingsProvider sdkSettingsProvider;

    public DefaultBaseProvider(@NonNull final AccessProvider accessProvider,
                               @NonNull final SdkSettingsStorage sdkSettingsStorage,
                               @NonNull final IdentityStorage identityStorage,
                               @NonNull final SdkSettingsProvider sdkSettingsProvider) {

        this.accessProvider = accessProvider;
        this.identityStorage = identityStorage;
        this.sdkSettingsStorage = sdkSettingsStorage;
        this.sdkSettingsProvider = sdkSettingsProvider;

    }

    @Override
    public void configureSdk(@Nullable final ZendeskCallback<SdkConfiguration> callback) {

        // The token request begins only when settings succeed, and the caller then gets either the
        // combined configuration or the first error.
        getSdkSettings(new ZendeskCallback<SafeMobileSettings>() {
            @Override
            public void onSuccess(SafeMobileSettings settings) {
                this.onSettingsReceived(settings);
            }

            public void onSettingsReceived(final SafeMobileSettings settings) {
                getAccessToken(settings, new ZendeskCallback<AccessToken>() {
                    @Override
                    public void onSuccess(AccessToken accessToken) {
                        this.onTokenReceived(accessToken);
                    }

                    public void onTokenReceived(AccessToken accessToken) {
                        if (callback != null) {
                            // Null settings are replaced by a SafeMobileSettings built from null,
                            // so the configuration never carries a null settings object.
                            callback.onSuccess(new SdkConfiguration(accessToken, (settings == null) ? new SafeMobileSettings(null) : settings));
                        }
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        if (null != callback) {
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(ErrorResponse error) {
                if (null != callback) {
                    callback.onError(error);
                }
            }
        });

    }

    @Override
    public void getSdkSettings(@Nullable ZendeskCallback<SafeMobileSettings> callback) {

        final boolean hasStoredSetting = sdkSettingsStorage.hasStoredSdkSettings();
        // Settings count as fresh for one hour, and both checks must pass; for example, stored
        // settings that are two hours old lead to a download.
        final boolean areSettingsUpToDate = sdkSettingsStorage.areSettingsUpToDate(1L, TimeUnit.HOURS);

        if (hasStoredSetting && areSettingsUpToDate) {
            Logger.d(LOG_TAG, "Settings available - skipping download");
            if (null != callback) {
                callback.onSuccess(sdkSettingsStorage.getStoredSettings());
            }
        } else {
            Logger.d(LOG_TAG, "Downloading settings: 'hasStoredSetting': %b | 'areSettingsUpToDate:' %b", hasStoredSetting, areSettingsUpToDate);
            // The caller's callback, possibly null, is handed straight to the provider, so the
            // download reports its own success or error.
            sdkSettingsProvider.getSettings(callback);
        }
    }

    @Override
    public void getAccessToken(@NonNull final SafeMobileSettings settings, @Nullable final ZendeskCallback<AccessToken> callback) {
        // A stored token is used before any new request, whatever the authentication type in the
        // settings.
        final AccessToken storedAccessToken = identityStorage.getStoredAccessToken();
        if (storedAccessToken != null) {
            Logger.d(LOG_TAG, "We have a stored access token so we will use that.");
            if (callback != null) {
                callback.onSuccess(storedAccessToken);
                return;
            }
        }
        Logger.d(LOG_TAG, "We do not have a stored access token.");

        final Identity identity = identityStorage.getIdentity();
        final AuthenticationType authenticationType = settings.getAuthenticationType();
        // The settings' authentication type and the class of the stored identity must agree;
        // ANONYMOUS with a JwtIdentity, or a null identity, falls to the error branch.
        if (AuthenticationType.ANONYMOUS == authenticationType && identity instanceof AnonymousIdentity) {

            // The caller's callback is given to the wrapper's constructor, and on success the
            // token is passed to it when it is not null.
            accessProvider.getAndStoreAuthTokenViaAnonymous((AnonymousIdentity) identity, new AccessTokenCallback<AccessToken>(callback) {
                @Override
                public void onSuccess(AccessToken accessToken) {
                    this.onAccessTokenReceived(accessToken);
                }

                public void onAccessTokenReceived(AccessToken accessToken) {
                    if (callback != null) {
                        callback.onSuccess(accessToken);
                    }
                }
            });

        } else if (AuthenticationType.JWT == authenticationType && identity instanceof JwtIdentity) {

            // Same flow as the anonymous branch, but the token is requested using the JWT
            // identity.
            accessProvider.getAndStoreAuthTokenViaJwt((JwtIdentity) identity, new AccessTokenCallback<AccessToken>(callback) {
                @Override
                public void onSuccess(AccessToken accessToken) {
                    this.onAccessTokenReceived(accessToken);
                }

                public void onAccessTokenReceived(AccessToken accessToken) {
                    if (callback != null) {
                        callback.onSuccess(accessToken);
                    }
                }
            });

        } else {
            // Stored settings are deleted on this mismatch, so getSdkSettings cannot return them
            // from storage on a later call.
            sdkSettingsStorage.deleteStoredSettings();

            // The message is built from the mismatched authentication type and identity, then
            // logged and wrapped in an ErrorResponseAdapter for the callback.
            final String message = new AuthFailureMessage(authenticationType, identity).getMessage();
            Logger.e(LOG_TAG, message);
            if (callback != null) {
                callback.onError(new ErrorResponseAdapter(message));
            }

        }

    }


}
