/*
 * Shows a language as a flag image and a name, with a tick and full opacity marking the selected
 * row. setLanguage resolves both resources from the language and always resets the row to
 * deselected, so select must be called after it for the chosen language.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.language.LanguageResourceMapper;

public class FlagItemView extends LinearLayout {

    protected ImageView flagImage;
    protected TextView nameText;
    protected ImageView tickImage;

    public FlagItemView(Context context) {
        super(context);
        initViews();
    }

    public FlagItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlagItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layout2.common_flag_item_layout, this);
        flagImage = (ImageView) findViewById(AppResources.Id.flag_image);
        tickImage = (ImageView) findViewById(AppResources.Id.flag_tick);
        nameText = (TextView) findViewById(AppResources.Id.flag_name);
    }

    public void setLanguage(Language language) {
        LanguageResourceMapper languageResourceMapper = LanguageResourceMapper.getByCode(language);
        nameText.setText(languageResourceMapper.getNameResource());
        flagImage.setImageResource(FlagResolver.flagResourceFor(getContext(), languageResourceMapper));
        deselect();
    }

    public void select() {
        setAlpha(1);
        tickImage.setVisibility(VISIBLE);
    }

    public void deselect() {
        // A deselected row is drawn at 60% opacity. The tick is INVISIBLE and keeps its space, so
        // the name does not shift.
        setAlpha((float)0.6);
        tickImage.setVisibility(INVISIBLE);
    }

    public void setTextColor(int color){
        nameText.setTextColor(color);
    }

}
