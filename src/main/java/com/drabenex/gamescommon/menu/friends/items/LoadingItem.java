/*
 * Row shown while a section is loading. It carries no data beyond its section and renders a
 * FriendsPanelLoadingView.
 */
package com.drabenex.gamescommon.menu.friends.items;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelLoadingView;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelLoadingView_;

public class LoadingItem extends FriendsListItem {

    public LoadingItem(FriendsTab section) {
        super(ItemType.LOADING, section);
    }

    @Override
    public View getView(Context context, View convertView, BaseAdapter adapter) {
        FriendsPanelLoadingView view;
        if (convertView == null) {
            view = FriendsPanelLoadingView_.create(context);
        } else {
            // The loading view holds no data, so a recycled one is returned as is, with nothing to
            // rebind.
            view = (FriendsPanelLoadingView) convertView;
        }
        return view;
    }

}
