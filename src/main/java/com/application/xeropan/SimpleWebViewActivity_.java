/*
 * Generated subclass that does the annotation wiring for the web view screen: it copies intent
 * extras into the fields, looks up the WebView when content is set and then runs init. onCreate
 * installs its own view notifier around super.onCreate and then sets the layout, whose
 * notification binds the view and loads the page. IntentBuilder_ builds the launching intent with
 * the same extra keys.
 */
package com.application.xeropan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SimpleWebViewActivity_ extends SimpleWebViewActivity
    implements HasViews, OnViewChangedListener
{

    public static final String TITLE_EXTRA = "title";
    public static final String URL_EXTRA = "url";
    public static final String HIDE_COIN_EXTRA = "hideCoin";
    /**
     * Per-instance notifier; setContentView fires it so onViewChanged runs after the layout is
     * set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static SimpleWebViewActivity_.IntentBuilder_ intent(Context context) {
        return new SimpleWebViewActivity_.IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so listeners registered while it is current, including
        // this activity, attach to it rather than to another instance; the previous one is put
        // back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds webView and calls init, so the
        // page loads here.
        setContentView(R.layout.activity_simple_web_view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads extras so the fields follow the new intent.
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys present in the bundle overwrite a field; a missing key leaves its earlier
        // value, null or false on first creation.
        if (extras_!= null) {
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(HIDE_COIN_EXTRA)) {
                hideCoin = extras_.getBoolean(HIDE_COIN_EXTRA);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SimpleWebViewActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, SimpleWebViewActivity_.class);
        }

        public SimpleWebViewActivity_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public SimpleWebViewActivity_.IntentBuilder_ url(String url) {
            return super.extra(URL_EXTRA, url);
        }

        public SimpleWebViewActivity_.IntentBuilder_ hideCoin(boolean hideCoin) {
            return super.extra(HIDE_COIN_EXTRA, hideCoin);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive a result, so other contexts start the activity without
            // a request code.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
