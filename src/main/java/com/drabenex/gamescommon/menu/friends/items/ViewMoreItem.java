/*
 * Clickable row that toggles a section between collapsed and expanded display. The row holds the
 * expanded flag, and getView shows the matching state on a FriendsPanelMoreView. Equality and
 * hashing include that flag.
 */
package com.drabenex.gamescommon.menu.friends.items;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelMoreView;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelMoreView_;

public class ViewMoreItem extends FriendsListItem {

    /**
     * Defaults to false, so a new item renders collapsed until setExpanded(true) is called.
     */
    private boolean expanded;

    public ViewMoreItem(FriendsTab section) {
        super(ItemType.VIEW_MORE, section);
    }

    @Override
    public View getView(Context context, View convertView, BaseAdapter adapter) {
        FriendsPanelMoreView view;
        if (convertView == null) {
            view = FriendsPanelMoreView_.create(context);
        } else {
            view = (FriendsPanelMoreView) convertView;
        }
        // Both branches run on each bind, so a recycled view never keeps the previous row's state.
        if (expanded) {
            view.showExpanded();
        } else {
            view.showCollapsed();
        }
        return view;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Because the hash
        // changes with expanded, an item should not be toggled while it sits in a hash-based
        // collection.
        result = prime * result + (expanded ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ViewMoreItem other = (ViewMoreItem) obj;
        if (expanded != other.expanded)
            return false;
        return true;
    }

}
