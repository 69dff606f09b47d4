/*
 * Shows the terms of use in a web view and reports the user's choice to the caller as an activity
 * result. onCreate inflates the layout, binds the views and configures the web view, and onResume
 * sets the title and loads the terms page. Cancel returns RESULT_CANCEL at once. Accept first
 * calls the profile endpoint and returns RESULT_ACCEPT only when that request succeeds; on failure
 * the activity stays open and shows an error. Back presses are ignored.
 */
package br.com.lorvazo.oficial.main.activities.useterms;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.PageWebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivityUseTermsUpdated extends BaseActivity {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;

    @Bind(R.id.wvContent)
    protected WebView webViewTerms;

    @Bind(R.id.progress)
    protected ProgressBar progress;

    public static int TERMS_REQUEST_CODE = 48;
    /**
     * RESULT_CANCEL (1) and RESULT_ACCEPT (2) differ from Activity.RESULT_CANCELED (0), which the
     * caller receives if the activity ends without setResult.
     */
    public static int RESULT_CANCEL = 1;
    public static int RESULT_ACCEPT = 2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_use_terms);

        // Binding must come after setContentView, because views are looked up in the inflated
        // layout, and before setupWebView, which uses webViewTerms.
        ButterKnife.bind(this);

        setupWebView();

    }

    protected void setupWebView() {

        setTextById(R.id.txt_title, getString(R.string.analytics_activity_use_terms));

        webViewTerms.setWebViewClient(new PageWebViewClient(this));
        webViewTerms.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network rather than reuse a cached
        // copy.
        webViewTerms.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewTerms.getSettings().setDomStorageEnabled(true);
        webViewTerms.getSettings().setBuiltInZoomControls(false);
        webViewTerms.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The progress bar is hidden after a fixed 3500 ms, whether or not the page has finished
        // loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goneView(progress);
            }
        }, 3500);
    }

    @Override
    protected void onResume() {
        super.onResume();

        txtTitle.setText(R.string.activity_use_terms_title);

        // Because the load is in onResume, the page reloads each time the activity returns to the
        // foreground.
        webViewTerms.loadUrl("https://www.lorvazo.com.br/app-terms?hidesmartbanner=true");
    }

    /**
     * super is not called, so the system back button neither closes the screen nor sets a result.
     */
    @Override
    public void onBackPressed() {
        //NOT ACTION
    }

    @OnClick(R.id.bt_cancel)
    protected void onClickBtCancel() {
        setResult(RESULT_CANCEL);
        finish();
    }

    @OnClick(R.id.bt_accept)
    protected void onClickBtAccept() {
        // setResult and finish run only in success, so a failed request leaves the user on the
        // terms screen, where accept can be pressed again.
        ProfileEndPoint acceptTerms = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
        acceptTerms.acceptTerms(new Callback<Void>() {
            @Override
            public void success(Void aVoid, Response response) {
                setResult(RESULT_ACCEPT);
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
            }
        });
    }
}
