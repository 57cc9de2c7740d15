/*
 * Runs the payment in two steps. RenderView.doInBackground posts access_code and order_id to
 * rsaUrl and, if a key comes back, encrypts the amount and currency into encVal. Its onPostExecute
 * either reports failure at once or sets up the WebView and posts the order form. All order data
 * comes from the launching intent's extras. Success and failure both leave through
 * MyJavaScriptInterface.processHTML.
 */
package com.brarino.ccavenue.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.ccavenue.utility.Constants;
import com.brarino.ccavenue.utility.RSAUtility;
import com.brarino.ccavenue.utility.ServiceHandler;
import com.brarino.ccavenue.utility.ServiceUtility;
import com.brarino.utils.AppConstants;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The payment gateway page. It fetches the merchant's RSA key for the order, encrypts the amount
 * and currency with it, posts the order to the gateway in a WebView, and when the gateway
 * redirects to redirect_url or cancel_url it reads the answer page and hands the result to
 * StatusActivity: transStatus "1" when the page reports success, "2" otherwise.
 */
public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    WebView webview;
    Intent mainIntent;
    /**
     * Stays null unless the key request succeeded and encryption returned a value; onPostExecute
     * uses null to mean failure.
     */
    String encVal;
    String vResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        webview = (WebView) findViewById(R.id.webview);
        mainIntent = getIntent();
        tv_title.setText("Payment");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new RenderView().execute();
    }

    /**
     * Called by the answer page's script with the page's HTML.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            String status;
            // Failure and Aborted are checked before Success, so a page holding both kinds of word
            // counts as failed. A page holding none of these words also gives "2".
            if (html.contains("Failure") || html.contains("Aborted")) {
                status = "2";
            } else if (html.contains("Success")) {
                status = "1";
            } else {
                status = "2";
            }
            Intent intent = new Intent(getApplicationContext(), StatusActivity.class);
            intent.putExtra("transStatus", status);
            // order_id and amount pass to StatusActivity unchanged from the intent that started
            // this screen.
            intent.putExtra("order_id", mainIntent.getStringExtra("order_id"));
            intent.putExtra("amount", mainIntent.getStringExtra("amount"));
            startActivity(intent);
            finish();
        }
    }

    private class RenderView extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("access_code", mainIntent.getStringExtra("access_code")));
            params.add(new BasicNameValuePair("order_id", mainIntent.getStringExtra("order_id")));
            vResponse = new ServiceHandler().makeServiceCall(AppConstants.rsaUrl, ServiceHandler.POST, params);
            // A missing or empty reply, or one containing ERROR, skips encryption and leaves
            // encVal null.
            if (!ServiceUtility.chkNull(vResponse).equals("") && !vResponse.contains("ERROR")) {
                // The plaintext is the amount and currency pair, each name joined to its value by
                // PARAMETER_EQUALS and the two pairs by PARAMETER_SEP. It is encrypted with the
                // trimmed key text.
                String vEncVal = "amount" + Constants.PARAMETER_EQUALS + mainIntent.getStringExtra("amount")
                        + Constants.PARAMETER_SEP + "currency" + Constants.PARAMETER_EQUALS + mainIntent.getStringExtra("currency");
                encVal = RSAUtility.encrypt(vEncVal, vResponse.trim());
            }
            return null;
        }

        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        @Override
        protected void onPostExecute(Void result) {
            // Without an encrypted value no form is posted: processHTML("Failure") sends status
            // "2" to StatusActivity at once.
            if (encVal == null) {
                new MyJavaScriptInterface().processHTML("Failure");
                return;
            }
            webview.getSettings().setJavaScriptEnabled(true);
            // The name HTMLOUT must match the window.HTMLOUT call injected in onPageFinished; that
            // call is how the answer page reaches processHTML.
            webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Only pages whose URL starts with the redirect or cancel URL are read, so the
                    // gateway's own pages do not produce a result.
                    if (url.startsWith(mainIntent.getStringExtra("redirect_url")) || url.startsWith(mainIntent.getStringExtra("cancel_url"))) {
                        // The injected script wraps the document's inner HTML in head tags and
                        // passes it to processHTML, which only searches it for the status words.
                        webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                }
            });
            try {
                StringBuilder params = new StringBuilder();
                String[][] fields = {{"access_code", mainIntent.getStringExtra("access_code")},
                        {"merchant_id", mainIntent.getStringExtra("merchant_id")},
                        {"order_id", mainIntent.getStringExtra("order_id")},
                        {"redirect_url", mainIntent.getStringExtra("redirect_url")},
                        {"cancel_url", mainIntent.getStringExtra("cancel_url")},
                        {"enc_val", encVal}};
                for (String[] field : fields) {
                    // chkNull turns a missing extra into an empty value before UTF-8 URL encoding,
                    // and every pair, the last one included, is followed by PARAMETER_SEP.
                    params.append(field[0]).append(Constants.PARAMETER_EQUALS)
                            .append(URLEncoder.encode(String.valueOf(ServiceUtility.chkNull(field[1])), "UTF-8"))
                            .append(Constants.PARAMETER_SEP);
                }
                // The form goes as a POST body to TRANS_URL, and the gateway's pages then drive
                // the WebView until it redirects.
                webview.postUrl(Constants.TRANS_URL, params.toString().getBytes("UTF-8"));
            } catch (Exception e) {
                // An encoding or post failure is handled like a missing key: straight to
                // StatusActivity with status "2".
                new MyJavaScriptInterface().processHTML("Failure");
            }
        }
    }
}
