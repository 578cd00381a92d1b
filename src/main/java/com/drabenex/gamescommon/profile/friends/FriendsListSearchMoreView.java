/*
 * Inflates list_item_search_more into itself during construction and keeps its search_text_friends
 * text view in searchText. The layout is therefore ready as soon as the constructor returns.
 */
package com.drabenex.gamescommon.profile.friends;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources.Id;
import com.drabenex.gamescommon.AppResources.Layout2;

public class FriendsListSearchMoreView extends LinearLayout {
	
	private TextView searchText;
	
	public FriendsListSearchMoreView(Context context) {
        super(context);

        initViews();
    }

	private void initViews() {
		inflate(getContext(), Layout2.list_item_search_more, this);
		searchText = (TextView) findViewById(Id.search_text_friends);
	}
	

}
