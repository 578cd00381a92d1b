/*
 * Header row that titles a section of the friends list. It renders a FriendsPanelSectionView
 * labelled with its tab's title.
 */
package com.drabenex.gamescommon.menu.friends.items;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelSectionView;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelSectionView_;

public class SectionItem extends FriendsListItem {

    public SectionItem(FriendsTab section) {
        super(ItemType.SECTION, section);
    }

    @Override
    public View getView(Context context, View convertView, BaseAdapter adapter) {
        FriendsPanelSectionView sectionView;
        if (convertView == null) {
            sectionView = FriendsPanelSectionView_.create(context);
        } else {
            sectionView = (FriendsPanelSectionView) convertView;
        }
        // The title comes only from the section, so every header for the same tab looks identical.
        // Inherited equality likewise depends only on section and type.
        sectionView.setSection(getSection());
        return sectionView;
    }

}
