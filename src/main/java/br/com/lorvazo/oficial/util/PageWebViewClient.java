/*
 * WebView client that keeps every link inside the same WebView and calls resetApplication on the
 * owning activity whenever a page finishes loading. The activity is held weakly.
 */
package br.com.lorvazo.oficial.util;

import android.net.http.SslError;
import android.support.annotation.NonNull;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.lorvazo.oficial.main.BaseActivity;

import java.lang.ref.WeakReference;

public class PageWebViewClient extends WebViewClient {

    private WeakReference<BaseActivity> activityRef;

    public PageWebViewClient(@NonNull BaseActivity activity) {
        Validators.requireNonNull(activity, "activity");
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the URL was handled here.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every finished page, including pages reached through links.
        activityRef.get().resetApplication();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Keeps WebViewClient's default handling, which cancels the load on an SSL error.
        super.onReceivedSslError(view, handler, error);
    }
}
