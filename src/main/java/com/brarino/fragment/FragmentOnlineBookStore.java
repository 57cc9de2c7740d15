/*
 * Shows the web store page in a WebView under a toolbar titled Book Store, with a back control
 * that pops the fragment manager's back stack.
 */
package com.brarino.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.utils.AppConstants;

/**
 * The web store's page (AppConstants.WebStoreUrl) in a WebView, opened from a home slide
 * ("Flow" R) or a book's buy button ("Flow" B).
 */
public class FragmentOnlineBookStore extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The host activity must be an
        // AppCompatActivity for the toolbar cast that follows.
        View rootView = inflater.inflate(R.layout.fragment_online_book_store, container, false);
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) rootView.findViewById(R.id.toolbar));
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("Book Store");
        // Back removes the top back-stack entry, returning to whatever screen added this fragment.
        rootView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        WebView webView = rootView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConstants.WebStoreUrl);
        return rootView;
    }
}
