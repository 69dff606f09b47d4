/*
 * Shows a fixed informational web page below a toolbar with an up arrow. onCreate inflates the
 * layout, binds the title and web view, then configures the web view and toolbar. onResume sets
 * the title text and loads the address from Urls, so the page reloads each time the screen is
 * resumed. Back presses step through the web view's history and leave the activity only when there
 * is none.
 */
package br.com.lorvazo.oficial.main.activities.howitworks;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.util.PageWebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

public class HowItWorksActivity extends BaseActivity {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.web_view_how_it_works)
    protected WebView webViewHowItWorks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);
        ButterKnife.bind(this);
        setupWebView();
    }

    protected void setupWebView() {
        if (this != null) {
            webViewHowItWorks.setWebViewClient(new PageWebViewClient(this));
            webViewHowItWorks.getSettings().setJavaScriptEnabled(true);
            webViewHowItWorks.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webViewHowItWorks.getSettings().setDomStorageEnabled(true);
            webViewHowItWorks.getSettings().setBuiltInZoomControls(false);
            webViewHowItWorks.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

            txtTitle = (TextView) findViewById(R.id.txt_title);
            setupToolbar();
        }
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
        // The title is set here rather than during setup, so it is applied again on every resume.
        txtTitle.setText(R.string.activity_how_it_works_title);
        webViewHowItWorks.loadUrl(Urls.howItWorksUrl);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes the activity directly and skips any web history.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages the user opened inside the web view; the activity closes only
        // at the first page.
        if (webViewHowItWorks.canGoBack()) {
            webViewHowItWorks.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
