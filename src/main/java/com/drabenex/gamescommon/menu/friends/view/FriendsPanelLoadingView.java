/*
 * Plain frame used as the loading row. It sets a background resource at construction, and the
 * companion subclass inflates its contents.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.drabenex.gamescommon.AppResources;

public class FriendsPanelLoadingView extends FrameLayout {

    public FriendsPanelLoadingView(Context context) {
        super(context);
        setBackgroundResource(AppResources.ColorIds.grayBlue_darkest);
    }

}
