/*
 * Builds Retrofit 1 client proxies for endpoint interfaces against two base URLs taken from Urls,
 * and attaches a request interceptor that adds headers to each request. The public factory methods
 * pick the base URL and the kind of interceptor, then hand off to buildAdapter, which creates a
 * new RestAdapter on every call. Both interceptors call bearerToken inside intercept, so the
 * stored token is read for each request rather than once when the client is built. The device
 * interceptor also forces a JSON Content-Type header, while the auth interceptor does not.
 */
package br.com.lorvazo.oficial.repository.client;

import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.AppUtils;

import java.io.File;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.mime.TypedFile;

public class RestClientFactory {

    public static <T> T createForPrimaryUrl(Class<T> tClass) {
        return createForUrl(tClass, Urls.getApiBaseUrl());
    }

    public static <T> T createForSecondaryUrl(Class<T> tClass) {
        return createForUrl(tClass, Urls.getApiV2BaseUrl());
    }

    /**
     * Client for the user's dashboard and rental messages (DashboardEndPoint), which live on the
     * secondary (v2) API.
     */
    public static <T> T createEndpoint(Class<T> tClass) {
        return createForSecondaryUrl(tClass);
    }

    /**
     * Behaves the same as createEndpoint: the secondary base URL with the device interceptor.
     */
    public static <T> T createUserEndpoint(Class<T> tClass) {
        return createForSecondaryUrl(tClass);
    }

    /**
     * The authenticated variants differ from createForUrl only by leaving out the Content-Type
     * header, since both interceptors send Authorization and the device id.
     */
    public static <T> T createAuthenticatedForPrimaryUrl(Class<T> tClass){
        RequestInterceptor interceptor = createAuthInterceptor();
        return buildAdapter(tClass, Urls.getApiBaseUrl(), interceptor);
    }

    public static <T> T createAuthenticatedForSecondaryUrl(Class<T> tClass) {
        RequestInterceptor interceptor = createAuthInterceptor();
        return buildAdapter(tClass, Urls.getApiV2BaseUrl(), interceptor);
    }

    /**
     * Uses the device interceptor, so clients built here also carry the Authorization header
     * whenever a token is stored.
     */
    public static <T> T createForUrl(Class<T> tClass, String baseUrl) {
        RequestInterceptor interceptor = createDeviceInterceptor();
        return buildAdapter(tClass, baseUrl, interceptor);
    }

    /**
     * Nothing is cached, so each call pays for a new adapter and proxy, and callers that want
     * reuse must keep the returned proxy.
     */
    private static <T> T buildAdapter(Class<T> tClass, String baseUrl, RequestInterceptor interceptor) {
        return new RestAdapter.Builder()
            .setEndpoint(baseUrl)
            .setRequestInterceptor(interceptor)
            .build()
            .create(tClass);
    }

    private static RequestInterceptor createDeviceInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade requestFacade) {
                requestFacade.addHeader("Content-Type", "application/json");
                // When no token is stored, bearerToken returns an empty string, so the header is
                // still added, with an empty value.
                requestFacade.addHeader("Authorization", bearerToken());
                String deviceId = AppUtils.getDeviceId();
                // The device id header is left out entirely when the id is blank.
                if (StringUtils2.isNotBlank(deviceId)) {
                    requestFacade.addHeader("Lorvazo-Device-Id", deviceId);
                }
            }
        };
    }

    private static RequestInterceptor createAuthInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade requestFacade) {
                requestFacade.addHeader("Authorization", bearerToken());

                String deviceId = AppUtils.getDeviceId();
                if (StringUtils2.isNotBlank(deviceId)) {
                    requestFacade.addHeader("Lorvazo-Device-Id", deviceId);
                }
            }
        };
    }

    private static String bearerToken() {
        // Preferences are read through the application singleton on every request, so
        // LorvazoApplication.getInstance must already be set when a request goes out.
        PreferencesStore preferences = new PreferencesStore(LorvazoApplication.getInstance().getBaseContext());

        String token = preferences.getString("token");
        String bearer = "";

        // For example, a stored token "abc" yields "Bearer abc", and a missing token yields "".
        if(token != null){
            bearer = "Bearer " + token;
        }

        return bearer;
    }

    public static TypedFile toTypedImage(File file) {
        // Every file is tagged image/jpg whatever its real content, for use as a multipart @Part.
        return new TypedFile("image/jpg", file);
    }

}
