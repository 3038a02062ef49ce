/*
 * Opens the app's website in a WebView; setting a plain WebViewClient keeps links loading inside
 * this view instead of handing them to an outside browser.
 */
package com.weltemex.iptv.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.weltemex.iptv.R;

/**
 * The app's website, the address that MyFragment shows.
 */
public class WebViewActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("http://api.tvapp.example/app");
    }
}
