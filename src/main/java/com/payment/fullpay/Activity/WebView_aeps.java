/*
 * Hosts a web view that loads the address passed in the launching intent's "url" extra, with
 * JavaScript, DOM storage and geolocation enabled. A chrome client grants location only to an
 * origin whose scheme, host and port match that address. It also routes page file pickers through
 * a system chooser, whose result comes back in onActivityResult under request code 1. A nested
 * client watches navigations for the onboarding return address and restarts at the dashboard when
 * it appears. Back presses step through page history before leaving.
 */
package com.payment.fullpay.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.ui.FontUtils;

public class WebView_aeps extends AppCompatActivity {
    WebView webView;
    /**
     * Holds the page's pending file-picker callback from onShowFileChooser until onActivityResult,
     * which clears it after one delivery.
     */
    private ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Consumes only the key-up of back while the page has history; key-down and every other key
     * return false, so default handling still applies.
     */
    private boolean handleBackKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && fileChooserCallback != null) {
            Uri[] uris = null;
            // A cancelled pick or a missing intent sends null, which tells the page nothing was
            // chosen; at most one URI, from getData, is delivered.
            if (resultCode == RESULT_OK && intent != null) {
                uris = new Uri[]{intent.getData()};
            }
            fileChooserCallback.onReceiveValue(uris);
            fileChooserCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_view_aeps);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        webView = (WebView) findViewById(R.id.web);
        String url = getIntent().getStringExtra("url");
        webView.setWebViewClient(new RedirectWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String originUrl, GeolocationPermissions.Callback callback) {
                // Location is only shared with the origin of the page this screen was opened for
                Uri origin = Uri.parse(String.valueOf(originUrl));
                // String.valueOf turns a missing url extra into the text "null", which parses with
                // no host, so no origin can match it.
                Uri allowed = Uri.parse(String.valueOf(url));
                boolean trusted = origin.getHost() != null
                        && origin.getHost().equalsIgnoreCase(allowed.getHost())
                        && String.valueOf(origin.getScheme()).equalsIgnoreCase(allowed.getScheme())
                        && origin.getPort() == allowed.getPort();
                // The false last argument keeps WebView from remembering the answer, so each later
                // request runs this check again.
                callback.invoke(originUrl, trusted, false);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Saved before launching so onActivityResult can answer it; returning true
                // promises WebView that the callback will be called.
                WebView_aeps.this.fileChooserCallback = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                // Request code 1 is the value onActivityResult checks before using the saved
                // callback.
                WebView_aeps.this.startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
                return true;
            }
        });
        webView.loadUrl(url);
        webView.setOnKeyListener((view, keyCode, event) -> handleBackKey(view, keyCode, event));
    }

    public class RedirectWebViewClient extends WebViewClient {
        private boolean handleUrl(Uri uri) {
            // Matching is by substring, so any address containing the return address, such as one
            // with a query string, triggers the redirect. True stops the web view from loading it;
            // false lets it load normally.
            Log.d("kokWebView_aeps", "Uri =" + uri);
            // The onboarding page's return address is a setting (system property fullpay.onboardingReturn), by default the server's
            if (uri.toString().contains(System.getProperty("fullpay.onboardingReturn", RetrofitClientInstance.BASE_URL + "aeps/Onboarded"))) {
                // Clear the back stack and return to the dashboard
                Intent intent = new Intent(WebView_aeps.this, Dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                WebView_aeps.this.startActivity(intent);
                return true;
            }
            return false;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Both overloads feed handleUrl: WebView calls this request form on Android N and
            // later and the string form on older versions.
            return handleUrl(webResourceRequest.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return handleUrl(Uri.parse(url));
        }
    }
}
