/*
 * Runs a payment inside a WebView by posting the encrypted request and access code from the
 * launching intent to the gateway address. Progress is shown until the first page finishes. When a
 * page loads at the redirect or cancel URL, injected JavaScript hands the page's HTML to the
 * HtmlBridge object. The bridge reads a status word from that HTML, opens PaymentStatusActivity
 * with a message and closes this screen. UPI links are passed to an external app. If no such app
 * exists, the page's own "intent-off" element is clicked instead.
 */
package com.payment.fullpay.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

public class PaymentgatewayFirst extends AppCompatActivity {

    private WebView webView;
    private RelativeLayout backButton;
    ProgressDialog progressDialog;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentgateway_first);

        // Kept so that the progress helpers can check whether the activity is finishing before
        // they touch the dialog.
        context=this;
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The back key can close the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);

        webView = (WebView) findViewById(R.id.webview);
        backButton = findViewById(R.id.back);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Registered as "HTMLOUT", which is the name the injected script calls in onPageFinished.
        webView.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PaymentWebViewClient());

        showProgress();

        String postData = "encRequest="+ getIntent().getStringExtra("enc_val") +"&access_code=" + getIntent().getStringExtra("access_code");
        // CCAvenue's address is a setting (system property fullpay.ccavenue), by default the backend's stand-in page
        webView.postUrl(System.getProperty("fullpay.ccavenue", RetrofitClientInstance.BASE_URL + "transaction.do") + "?command=initiateTransaction", postData.getBytes());


        // Starts Dashboard again and finishes this screen, rather than going back through the
        // stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaymentgatewayFirst.this, Dashboard.class);
                startActivity(intent);
                finish();
            }
        });
    }
    public void dismissProgress(){
        // Dialog calls are skipped once the activity is finishing, so the dialog is not touched on
        // a window that is going away.
        if (!((Activity)context).isFinishing() )
        {
            if(progressDialog!=null  && progressDialog.isShowing() )
            {

                progressDialog.dismiss();
            }
        }
    }
    public void showProgress(){

        if (!((Activity)context).isFinishing() )
        {
            if(progressDialog!=null  && !progressDialog.isShowing() )
            {
                progressDialog.show();
            }
        }
    }

    public class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(webView, url);

            if(progressDialog.isShowing()){
                dismissProgress();
            }

            // Pulls out the HTML only when the finished URL equals, ignoring case, one of the two
            // return URLs passed in the intent.
            if (url.equalsIgnoreCase(getIntent().getStringExtra("redirect_url")) || url.equalsIgnoreCase(getIntent().getStringExtra("cancel_url"))) {
                // Wraps the document's inner HTML in head tags and passes it to processHTML on the
                // bridge.
                webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Sends a UPI payment link to whichever app handles it and stops the WebView from
                // loading it.
                if (url.contains("upi://pay?pa")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // Goes to Dashboard for this exact URL, but does not return early, so control
                // still reaches the superclass call below.
                if (url.contentEquals("shareto:#")) {
                    Intent intent = new Intent(PaymentgatewayFirst.this, Dashboard.class);
                    startActivity(intent);
                    finish();
                }

            }catch(ActivityNotFoundException e){
                // Thrown by startActivity when no app can take the UPI link.
                view.stopLoading();
                Toast.makeText(getApplicationContext(),"UPI supported applications not found", Toast.LENGTH_LONG).show();
                view.loadUrl("javascript:(function() { " +
                        "document.getElementsByClassName(\"intent-off\")[0].click();" +
                        "})()");  // no UPI app available: click the page's "intent-off" element instead
                return true;
            }
            // Every other URL is handled by the default WebViewClient behaviour.
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    class HtmlBridge {

        @JavascriptInterface
        public void processHTML(String html) {
            String pmtSts;
            // Checks run in order, so a page containing both "Failure" and "Success" is reported
            // as declined. A page with none of the three words gives "Status Not Known!".
            if (html.indexOf("Failure") != -1) { pmtSts = "Transaction Declined!"; }
            else if (html.indexOf("Success") != -1) { pmtSts = "Transaction Successful!"; }
            else if (html.indexOf("Aborted") != -1) { pmtSts = "Transaction Cancelled!"; }
            else { pmtSts = "Status Not Known!"; }

            Intent intent = new Intent(getApplicationContext(), PaymentStatusActivity.class);
            intent.putExtra("transStatus", pmtSts);
            startActivity(intent);
            finish();
        }
    }
}
