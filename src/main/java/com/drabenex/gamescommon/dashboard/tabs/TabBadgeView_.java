/*
 * Concrete TabBadgeView covering all four constructor forms. After the parent constructor has
 * inflated the layout, it injects the shared badge manager, and it fires the view-changed
 * notification once when inflation finishes.
 */
package com.drabenex.gamescommon.dashboard.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabBadgeView_ extends TabBadgeView implements HasViews {
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public TabBadgeView_(Context context) {
        super(context);
        this.init();
    }

    public TabBadgeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public TabBadgeView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public TabBadgeView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init();
    }

    public void onFinishInflate() {
        // The flag limits notifyViewChanged to the first onFinishInflate.
        if (!this.injected) {
            this.injected = true;
            this.injector.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    /**
     * This runs after TabBadgeView's own init, so notificationManager is still null while the
     * layout is being inflated. It must be set before setBadge is called.
     */
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        this.notificationManager = ContextBadgeNotificationManager.getInstance(this.getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }
}
