package br.com.lorvazo.oficial.config;

public class Constants {

    public static String profileJsonKey = "profileJson";
    public static String clearPreferencesKey = "clear_preferences_94";

    /**
     * Sender id used for push registration.
     */
    public static String getSenderId() {
        return "YOUR_GCM_SENDER_ID";
    }

}
