/*
 * Shows a web page inside the app, below a toolbar with an up arrow. onCreate inflates the layout,
 * binds the title and web view through ButterKnife, then configures the web view and toolbar. The
 * page loads only in onResume, from an address built with the stored credentials' token, so it
 * reloads each time the screen returns to the foreground. Back presses step through the web view's
 * history before leaving the activity.
 */
package br.com.lorvazo.oficial.main.activities.financial;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.credentials.Credentials;
import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.util.PageWebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

public class FinancialPanelActivity extends BaseActivity {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.web_view_financial)
    protected WebView webViewFinancial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_panel);

        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; if setupWebView ran first, the fields would still be null.
        ButterKnife.bind(this);

        setupWebView();
    }

    void setupWebView() {
        webViewFinancial.setWebViewClient(new PageWebViewClient(this));
        webViewFinancial.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of reusing a
        // cached copy.
        webViewFinancial.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewFinancial.getSettings().setDomStorageEnabled(true);
        webViewFinancial.getSettings().setBuiltInZoomControls(false);
        webViewFinancial.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);


        txtTitle.setText(R.string.activity_financial_panel_title);
        setupToolbar();
    }

    void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Credentials credentials = CredentialsStore.getCredentials(getApplicationContext());
        // This runs on every resume, not only the first, so coming back to the screen reloads the
        // panel and discards the page the user was on.
        webViewFinancial.loadUrl(Urls.getPanelUrl(credentials.getToken()));
    }

    @Override
    public void onBackPressed() {
        if (webViewFinancial.canGoBack()) {
            webViewFinancial.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow closes the screen at once, unlike the back key, which first
            // steps back through the web history.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
