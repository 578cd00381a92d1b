/*
 * Row view for an empty friends list: it inflates friends_list_empty_item_layout into itself and
 * keeps a reference to the layout's title text view.
 */
package com.drabenex.gamescommon.profile.friends;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources.Id;
import com.drabenex.gamescommon.AppResources.Layout2;

public class FriendsListEmptyItemView extends LinearLayout {

    private TextView titleView;

    public FriendsListEmptyItemView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), Layout2.friends_list_empty_item_layout, this);

        titleView = (TextView)findViewById(Id.friends_list_item_tittle);
    }
}
