package br.com.lorvazo.oficial.main.activities.baseactivity;

/**
 * Screen reported to Google Analytics: setupListeners runs once its views are bound, and
 * getScreenName gives the name ScreenTracker sends.
 */
public interface AnalyticsScreen {

    void setupListeners();

    String getScreenName();
}
