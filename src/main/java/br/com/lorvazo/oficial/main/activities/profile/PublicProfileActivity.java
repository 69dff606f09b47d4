/*
 * Shows a user's public profile page in a WebView. onCreate reads the numeric PROFILE_ID extra,
 * and each onResume loads the matching URL from Urls. Back steps through the WebView's history
 * before leaving the activity, and close answers with the base class's network-error display.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.util.PageWebViewClient;

import butterknife.Bind;

import com.crashlytics.android.Crashlytics;

public class PublicProfileActivity extends LorvazoBaseActivity {

    @Bind(R.id.txt_title) protected TextView txtTitle;
    @Bind(R.id.web_view_profile) protected WebView webViewProfile;
    /**
     * Holds the PROFILE_ID extra. When it is missing, readProfileId finishes the activity without
     * setting this field.
     */
    private int profileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_profile);

        this.readProfileId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        txtTitle.setText(R.string.activity_public_profile_title);
        leaveApp();
        // Loaded on every resume; with LOAD_NO_CACHE set in setupListeners, the page is fetched
        // from the network rather than the cache.
        webViewProfile.loadUrl(Urls.getUserProfileUrl(String.valueOf(this.profileId)));
    }

    @Override
    public void onBackPressed() {
        // Consumes back while the WebView has history, so pages opened inside the profile are
        // unwound first.
        if (webViewProfile.canGoBack())
            webViewProfile.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setupListeners() {
        // Enables JavaScript and DOM storage for the profile page, disables caching and hides the
        // built-in zoom controls.
        webViewProfile.setWebViewClient(new PageWebViewClient(this));
        webViewProfile.getSettings().setJavaScriptEnabled(true);
        webViewProfile.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewProfile.getSettings().setDomStorageEnabled(true);
        webViewProfile.getSettings().setBuiltInZoomControls(false);
        webViewProfile.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_public_profile);
    }

    private void readProfileId() {
        // A missing extra yields -1, which is logged to Crashlytics as an IllegalStateException
        // without being thrown, and the activity finishes.
        int profileId = getIntent().getIntExtra("PROFILE_ID", -1);
        if (profileId == -1) {
            IllegalStateException t = new IllegalStateException("this activity needs PROFILE_ID bundle to work");
            Crashlytics.logException(t);
            finish();
        } else {
            this.profileId = getIntent().getIntExtra("PROFILE_ID", -1);
        }
    }


    /**
     * Panel Callbacks
     */
    @Override
    public void close() {
        showNetworkError();
    }
}
