/*
 * A friends-list entry of type USER for a given tab, holding one user, three display flags and two
 * listeners. getView reuses or creates a FriendsListView, attaches the listeners only to a new
 * view, and rebinds the user and flags on every call. The nested FriendActionListener receives
 * follow and invite taps from that view.
 */
package com.drabenex.gamescommon.profile.friends;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.findfriend.FriendListFragment;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.menu.friends.items.FriendsListItem;
import com.drabenex.gamescommon.menu.friends.items.ItemType;

public class FriendsListAdapter extends FriendsListItem {

    private UserDTO user;
    private boolean showFollowAction;
    private FriendActionListener friendListener;
    private boolean showInviteAction = false;
    private boolean showChatImage = true;
    /**
     * Receives user selection from avatar, chat and play taps; friendListener handles the
     * follow/invite button.
     */
    private FriendListFragment.FriendActionListener listener;

    public FriendsListAdapter(FriendsTab tab, UserDTO user, boolean showFollowAction, boolean showInviteAction, FriendListFragment.FriendActionListener listener, FriendActionListener friendListener, boolean showChatImage) {
        super(ItemType.USER, tab);

        this.user = user;
        this.showFollowAction = showFollowAction;
        this.listener = listener;
        this.friendListener = friendListener;
        this.showInviteAction = showInviteAction;
        this.showChatImage = showChatImage;
    }

    @Override
    public View getView(Context context, View convertView, BaseAdapter adapter) {
        FriendsListView view;

        // Listeners are set only on a newly created view, so a recycled view keeps the listeners
        // of the entry that created it.
        if (convertView == null) {
            view = FriendsListView_.create(context);
            view.setListener(listener);
            view.setFriendListener(friendListener);
        } else {
            // The cast requires the adapter to pass back only views that were made by this item
            // type.
            view = (FriendsListView) convertView;
        }
        // Binding on every call overwrites whatever a recycled view showed for its previous user.
        view.bind(user, showFollowAction, showInviteAction, showChatImage);

        return view;
    }

    public UserDTO getUser() {
        return user;
    }

    public interface FriendActionListener {
        /**
         * Called when the follow button is tapped for a user who uses the app.
         */
        void onFriendClicked(UserDTO user);
        /**
         * Called when the button is tapped for a non-app user whose invitation status is not
         * INVITED.
         */
        void onInviteClicked(UserDTO user);
    }
}
