/*
 * Hands out one fixed set of stub providers, one per provider type, built when the store is
 * constructed. Each stub comes from StubProviderFactory. Any call on a stub logs that the SDK is
 * not initialised, reports an error to the first ZendeskCallback argument it finds, and returns
 * null.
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
 * Store of providers in which every provider is a stub that reports that Zendesk is not initialised.
 */
class ProviderStoreImpl implements ProviderStore {

    /**
     * Each store instance builds its own proxies. createStub returns null when a proxy cannot be
     * made, so any of these fields can be null.
     */
    final UserProvider userProviderField = StubProviderFactory.createStub(UserProvider.class);
    final HelpCenterProvider helpCenterProviderField = StubProviderFactory.createStub(HelpCenterProvider.class);
    final PushRegistrationProvider pushRegistrationProviderField = StubProviderFactory.createStub(PushRegistrationProvider.class);
    final RequestProvider requestProviderField = StubProviderFactory.createStub(RequestProvider.class);
    final UploadProvider uploadProviderField = StubProviderFactory.createStub(UploadProvider.class);
    final SdkSettingsProvider sdkSettingsProviderField = StubProviderFactory.createStub(SdkSettingsProvider.class);
    final NetworkInfoProvider networkInfoProviderField = StubProviderFactory.createStub(NetworkInfoProvider.class);
    final SettingsHelper settingsHelper = StubProviderFactory.createStub(SettingsHelper.class);

    /**
     * All the work happens in the field initialisers, which run before this body and create all
     * eight stubs.
     */
    ProviderStoreImpl() {
    }

    /**
     * Every getter returns the same object on each call rather than creating a new stub.
     */
    @Override
    public UserProvider userProvider() {
        return this.userProviderField;
    }


    @Override
    public HelpCenterProvider helpCenterProvider() {
        return this.helpCenterProviderField;
    }

    @Override
    public PushRegistrationProvider pushRegistrationProvider() {
        return this.pushRegistrationProviderField;
    }

    @Override
    public RequestProvider requestProvider() {
        return this.requestProviderField;
    }

    @Override
    public UploadProvider uploadProvider() {
        return this.uploadProviderField;
    }

    @Override
    public SdkSettingsProvider sdkSettingsProvider() {
        return this.sdkSettingsProviderField;
    }

    @Override
    public NetworkInfoProvider networkInfoProvider() {
        return this.networkInfoProviderField;
    }

    @Override
    public SettingsHelper uiSettingsHelper() {
        return this.settingsHelper;
    }


}
