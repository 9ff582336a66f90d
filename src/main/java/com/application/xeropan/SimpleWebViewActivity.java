/*
 * Displays one page: the title and url extras become the screen title and the WebView's address
 * once the views are bound.
 */
package com.application.xeropan;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows a web page under a title.
 */
@EActivity(R.layout.activity_simple_web_view)
public class SimpleWebViewActivity extends AppCompatActivity {

    @Extra
    String title;
    @Extra
    String url;
    /**
     * This screen shows no coins.
     */
    @Extra
    boolean hideCoin;

    @ViewById
    WebView webView;

    /**
     * Called after the views are injected, so webView has already been looked up when the page
     * loads.
     */
    @AfterViews
    void init() {
        setTitle(title);
        webView.loadUrl(url);
    }
}
