/*
 * The activity subclass, built on the AndroidAnnotations API, that is actually launched. It copies
 * intent extras into the title, URL and post data fields and relays content-view changes to its
 * view notifier. onCreate swaps in this activity's notifier while init_ runs and then restores the
 * previous one, and the extras are injected before the base onCreate. IntentBuilderGenerated
 * writes the extras under the keys that injectExtras_ reads.
 */
package com.drabenex.gamescommon.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewActivity_ extends WebViewActivity implements HasViews {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap keeps any listener registered during init_ on this activity's notifier, and
        // restoring afterwards leaves the global notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present overwrite fields, so a missing key keeps the previous value.
        // A key stored with null sets the field to null.
        if (extras_ != null) {
            if (extras_.containsKey("mTitle")) {
                mTitle = extras_.getString("mTitle");
            }
            if (extras_.containsKey("mUrl")) {
                mUrl = extras_.getString("mUrl");
            }
            if (extras_.containsKey("postData")) {
                postData = extras_.getString("postData");
            }
        }
    }

    /**
     * Re-reads the extras so a replaced intent updates the title, URL and post data.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilderGenerated extends ActivityIntentBuilder<IntentBuilderGenerated> {
        public IntentBuilderGenerated(Context context) {
            super(context, WebViewActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From an Activity the request code is passed on. From any other context the activity
            // starts without a result and the code is ignored.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * The key matches the one that injectExtras_ reads.
         */
        public IntentBuilderGenerated setTitle(String title) {
            return super.extra("mTitle", title);
        }

        public IntentBuilderGenerated setUrl(String url) {
            return super.extra("mUrl", url);
        }

        public IntentBuilderGenerated setPostData(String postData) {
            return super.extra("postData", postData);
        }
    }
}
