/*
 * Inflates the suggested-opponent layout on construction and looks up its opponent name, avatar
 * and item text views by id.
 */
package com.drabenex.gamescommon.dashboard.impl;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.view.AvatarView;

public class SuggestedOpponentView extends RelativeLayout {

    private TextView opponentTextView;
    private AvatarView avatarView;
    private TextView itemTextView;

    public SuggestedOpponentView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layout2.suggested_item_layout, this);

        opponentTextView = (TextView) findViewById(AppResources.Id.opponent_text_view);
        avatarView = (AvatarView) findViewById(AppResources.Id.tile_left_view);
        itemTextView = (TextView) findViewById(AppResources.Id.dashboard_item_text);
    }
}
