/*
 * Provides a vertical dashboard item that inflates its layout and looks up the opponent text,
 * avatar and flag views.
 */
package com.drabenex.gamescommon.dashboard.impl;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.view.AvatarView;

public class BaseDashboardItemView<T> extends LinearLayout {

    protected TextView opponentTextView;
    protected AvatarView avatarView;
    protected ImageView flagImage;

    public BaseDashboardItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Subclasses may override this to inflate another layout, but that layout must still contain
     * the three ids looked up in initViews.
     */
    protected void inflateLayout() {
        inflate( getContext(), AppResources.Layout2.dashboard_item_layout, this );
    }

    /**
     * Runs from the constructor, so a subclass override executes before the subclass's own field
     * initializers.
     */
    protected void initViews() {
        inflateLayout();

        opponentTextView = (TextView) findViewById( AppResources.Id.opponent_text_view );
        avatarView = (AvatarView) findViewById( AppResources.Id.tile_left_view );
        flagImage = (ImageView) findViewById( AppResources.Id.dashboard_item_flag_image );
        setOrientation( LinearLayout.VERTICAL );
    }
}
