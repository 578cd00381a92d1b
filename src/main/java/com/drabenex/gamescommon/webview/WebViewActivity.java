/*
 * Hosts a WebViewFragment that shows a page given by URL, with an optional title and POST body.
 * WebViewActivity_ fills the title, URL and post data fields from intent extras, and IntentBuilder
 * also targets that class. createFragment hands these fields to the fragment. A load error
 * reported by the fragment closes the activity after a short toast.
 */
package com.drabenex.gamescommon.webview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.widget.Toast;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.utils.Logger;
import com.drabenex.tools.navigation.BaseFragmentActivity;

public class WebViewActivity extends BaseFragmentActivity implements WebViewFragment.ErrorListener {

    protected String mTitle;

    protected String mUrl;

    protected String postData;

    public static IntentBuilder builder(Context context, String url) {
        return new IntentBuilder(context, url);
    }

    public static IntentBuilder intentBuilder(Context context, String url) {
        return builder(context, url);
    }

    @Override
    protected Fragment createFragment() {
        // Needs the extras already injected into these fields, and WebViewActivity_ does that
        // before calling the base onCreate.
        return WebViewFragment.newInstance(mUrl, mTitle, postData);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);

        // With a title set, the action bar shows only the up arrow and hides its own title text.
        // The fragment shows the title in its toolbar view instead.
        if (mTitle != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onReceivedError(WebResourceError error) {

        Logger.error("WebViewActivity", error.toString());
        Toast.makeText(this, getString(AppResources.Strings.error_loading_page), Toast.LENGTH_SHORT).show();

        finish();

    }

    public static class IntentBuilder {

        private Context context;
        private String title;
        private String url;
        private String postData;

        protected IntentBuilder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder title(String title) {
            return setTitle(title);
        }

        public Intent build() {
            // Delegates to WebViewActivity_'s builder so the extras are written under the same
            // keys that WebViewActivity_ reads back.
            return new WebViewActivity_.IntentBuilderGenerated(context).setUrl(url).setTitle(title).setPostData(postData).get();
        }
    }
}
