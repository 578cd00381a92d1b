/*
 * Base of the friends-list rows. Each row carries an ItemType and the FriendsTab section it
 * belongs to, and renders itself through getView. Equality and hashing use only those two fields,
 * so subclasses chain to super.equals and add their own payload checks.
 */
package com.drabenex.gamescommon.menu.friends.items;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.menu.friends.FriendsTab;

public abstract class FriendsListItem {

    protected ItemType itemType;
    protected FriendsTab section;

    protected FriendsListItem(ItemType itemType, FriendsTab section) {
        this.itemType = itemType;
        this.section = section;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public FriendsTab getSection() {
        return section;
    }

    /**
     * Most implementations cast and reuse convertView when it is non-null and create a new view
     * otherwise. They then bind their own data to it.
     */
    public abstract View getView(Context context, View convertView, BaseAdapter adapter);

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 31-based combination of section and type; for example, rows of the same type in
        // different sections hash apart.
        result = prime * result + ((section == null) ? 0 : section.hashCode());
        result = prime * result + ((itemType == null) ? 0 : itemType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FriendsListItem other = (FriendsListItem) obj;
        // Enum constants are singletons, so reference comparison is exact and also handles null on
        // either side.
        if (section != other.section)
            return false;
        if (itemType != other.itemType)
            return false;
        return true;
    }
}
