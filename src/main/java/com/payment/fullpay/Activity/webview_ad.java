/*
 * Shows a web page inside the app. onCreate reads the "url" and "title" extras from the launching
 * intent, shows the title in the heading and loads the URL in the WebView. The back view ends the
 * activity through closeScreen.
 */
package com.payment.fullpay.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.R;

import app.ui.FontUtils;

public class webview_ad extends AppCompatActivity {
    WebView webView;
    TextView headingText;

    private void closeScreen(View view)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_ad);
        // Replaces the default enter animation with the slide-in pair.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.applyFont(this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        findViewById(R.id.back).setOnClickListener(view -> closeScreen(view));
        webView=findViewById(R.id.web);
        headingText=findViewById(R.id.head);

        String weburl=getIntent().getStringExtra("url");
        String phone=getIntent().getStringExtra("title");
        headingText.setText(phone);
        // A plain WebViewClient keeps followed links inside this WebView instead of opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(weburl);
    }
}
