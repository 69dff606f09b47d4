/*
 * Declares one accessor per SDK provider, so callers obtain the user, Help Center, push
 * registration, request, upload, SDK settings and network information providers, and the UI
 * settings helper, from whichever implementation they are handed.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.sdk.network.NetworkInfoProvider;
import com.zendesk.sdk.network.PushRegistrationProvider;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.network.SettingsHelper;
import com.zendesk.sdk.network.UploadProvider;
import com.zendesk.sdk.network.UserProvider;

/**
 * Hands out the SDK's providers.
 */
interface ProviderStore {

    UserProvider userProvider();

    HelpCenterProvider helpCenterProvider();

    PushRegistrationProvider pushRegistrationProvider();

    RequestProvider requestProvider();

    UploadProvider uploadProvider();

    SdkSettingsProvider sdkSettingsProvider();

    NetworkInfoProvider networkInfoProvider();

    SettingsHelper uiSettingsHelper();
}
