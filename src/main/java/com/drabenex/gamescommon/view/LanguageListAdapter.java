/*
 * Backs a list view of languages, filling each row with the language's name and the flag chosen by
 * FlagResolver. A tapped row's position is reported to the popup's select listener. The list is
 * held by reference, so the count and rows follow whatever that list holds when the view
 * refreshes.
 */
package com.drabenex.gamescommon.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.language.LanguageResourceMapper;

import java.util.List;

public class LanguageListAdapter extends BaseAdapter {
    private LanguagePopup.LanguageSelectListener listener;
    private List<Language> languages;

    public LanguageListAdapter(List<Language> languages, LanguagePopup.LanguageSelectListener listener) {
        this.languages = languages;
        this.listener = listener;

    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Language language = (Language) getItem(position);
        ViewGroup item;
        // A recycled row keeps its old contents. The click listener, text and image are all set
        // again below, so it shows nothing from its previous position.
        if (convertView == null) {
            item = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.flags_list_item, parent, false);
        } else {
            item = (ViewGroup) convertView;
        }

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed on, so the receiver has to map it back to a language
                // in the same order as this adapter's list.
                listener.onLanguageSelected(position);
            }
        });

        LanguageResourceMapper mappedLanguage = LanguageResourceMapper.getByCode(language);
        TextView flagName = (TextView) item.findViewById(AppResources.Id.flag_name);
        flagName.setText(mappedLanguage.getNameResource());
        ImageView flagImage = (ImageView) item.findViewById(AppResources.Id.flag_image);
        // The flag is resolved with the parent's context so the stored nationality can pick BR or
        // PT and US or GB flags.
        Drawable drawable = item.getResources().getDrawable(FlagResolver.flagResourceFor(parent.getContext(), mappedLanguage));
        flagImage.setImageDrawable(drawable);

        return item;
    }

}
