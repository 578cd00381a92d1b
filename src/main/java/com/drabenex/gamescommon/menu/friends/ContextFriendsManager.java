package com.drabenex.gamescommon.menu.friends;

import android.content.Context;

import com.drabenex.gamescommon.findfriend.AppFriendsManager;

/**
 * The name the friends panel uses for the application's friends manager.
 */
public final class ContextFriendsManager {

    private ContextFriendsManager() {
    }

    public static AppFriendsManager getInstance(Context context) {
        return AppFriendsManager.getInstance(context);
    }
}
