/*
 * Shared constants: two preference keys kept as public mutable static fields, and getters that
 * return fixed strings for the push sender id and the support account settings.
 */
package br.com.lorvazo.oficial.config;

public class Constants {

    public static String profileJsonKey = "profileJson";
    public static String clearPreferencesKey = "clear_preferences_94";

    public static String getSenderId() {
        return "YOUR_GCM_SENDER_ID";
    }

    /**
     * Support (Zendesk) account: its url, application id and OAuth client id.
     */
    public static String getZendeskUrl() {
        return "YOUR_ZENDESK_URL";
    }

    public static String getZendeskApplicationId() {
        return "YOUR_ZENDESK_APPLICATION_ID";
    }

    public static String getZendeskOauthClientId() {
        return "YOUR_ZENDESK_OAUTH_CLIENT_ID";
    }

}
