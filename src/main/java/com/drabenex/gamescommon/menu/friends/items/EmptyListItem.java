/*
 * Placeholder row for an empty list. It renders a disabled view that ignores taps.
 */
package com.drabenex.gamescommon.menu.friends.items;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.profile.friends.FriendsListEmptyItemView;
import com.drabenex.gamescommon.profile.friends.FriendsListEmptyItemView_;

public class EmptyListItem extends FriendsListItem {

    /**
     * Unlike the other row classes, the item type here is supplied by the caller.
     */
    public EmptyListItem(ItemType itemType, FriendsTab section) {
        super(itemType, section);
    }

    @Override
    public View getView(final Context context, View convertView, BaseAdapter adapter) {
        // A fresh view is built on every call and convertView is ignored; disabling it and
        // removing its click listener keeps the row inert.
        FriendsListEmptyItemView itemView = FriendsListEmptyItemView_.create(context);
        itemView.setEnabled(false);
        itemView.setOnClickListener(null);
        return itemView;
    }
}
