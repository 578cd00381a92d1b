package com.drabenex.gamescommon.profile.friends;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Row shown when a friends search finds nobody; FriendsListNotFoundView_ inflates its message layout.
 */
public class FriendsListNotFoundView extends FrameLayout {

    public FriendsListNotFoundView(Context context) {
        super(context);
    }
}
