/*
 * Concrete MenuListItemView that injects the process-wide login data source and badge manager
 * after the parent has inflated its layout. It fires the view-changed notification once, when
 * inflation finishes.
 */
package com.drabenex.gamescommon.dashboard.tabs.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.gamescommon.dashboard.tabs.ContextBadgeNotificationManager;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuListItemView_ extends MenuListItemView implements HasViews {
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public MenuListItemView_(Context context) {
        super(context);
        this.init();
    }

    public MenuListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public void onFinishInflate() {
        // The flag keeps notifyViewChanged to a single call, made before the parent's
        // onFinishInflate.
        if (!this.injected) {
            this.injected = true;
            this.injector.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    /**
     * This runs after MenuListItemView.init, so both fields are still null while the row inflates,
     * including while its counter badge is being built. The counter gets its manager on its own
     * path, so the two share the same singleton.
     */
    private void init() {
        // The injector is swapped in only during injection and the previous notifier is restored,
        // so outer views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        this.loginDataSource = ContextLoginDataSource.getInstance(this.getContext());
        this.badgeManager = ContextBadgeNotificationManager.getInstance(this.getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }
}
