/*
 * Lets FriendsAdapter hand row creation, view types, item lookup and enablement to an
 * implementation that holds the current item list given through setItems.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.user.search.User;

import java.util.List;

public interface FriendListRenderer {

     View getRowView(Context context, View convertView, BaseAdapter adapter, int position);

     int getViewType(int position);

     void setItems(List<User> items);

     int getCount();

     boolean isItemEnabled(int position);

     Object getItem(int position);

     void clear();
}
