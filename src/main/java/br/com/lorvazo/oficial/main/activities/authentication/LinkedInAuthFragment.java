/*
 * Drives a LinkedIn OAuth authorization-code request inside a WebView: onCreateView reads the
 * callback from the arguments, creates a random state value and loads the URL from
 * buildAuthorizationUrl. The WebViewClient catches the navigation to the redirect address and
 * hands it to handleRedirect, which pops this fragment and reports either the code or an error.
 * The state has to exist before the URL is built, since it is both sent out and later compared.
 */
package br.com.lorvazo.oficial.main.activities.authentication;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;

import java.io.Serializable;
import java.util.UUID;

/**
 * Loads the LinkedIn authorization page in a WebView and hands the "code" of the redirect URI to
 * the AuthCallback passed in the arguments under its simple name.
 */
public class LinkedInAuthFragment extends BaseFragment {

    /**
     * Outcome of the LinkedIn authorization; Serializable so it can travel in the arguments.
     */
    public interface AuthCallback extends Serializable {
        void onSuccess(String authCode, String redirectUri);

        void onError(String error);
    }

    private static final String AUTHORIZATION_URL = "https://www.linkedin.com/oauth/v2/authorization";
    private static final String CLIENT_ID = "YOUR_LINKEDIN_CLIENT_ID";
    private static final String REDIRECT_URI = "https://www.frotix.example/auth/linkedin/callback";
    private static final String SCOPE = "r_liteprofile r_emailaddress";

    WebView webView;
    ProgressBar progressBar;
    /**
     * Null when the arguments are missing; the fragment then still closes on redirect but reports
     * nothing.
     */
    private AuthCallback callback;
    /**
     * Random per view creation; a redirect whose state differs is reported as an error even if it
     * carries a code.
     */
    private String state;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linkedin_auth, container, false);
        webView = (WebView) view.findViewById(R.id.wvContent);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        Bundle bundle = getArguments();
        if (bundle != null) {
            callback = (AuthCallback) bundle.getSerializable(AuthCallback.class.getSimpleName());
        }

        // Generated before loadUrl below, which embeds it through buildAuthorizationUrl.
        state = UUID.randomUUID().toString();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Prefix match, so the redirect with its code or error query still matches;
                // returning true keeps the WebView from loading that address.
                if (url.startsWith(REDIRECT_URI)) {
                    handleRedirect(Uri.parse(url));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideView(progressBar);
            }
        });
        webView.loadUrl(buildAuthorizationUrl());
        return view;
    }

    String buildAuthorizationUrl() {
        // appendQueryParameter encodes each value, so the space in SCOPE goes out as %20.
        return Uri.parse(AUTHORIZATION_URL).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("state", state)
                .appendQueryParameter("scope", SCOPE)
                .build().toString();
    }

    /**
     * The fragment closes itself first, then reports the code, or the error LinkedIn sent back.
     */
    void handleRedirect(Uri uri) {
        String code = uri.getQueryParameter("code");
        // error_description is preferred over the bare error code when both are present.
        String error = uri.getQueryParameter("error_description");
        if (error == null) {
            error = uri.getQueryParameter("error");
        }

        popFragment(LinkedInAuthFragment.class.getSimpleName());

        if (callback == null) {
            return;
        }
        if (code != null && state.equals(uri.getQueryParameter("state"))) {
            callback.onSuccess(code, REDIRECT_URI);
        } else {
            // Also reached when a code comes with a different state; with no error parameters the
            // fixed fallback message is reported.
            callback.onError(error != null ? error : "Não foi possível conectar ao LinkedIn");
        }
    }
}
