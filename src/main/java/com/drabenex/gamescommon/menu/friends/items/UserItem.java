/*
 * Row for a single user in a section. getView reuses or creates a FriendsPanelUserView and binds
 * the UserDTO to it. equals matches by section, type and user id.
 */
package com.drabenex.gamescommon.menu.friends.items;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelUserView;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelUserView_;

public class UserItem extends FriendsListItem {

    private UserDTO user;

    public UserItem(FriendsTab section, UserDTO user) {
        super(ItemType.USER, section);
        this.user = user;
    }

    public UserDTO getUser() {
        return user;
    }

    @Override
    public View getView(Context context, View convertView, BaseAdapter adapter) {
        FriendsPanelUserView view;
        if (convertView == null) {
            view = FriendsPanelUserView_.create(context);
        } else {
            view = (FriendsPanelUserView) convertView;
        }
        // Rebinding on every call keeps a recycled view in step with the user of its current row.
        view.bind(user);
        return view;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        UserItem other = (UserItem) obj;
        // Rows match on user id, not on UserDTO identity, so refreshed DTOs for the same user
        // compare equal. A non-null user must have a non-null id.
        if (user == null) {
            if (other.user != null)
                return false;
        } else if (!user.getId().equals(other.user.getId()))
            return false;
        return true;
    }
}
