/*
 * Section header view: on construction it inflates its layout into itself and finds the text and
 * container views. Each bindSection call shows the tab's title and paints the container with the
 * tab's color, both resolved from resource ids on FriendsTab.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.menu.friends.FriendsTab;

public class UserSectionView extends RelativeLayout {

    protected TextView sectionText;
    protected View sectionContainer;

    public UserSectionView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.new_game_friends_section_layout, this);

        sectionText = (TextView) findViewById(R.id.section_text_view);
        sectionContainer = findViewById(R.id.section_container);

    }

    public void bindSection(FriendsTab section) {
    	sectionText.setText(section.getTitleResId());

        // Made visible on every bind, so a recycled header always shows its container.
        sectionContainer.setVisibility(View.VISIBLE);
        sectionContainer.setBackgroundColor(getContext().getResources().getColor(section.getColorResId()));

    }

}
