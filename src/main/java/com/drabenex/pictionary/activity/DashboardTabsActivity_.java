/*
 * Subclass of DashboardTabsActivity that the app actually launches; it supplies the activity's
 * dependencies and moves shop loading off the main thread. onCreate swaps in its view notifier,
 * sets the six injected fields and then runs the parent onCreate, which already needs
 * gameDataSource. The previous notifier is restored afterwards. Each setContentView variant tells
 * the notifier that the views changed. IntentBuilder starts this class with or without a request
 * code, depending on its context.
 */
package com.drabenex.pictionary.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.DataSourceProvider;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.shop.ShopManager;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardTabsActivity_
        extends DashboardTabsActivity
        implements HasViews {

    private final OnViewChangedNotifier contentViewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is installed only for the duration of creation, and the previous one is put
        // back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(contentViewNotifier);
        // Must come before super.onCreate, since the parent calls gameDataSource.initialize() and
        // its launch handling uses sessionManager and notificationManager during creation.
        initInjectedFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void initInjectedFields(Bundle savedInstanceState) {
        loginRepository = ContextLoginDataSource.getInstance(this);
        socialManager = AndroidFacebookManager.getInstance(this);
        gameDataSource = BirthdateStore.getInstance(this);
        sessionManager = LoginSessionProvider.getInstance(this);
        shopManager = ShopManager.getInstance((Context) this);
        notificationManager = DataSourceProvider.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contentViewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentViewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentViewNotifier.notifyViewChanged(this);
    }

    public static DashboardTabsActivity_.IntentBuilder createIntentBuilder(Context context) {
        return new DashboardTabsActivity_.IntentBuilder(context);
    }

    // Runs the shop product load on a background thread.
    @Override
    protected void loadShopProducts() {
        // The parent method runs on a background executor thread, so its fetch never blocks
        // onStart.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    DashboardTabsActivity_.super.loadShopProducts();
                } catch (Throwable e) {
                    // A failure is handed to the default uncaught-exception handler instead of
                    // being lost with the background task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<DashboardTabsActivity_.IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, DashboardTabsActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // From an Activity the request code and options are used; from any other context the
            // activity is started plainly, so no result comes back.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
