/*
 * Turns grouped users into a flat row list for an adapter. For each group that has users, it adds
 * an optional section header row and then one FriendsListAdapter row per user, all built with the
 * same listeners and display flags. The adapter reads count, view type, row views, items and
 * enabled state by position. setItems or clear must run before any of these, since items starts
 * unset.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.friendsfilter.FriendSectionItem;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.menu.friends.items.EmptyListItem;
import com.drabenex.gamescommon.menu.friends.items.FriendsListItem;
import com.drabenex.gamescommon.menu.friends.items.ItemType;
import com.drabenex.gamescommon.profile.friends.FriendsListAdapter;
import com.drabenex.gamescommon.user.search.User;

import java.util.ArrayList;
import java.util.List;

public class FriendListBuilder implements FriendListRenderer {

    private List<FriendsListItem> items;
    private FriendListFragment.FriendActionListener listener;
    private FriendsListAdapter.FriendActionListener profileListener;
    /**
     * Flags are fixed at construction and passed unchanged to every friend row.
     */
    private boolean allowActions = false;
    private boolean highlightFriends = true;
    private boolean showLastSeen = true;
    private List<User> groups;
    private boolean showHeaders = true;

    public FriendListBuilder(FriendListFragment.FriendActionListener actionListener, FriendsListAdapter.FriendActionListener profileActionListener, boolean allowActions, boolean highlightFriends, boolean showLastSeen) {
        this.listener = actionListener;
        this.profileListener = profileActionListener;
        this.allowActions = allowActions;
        this.highlightFriends = highlightFriends;
        this.showLastSeen = showLastSeen;
    }

    @Override
    public void setItems(List<User> groups) {
        this.groups = groups;
        buildItems(groups);
    }

    @Override
    public void clear() {
        // Replaces any existing rows with a single message row.
        items = new ArrayList<>();
        // groups is left as it was, so a later setShowHeaders call rebuilds the earlier groups and
        // drops the message row.
        appendMessageItem();
    }

    public void setShowHeaders(boolean showHeaders) {
        this.showHeaders = showHeaders;
        // Nothing is rebuilt before the first setItems; the flag is then used when setItems runs.
        if( groups != null){
            buildItems(groups);
        }
    }

    /**
     * Example: groups A with 2 users, B with none, C with 1 give header A, 2 rows, header C, 1
     * row, which is 5 items; with headers off, 3 items. Empty groups get no header.
     */
    private void buildItems(List<User> groups) {
        items = new ArrayList<>();

        for ( User g : groups ){
            if ( !g.getUsers().isEmpty()){
                if ( showHeaders ){
                    items.add(new FriendSectionItem(g.getTab()));
                }
                List<? extends UserDTO> friends = g.getUsers();
                for( int i = 0; i < friends.size(); i++){
                    items.add(new FriendsListAdapter(FriendsTab.FRIENDS, friends.get(i), allowActions, highlightFriends, listener, profileListener, showLastSeen));
                }
            }
        }
    }

    private void appendMessageItem() {
        items.add(new EmptyListItem(ItemType.MESSAGE, null));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewType(int position) {
        // The view type is the ItemType ordinal, so rows of the same item type share one view type
        // index.
        return items.get(position).getItemType().ordinal();
    }

    @Override
    public View getRowView(Context context, View convertView, BaseAdapter adapter, int position) {
        return items.get(position).getView(context, convertView, adapter);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public boolean isItemEnabled(int position) {
        // Section headers cannot be clicked; message and friend rows can.
        return items.get(position).getItemType() != ItemType.SECTION;
    }
}
