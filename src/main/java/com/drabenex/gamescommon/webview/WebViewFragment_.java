/*
 * The concrete fragment, built on the AndroidAnnotations API, that WebViewFragment.newInstance
 * returns. init_ reads the arguments into the title, URL and post data fields and registers this
 * fragment as a view-change listener. Once the view exists, onViewCreated notifies the listener,
 * and onViewChanged runs setupWebView. FragmentBuilder stores the values under the argument keys
 * that injectArguments_ reads.
 */
package com.drabenex.gamescommon.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.AppResources;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewFragment_ extends WebViewFragment implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While the notifier is swapped, init_ registers this fragment with its own notifier
        // rather than whichever one was current. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when there is no view to
        // search.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class supplies no view, the common web view layout is inflated without
        // attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(AppResources.Layout2.fragment_common_webview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectArguments_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call must run first so the view fields exist before the notification triggers
        // setupWebView.
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebViewFragment_.FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    private void injectArguments_() {
        Bundle args_ = getArguments();
        // Keys stored with a null value still count as present, so a null title, URL or post data
        // from the builder sets the field to null.
        if (args_ != null) {
            if (args_.containsKey("mTitle")) {
                mTitle = args_.getString("mTitle");
            }
            if (args_.containsKey("mUrl")) {
                mUrl = args_.getString("mUrl");
            }
            if (args_.containsKey("postData")) {
                postData = args_.getString("postData");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setupWebView();
    }

    public static class FragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder, WebViewFragment> {
        @Override
        public WebViewFragment build() {
            // Each build makes a new fragment carrying the builder's arguments bundle.
            WebViewFragment_ fragment_ = new WebViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder setTitle(String title) {
            args.putString("mTitle", title);
            return this;
        }

        public FragmentBuilder setUrl(String url) {
            args.putString("mUrl", url);
            return this;
        }

        public FragmentBuilder setPostData(String postData) {
            args.putString("postData", postData);
            return this;
        }
    }
}
