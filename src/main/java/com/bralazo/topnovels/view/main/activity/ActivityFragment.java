package com.bralazo.topnovels.view.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bralazo.topnovels.R;
import com.bralazo.topnovels.view.BaseFragment;
import com.bralazo.topnovels.view.web.JsInterface;

/**
 * Shows a URL in a WebView with JavaScript enabled. On load errors it shows a retry button.
 */
public class ActivityFragment extends BaseFragment {


    private WebView webView;
    private TextView retryButton;
    private String url;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the "Android" bridge added in setupWebView.
        webView.removeJavascriptInterface("Android");
    }

    private void setupRetryButton() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryButton.setVisibility(View.GONE);
                // Reloads the last URL given through newInstance or loadUrl, not the error page.
                webView.loadUrl(url);
            }
        });
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On an error, shows the bundled error page in place. The url field is kept, so
                // retry reloads the page that failed.
                retryButton.setVisibility(View.VISIBLE);
                webView.loadUrl("file:///android_asset/error.html");
            }
        });

        // Scripts in any loaded page can call JsInterface methods through the global name
        // "Android".
        webView.addJavascriptInterface(new JsInterface(getLifecycleActivity()), "Android");

        webView.loadUrl(url);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_activity, null);
        webView = rootView.findViewById(R.id.webView);
        retryButton = rootView.findViewById(R.id.requestBtn);

        setupRetryButton();
        setupWebView();
        return rootView;
    }


    public static ActivityFragment newInstance(String url) {
        ActivityFragment activityFragment = new ActivityFragment();
        activityFragment.url = url;
        return activityFragment;
    }


    /**
     * Before onCreateContentView, this only stores the URL, and setupWebView loads it later.
     * Afterwards, it loads the URL at once.
     */
    public void loadUrl(String url) {
        this.url = url;
        if (webView != null)
            webView.loadUrl(url);
    }
}
