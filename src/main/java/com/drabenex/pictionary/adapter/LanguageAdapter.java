/*
 * Shows a list of languages with a tick beside the one chosen at construction and reports taps to
 * a listener. Each holder gets one click listener when it is created, and that listener asks the
 * holder for its language at tap time, so recycled rows report the language they currently show. A
 * tap only notifies the listener; the tick stays on the language given to the constructor.
 */
package com.drabenex.pictionary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.holder.LanguageViewHolder;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {

    private List<Language> languages;
    private Language selectedLanguage;
    private OnLanguageSelectedListener languageListener;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLanguage((LanguageViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLanguageViewHolder(parent, viewType);
    }

    {
        // setHasStableIds must run before an observer is registered, which this initializer
        // ensures by running during construction.
        setHasStableIds(true);
    }

    public LanguageAdapter(List<Language> languages, Language selectedLanguage,
        OnLanguageSelectedListener languageSelectedListener) {
        this.languages = languages;
        this.selectedLanguage = selectedLanguage;
        languageListener = languageSelectedListener;
    }

    public LanguageViewHolder createLanguageViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View itemView = inflater.inflate(R.layout.view_language_list_item, parent, false);

        final LanguageViewHolder holder = new LanguageViewHolder(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The language is read from the holder when tapped, not captured when the listener
                // is created.
                languageListener.onLanguageSelected(holder.getLanguage());
            }
        });

        return holder;
    }

    public void bindLanguage(LanguageViewHolder holder, int position) {
        Language language = this.languages.get(position);
        holder.bind(language);
        // A null selectedLanguage matches no row, so no tick is shown.
        if (language.equals(selectedLanguage)) {
            holder.showTick();
        } else {
            holder.hideTick();
        }
    }

    @Override public int getItemCount() {
        return this.languages.size();
    }

    @Override public long getItemId(int position) {
        // The id is the row position, and this adapter never reorders or changes the list.
        return position;
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(Language language);
    }
}
