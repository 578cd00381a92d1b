/*
 * Inflates a section header layout into this RelativeLayout and keeps its text view and container
 * in protected fields, so code that can reach them can set and style the header. Each constructor
 * runs the same inflation.
 */
package com.drabenex.gamescommon.user.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;

public class SearchSectionListItemView extends RelativeLayout {

    protected TextView sectionTextView;
    protected View sectionContainer;

    public SearchSectionListItemView(Context context) {
        super(context);
        initViews();
    }

    public SearchSectionListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SearchSectionListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflating with this view as the parent attaches the layout as its children, and the
     * findViewById lookups below need that, because they search only this view's own tree.
     */
    private void initViews() {
        inflate(getContext(), AppResources.Layout2.new_game_friends_section_layout, this);
        sectionTextView = (TextView) findViewById(AppResources.Id.section_text_view);
        sectionContainer = findViewById(AppResources.Id.section_container);
    }
}
