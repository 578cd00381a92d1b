/*
 * Section header row: inflates a layout with a title text view and sets the title from a
 * FriendsTab's title resource.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.menu.friends.FriendsTab;

public class FriendsPanelSectionView extends RelativeLayout {

    protected TextView titleView;

    public FriendsPanelSectionView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layouts.friends_panel_section_view, this);
        titleView = (TextView) findViewById(AppResources.Ids.title);
    }

    public void setSection(FriendsTab section) {
        // section must be non-null. The tab's color resource is not applied here.
        titleView.setText(section.getTitleResId());
    }

}
