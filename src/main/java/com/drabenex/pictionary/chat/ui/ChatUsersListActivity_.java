/*
 * Subclass of ChatUsersListActivity that supplies its dependencies and view-change notifications.
 * Its onCreate fills friendsManager and socialManager from their singletons before the base
 * onCreate runs, with its own OnViewChangedNotifier installed as the current one for that span.
 * Every setContentView overload then tells that notifier the views changed. The nested
 * IntentBuilder is how createIntent builds an intent that targets this class.
 */
package com.drabenex.pictionary.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.findfriend.AppFriendsManager;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatUsersListActivity_
    extends ChatUsersListActivity
    implements org.androidannotations.api.view.HasViews
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved here and restored after super.onCreate, so the swap lasts
        // only for this activity's creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Must come before super.onCreate so the manager fields are already set when the base
        // class's creation code runs.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // result is used.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        friendsManager = AppFriendsManager.getInstance(this);
        socialManager = AndroidFacebookManager.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notified after the layout is set, so listeners looking up views find the new ones.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static ChatUsersListActivity_.IntentBuilder builder(Context context) {
        return new ChatUsersListActivity_.IntentBuilder(context);
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ChatUsersListActivity_.IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, ChatUsersListActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // With an Activity context the request code is honoured. From any other context the
            // activity is started plainly and requestCode is ignored, so no result comes back.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
