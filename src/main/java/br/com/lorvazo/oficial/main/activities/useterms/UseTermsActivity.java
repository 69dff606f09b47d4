/*
 * Shows the terms-of-use page as a step of the announcement flow and receives the flow's
 * callbacks. onCreate sets the layout. setupListeners configures the web view. onResume sets the
 * title, calls leaveApp, loads the terms page and schedules the progress bar to be hidden. Cancel
 * and back both step back through the web view's history and leave the screen only when that
 * history is empty. Accept calls leaveApp and notifies AnnouncementFlow, and the activity finishes
 * when onFinished is invoked on it.
 */
package br.com.lorvazo.oficial.main.activities.useterms;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.announcement.presenter.AnnouncementFlow;
import br.com.lorvazo.oficial.util.PageWebViewClient;

import butterknife.Bind;
import butterknife.OnClick;

public class UseTermsActivity extends LorvazoBaseActivity implements AnnouncementFlow.FlowCallback {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.wvContent)
    protected WebView webViewTerms;

    @Bind(R.id.progress)
    protected ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no ButterKnife.bind call here, so binding depends on LorvazoBaseActivity;
        // onResume uses txtTitle and webViewTerms.
        setContentView(R.layout.activity_use_terms);
    }

    @Override
    protected void onResume() {
        super.onResume();

        txtTitle.setText(R.string.activity_use_terms_title);

        leaveApp();

        webViewTerms.loadUrl("https://www.lorvazo.com.br/app-terms?hidesmartbanner=true");
        // Each resume posts a new 3500 ms hide of the progress bar, regardless of whether the page
        // has loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goneView(progress);
            }
        }, 3500);

    }



    @Override
    protected ProgressBar getProgressBar() {
        // Returning null gives the base class no progress bar for this screen; the progress view
        // here is hidden only by the delayed runnable in onResume.
        return null;
    }

    /**
     * Uses webViewTerms, so it needs the views bound first. JavaScript and DOM storage are
     * enabled, and caching is off so each load fetches a fresh page; the SuppressLint only
     * silences the lint warning about JavaScript.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setupListeners() {
        webViewTerms.setWebViewClient(new PageWebViewClient(this));
        webViewTerms.getSettings().setJavaScriptEnabled(true);
        webViewTerms.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewTerms.getSettings().setDomStorageEnabled(true);
        webViewTerms.getSettings().setBuiltInZoomControls(false);
        webViewTerms.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_use_terms);
    }

    @Override
    public void close() {
        // Here close shows a network error and does not finish the screen.
        showNetworkError();
    }

    @Override
    public void onBackPressed() {
        // Pages opened by links inside the terms are undone one at a time before back leaves the
        // activity.
        if (webViewTerms.canGoBack()) {
            webViewTerms.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showEmpty2() {
        resetApplication();
        finish();
    }

    @OnClick(R.id.bt_cancel)
    protected void onClickBtCancel() {
        // Same check as onBackPressed, but this calls super.onBackPressed directly, because the
        // web view history was already checked here.
        if (webViewTerms.canGoBack()) {
            webViewTerms.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @OnClick(R.id.bt_accept)
    protected void onClickBtAccept() {
        // finish is not called here; the activity closes only when onFinished is invoked on this
        // callback.
        leaveApp();
        AnnouncementFlow.getInstance().notifyFinished(this);
    }

    @Override
    public void onFinished() {
        finish();
    }

}
