/*
 * Loads the book saved in the session: onCreate reads its title and URL from SessionManager, shows
 * the title in the toolbar and loads the URL into the WebView with JavaScript on, and the back
 * icon finishes the activity.
 */
package com.brarino.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.utils.SessionManager;

/**
 * Online PDF reader: shows the session's book, by its title and URL, in a WebView.
 */
public class ActivityPDFReader extends AppCompatActivity {

    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        // Binding must follow setContentView, because ButterKnife finds tv_back, tv_title and
        // webView in the inflated layout and they are null before it.
        ButterKnife.bind(this);
        SessionManager sessionManager = new SessionManager(this);
        tv_title.setText(sessionManager.getBookTitle());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links and redirects inside this WebView, so they do not go
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(sessionManager.getBookUrl());
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
