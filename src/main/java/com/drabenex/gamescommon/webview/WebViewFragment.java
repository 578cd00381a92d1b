/*
 * Shows a page in a WebView with JavaScript and DOM storage turned on. A ViewSwitcher moves from
 * its first to its second child once the page finishes. WebViewFragment_ injects the URL, title
 * and post data from the fragment arguments. onViewCreated looks up the views, and setupWebView,
 * run from WebViewFragment_ after that, configures and loads the page. Load errors go to the host
 * through ErrorListener.
 */
package com.drabenex.gamescommon.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.tools.navigation.BaseFragment;

public class WebViewFragment extends BaseFragment {

    protected String mTitle;

    protected String mUrl;

    protected String postData;

    protected WebView webView;

    protected ViewSwitcher switcher;

    protected TextView toolbarTitle;

    @Override
    public Object getEmptyHost() {
        return createErrorListener();
    }

    public ErrorListener createErrorListener() {
        return new ErrorListener() {
            @Override
            public void onReceivedError(WebResourceError error) {
                // NOOP
            }
        };
    }

    public static WebViewFragment newInstance(String url, String title, String postData) {
        return WebViewFragment_.builder().setUrl(url).setTitle(title).setPostData(postData).build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(AppResources.Id.webview);
        switcher = (ViewSwitcher) view.findViewById(AppResources.Id.switcher);
        toolbarTitle = (TextView) view.findViewById(AppResources.Id.toolbar_title);
    }

    /**
     * Needs webView, switcher and toolbarTitle already found by onViewCreated.
     */
    protected void setupWebView() {

        switcher.setDisplayedChild(0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                switcher.setDisplayedChild(1);
            }

            @Override
            public void onReceivedError(WebView view,WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                ((ErrorListener) host).onReceivedError(error);
            }
        });

        loadUrl();
        toolbarTitle.setText(mTitle);
    }

    private void loadUrl() {
        // Non-null post data is sent as a POST body, encoded by getBytes with the platform default
        // charset. Otherwise the page is a plain GET load.
        if (postData != null) {
            webView.postUrl(mUrl, postData.getBytes());
        } else {
            webView.loadUrl(mUrl);
        }
    }


    @Override
    public void onPause() {
        // The WebView is paused before the base onPause and resumed after the base onResume.
        pauseWebView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebView();
    }

    private void pauseWebView() {
        webView.onPause();
    }

    private void resumeWebView() {
        webView.onResume();
    }

    public interface ErrorListener {

        void onReceivedError(WebResourceError error);
    }

}
