package com.bralazo.topnovels.view.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
                // When the page itself fails (not one of its images or scripts), shows the bundled
                // error page in place. The url field is kept, so retry reloads the page that failed.
                if (request.isForMainFrame()) {
                    retryButton.setVisibility(View.VISIBLE);
                    webView.loadUrl("file:///android_asset/error.html");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only pages of the given URL's own site are shown here, where scripts reach the
                // bridge; a link to any other site opens in the browser.
                if (TextUtils.equals(Uri.parse(url).getHost(), request.getUrl().getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // Scripts in the pages of the given URL's site can call JsInterface methods through the
        // global name "Android".
        webView.addJavascriptInterface(new JsInterface(getLifecycleActivity()), "Android");

        webView.loadUrl(url);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_activity, null);
        webView = rootView.findViewById(R.id.webView);
        retryButton = rootView.findViewById(R.id.requestBtn);
        // The arguments outlive the fragment, so a recreated one loads the same URL.
        url = getArguments().getString("url");

        setupRetryButton();
        setupWebView();
        return rootView;
    }


    public static ActivityFragment newInstance(String url) {
        ActivityFragment activityFragment = new ActivityFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        activityFragment.setArguments(args);
        return activityFragment;
    }


    /**
     * Before onCreateContentView, this only stores the URL, and setupWebView loads it later.
     * Afterwards, it loads the URL at once.
     */
    public void loadUrl(String url) {
        this.url = url;
        getArguments().putString("url", url);
        if (webView != null)
            webView.loadUrl(url);
    }
}
