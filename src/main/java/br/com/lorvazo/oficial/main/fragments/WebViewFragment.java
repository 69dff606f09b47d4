/*
 * Shows a web page inside the fragment and makes the fragment's own toolbar the activity's action
 * bar. onCreateView binds the views, then readArguments fills title and url, then setupWebView
 * loads the page and wires the toolbar. The arguments must therefore be set before the view is
 * created.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.listeners.Refreshable;

import java.net.URL;

public class WebViewFragment extends BaseFragment implements Refreshable {

    WebView webView;
    TextView titleView;
    Toolbar toolbar;
    String url;
    String title;
    ProgressBar progressBar;

    public WebViewFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) view.findViewById(R.id.wvContent);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        readArguments();
        setupWebView();
        return view;
    }

    /**
     * Reads the title under the key "Toolbar" and the address under "URL", the simple class names.
     * A missing key yields an empty string, while a missing bundle leaves both fields null.
     */
    void readArguments() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            if (bundle.containsKey(Toolbar.class.getSimpleName())) {
                title = bundle.getString(Toolbar.class.getSimpleName());
            } else {
                title = "";
            }

            if (bundle.containsKey(URL.class.getSimpleName())) {
                url = bundle.getString(URL.class.getSimpleName());
            } else {
                url = "";
            }
        }
    }

    void setupWebView() {
        setTextOnUi(titleView, title);
        // JavaScript and DOM storage are enabled, and the overview-mode and wide-viewport settings
        // let the page be laid out against a wide viewport and zoomed out to fit.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url);

        // The spinner is hidden after a fixed 3500 ms, not when the page finishes loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideView(progressBar);
            }
        }, 3500);

        getBaseActivity().setSupportActionBar(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow behaves like the system back button.
                getBaseActivity().onBackPressed();
            }
        });
    }

    @Override
    public void refresh() {

    }
}
