/*
 * Shows one language row. bind looks the language up in LanguageResourceMapper to set its flag
 * image and name, and keeps it for getLanguage. showTick and hideTick toggle the selection mark.
 */
package com.drabenex.pictionary.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.language.LanguageResourceMapper;
import com.drabenex.pictionary.R;

public class LanguageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.language_item_flag)
    protected ImageView flag;

    @BindView(R.id.language_item_text)
    protected TextView text;

    @BindView(R.id.language_item_tick)
    protected ImageView tick;

    private Language language;

    public LanguageViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(Language language) {
        this.language = language;
        // Looks the language up twice, once for each resource, and each lookup must return a
        // mapping for its line to succeed.
        flag.setImageResource(LanguageResourceMapper.getByCode(language).getFlagResource());
        text.setText(LanguageResourceMapper.getByCode(language).getNameResource());
    }

    public void showTick() {
        tick.setVisibility(View.VISIBLE);
    }

    public void hideTick() {
        // INVISIBLE rather than GONE keeps the tick's space, so the text does not shift when
        // selection changes.
        tick.setVisibility(View.INVISIBLE);
    }

    public Language getLanguage() {
        return language;
    }
}
