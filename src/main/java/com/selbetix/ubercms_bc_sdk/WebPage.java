/*
 * Shows the page named by the Intent's "URL" extra in a WebView, with a progress bar in its place
 * until the page finishes. onCreate reads the URL, showWebView sets up zoom, JavaScript and both
 * clients, then loadURL hides the WebView and starts loading. The chrome client brings the WebView
 * back once progress reaches 100.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WebPage extends Activity {

    private ProgressBar progressBar;
    private Context context;
    private WebView webView;
    private WebSettings webSettings;
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        context = this;

        webView = (WebView) findViewById(R.id.wv_page);
        progressBar = (ProgressBar) findViewById(R.id.pb_page);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read as-is; when it is absent, url stays null and is still passed to
            // loadUrl.
            url = intent.getStringExtra("URL");
        }
        showWebView();

    }

    private void loadURL() {

        progressBarVisible(true);
        // History is cleared before loading, so back navigation cannot return to pages from an
        // earlier load.
        webView.clearHistory();
        webView.loadUrl(url);
    }

    private void progressBarVisible(boolean isVisible) {

        if (isVisible) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

    }

    private void showWebView() {


        webView.setWebViewClient(new CustomWebClient());
        // Sets an initial scale of 100 percent; the same value is set again on each in-view
        // navigation.
        webView.setInitialScale(100);
        webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new CustomWebChromeClient());
        loadURL();


    }

    public void onBackPressed() {
        super.onBackPressed();
    }


    private class CustomWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of handing the URL to another app.
            view.loadUrl(url);
            webView.setInitialScale(100);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
        }
    }

    protected class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Only the final value of 100 restores the WebView. The bar is shown only by loadURL,
            // so later link navigations do not bring it back.
            if (progress == 100) {
                progressBarVisible(false);
            }
        }
    }
}
