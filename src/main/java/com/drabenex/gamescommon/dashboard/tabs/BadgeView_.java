/*
 * Concrete BadgeView that puts the shared ContextBadgeNotificationManager into notificationManager
 * during construction. It fires the view-changed notification once, when inflation finishes.
 */
package com.drabenex.gamescommon.dashboard.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BadgeView_ extends BadgeView implements HasViews {
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public BadgeView_(Context context) {
        super(context);
        this.init();
    }

    public BadgeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public BadgeView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public void onFinishInflate() {
        // The flag makes notifyViewChanged run only on the first onFinishInflate, and it runs
        // before the parent's own handling.
        if (!this.injected) {
            this.injected = true;
            this.injector.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    private void init() {
        // Installs this view's notifier only while injecting, then restores the previous one, so
        // an outer view being built at the same time keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        this.notificationManager = ContextBadgeNotificationManager.getInstance(this.getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }
}
