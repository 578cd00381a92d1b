/*
 * Fills the slide show's key-value store, login source and analytics fields at construction. It
 * registers with its own view notifier so that the first onFinishInflate triggers onViewChanged,
 * which calls setupAdapter. Until then adapter is null, and close handling or indicator updates
 * cannot run.
 */
package com.drabenex.gamescommon.dashboard.impl.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.gamescommon.datasource.KeyValueStoreProvider;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.tools.analytics.AnalyticsFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BannerSlideShow_ extends BannerSlideShow implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("UnusedDeclaration")
    public BannerSlideShow_(Context context) {
        super(context);
        init_();
    }

    @SuppressWarnings("UnusedDeclaration")
    public BannerSlideShow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Binding happens only on the first call, so the adapter is not recreated by later calls.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;

            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Runs after the superclass constructor, so these fields are still null while
     * BannerSlideShow.initViews inflates the layout. The previous notifier is restored so
     * enclosing views keep their own.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        dataSource = KeyValueStoreProvider.getInstance(getContext());
        userSource = ContextLoginDataSource.getInstance(getContext());
        eventBus = AnalyticsFactory.getInstance(getContext());

        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Creates and attaches the adapter once the child views exist.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        setupAdapter();
    }
}
