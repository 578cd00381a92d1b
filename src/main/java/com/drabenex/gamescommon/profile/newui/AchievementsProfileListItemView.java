/*
 * Shows a row of four achievement cells inflated from a layout, and turns a tap on any cell into a
 * call to an AchievementListener with that cell's achievement and the showDetails flag. The
 * constructors inflate and wire the cells through initViews. The listener field is not set in this
 * class; the subclass AchievementsProfileListItemView_ fills it right after the parent constructor
 * returns.
 */
package com.drabenex.gamescommon.profile.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drabenex.gamescommon.achievements.ui.AchievementGridItemView;
import com.drabenex.gamescommon.achievements.ui.AchievementListener;
import com.drabenex.gamescommon.datasource.dto.AchievementDTO;
import com.drabenex.gamescommon.AppResources;

public class AchievementsProfileListItemView extends LinearLayout implements View.OnClickListener {
    private AchievementGridItemView gridItem1;
    private AchievementGridItemView gridItem2;
    private AchievementGridItemView gridItem3;
    private AchievementGridItemView gridItem4;
    /**
     * Private and never reassigned, so every click passes true.
     */
    private boolean showDetails = true;

    AchievementListener listener;

    public AchievementsProfileListItemView(final Context context) {
        super(context);
        initViews();
    }

    public AchievementsProfileListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layout2.new_achievements_list_item_layout, this);
        this.gridItem1 = (AchievementGridItemView) findViewById(AppResources.Id.grid_item_01);
        this.gridItem2 = (AchievementGridItemView) findViewById(AppResources.Id.grid_item_02);
        this.gridItem3 = (AchievementGridItemView) findViewById(AppResources.Id.grid_item_03);
        this.gridItem4 = (AchievementGridItemView) findViewById(AppResources.Id.grid_item_04);
        this.gridItem1.setOnClickListener(this);
        this.gridItem2.setOnClickListener(this);
        this.gridItem3.setOnClickListener(this);
        this.gridItem4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // initViews sets this view as click listener on exactly the four grid cells, so the cast
        // holds for clicks they deliver.
        AchievementDTO achievement = ((AchievementGridItemView) v).getAchievement();
        listener.onAchievementClicked(achievement, showDetails);
    }
}
