package br.com.lorvazo.oficial.config;

import br.com.lorvazo.oficial.util.EnvironmentSwitcher;
import br.com.lorvazo.oficial.util.Validators;

/**
 * URLs used by the app. Environment-dependent ones are resolved in the related methods.
 */

public class Urls {

    public static String howItWorksUrl = "https://www.carshare.example/app-how-it-works" + "?hidesmartbanner=true";
    public static String userIdPlaceholder = "{id}";
    /**
     * The id is substituted verbatim for every occurrence of the placeholder; callers pass it as
     * is.
     */
    public static String userProfileUrlTemplate = "https://www.carshare.example/app-user/" + userIdPlaceholder + "?hidesmartbanner=true";
    public static String stageUserProfileUrlTemplate = "http://stage.carshare.example/app-user/" + userIdPlaceholder + "?hidesmartbanner=true";
    public static String panelPath = "/app-panel?hidesmartbanner=1&token=";



    /**
     * The setting "lorvazo.backend" (a system property, e.g. http://127.0.0.1:8080) points the app
     * at a local backend: when present it replaces the three base URLs.
     */
    private static String localBackend() {
        return System.getProperty("lorvazo.backend");
    }

    /**
     * Stage is checked before dev, so stage wins if both report true.
     */
    public static String getApiBaseUrl() {
        if (localBackend() != null) {
            return localBackend() + "/api";
        } else if (EnvironmentSwitcher.isStageEnvironment()) {
            return "http://stage.api.carshare.example";
        } else if (EnvironmentSwitcher.isDevEnvironment()) {
            return "http://dev.api.carshare.example";
        }
        return "https://www.carshare.example/api";
    }

    public static String getApiV2BaseUrl() {
        if (localBackend() != null) {
            return localBackend() + "/v2";
        } else if (EnvironmentSwitcher.isStageEnvironment()) {
            return "http://apiv2-stage.carshare.example";
        } else if (EnvironmentSwitcher.isDevEnvironment()) {
            return "http://apiv2-dev.carshare.example";
        }
        return "https://apiv2.carshare.example";
    }

    /**
     * Dev has no web host of its own here, so it shares the stage one.
     */
    public static String getWebBaseUrl() {
        if (localBackend() != null) {
            return localBackend();
        } else if (EnvironmentSwitcher.isStageEnvironment() || EnvironmentSwitcher.isDevEnvironment()) {
            return "http://stage.carshare.example";
        }
        return "https://www.carshare.example";
    }

    /**
     * Stage and dev both resolve to the stage profile page, a local backend to its own; a null id
     * is rejected before substitution.
     */
    public static String getUserProfileUrl(String id) {
        Validators.requireNonNull(id, "id");
        if (localBackend() != null) {
            return localBackend() + "/app-user/" + id + "?hidesmartbanner=true";
        } else if (EnvironmentSwitcher.isStageEnvironment() || EnvironmentSwitcher.isDevEnvironment()) {
            return stageUserProfileUrlTemplate.replace(userIdPlaceholder, id);
        }
        return userProfileUrlTemplate.replace(userIdPlaceholder, id);
    }

    /**
     * The token is appended as is, after the query string that the panel path already opens.
     */
    public static String getPanelUrl(String token) {
        return getWebBaseUrl() + panelPath + token;
    }

}
