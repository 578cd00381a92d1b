package com.drabenex.pictionary.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.findfriend.AppFriendsManager;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.b.c_2;

/**
 * Generated subclass that sets the injected fields of ChatUsersListActivity before its creation
 * runs.
 */
public final class ChatUsersListActivity_
    extends ChatUsersListActivity
    implements org.androidannotations.api.b.a_2
{

    private final c_2 viewInjector = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 previousNotifier = c_2.a(viewInjector);
        // Injection happens before super.onCreate so the fields are set before any base-class code
        // runs. The value saved just above is restored afterwards.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        friendSearchPresenter = AppFriendsManager.getInstance(this);
        socialManager = AndroidFacebookManager.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload hands this activity to viewInjector only after the layout
        // is in place, so lookups by id can succeed.
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a(this);
    }

    public static ChatUsersListActivity_.IntentBuilder builder(Context context) {
        return new ChatUsersListActivity_.IntentBuilder(context);
    }

    /**
     * Builds intents for ChatUsersListActivity_, so the started activity is the one that performs
     * injection.
     */
    public static class IntentBuilder
        extends org.androidannotations.api.a.a_2<ChatUsersListActivity_.IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, ChatUsersListActivity_.class);
        }

    }

}
