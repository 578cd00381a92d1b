/*
 * Section header row for friend lists. It reuses the recycled view when one is given, otherwise
 * builds a UserSectionView through UserSectionView_.create, then binds the row's tab.
 */
package com.drabenex.gamescommon.friendsfilter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.findfriend.UserSectionView;
import com.drabenex.gamescommon.findfriend.UserSectionView_;
import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.menu.friends.items.FriendsListItem;
import com.drabenex.gamescommon.menu.friends.items.ItemType;

public class FriendSectionItem extends FriendsListItem {

	public FriendSectionItem(FriendsTab section) {
		super(ItemType.SECTION, section);
	}

	@Override
	public View getView(Context context, View view, final BaseAdapter adapter) {
		UserSectionView v;
        if(view == null) {
        	v = UserSectionView_.create(context);
        } else {
        	// The cast relies on recycled views for this row having been built by this method.
        	v = (UserSectionView) view;
        }
        v.bindSection(section);
        return v;
	}

}
