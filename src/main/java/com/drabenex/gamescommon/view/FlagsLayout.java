/*
 * Shows a grid of language flags, at most flag_lines rows of max_flags_by_line each, and keeps one
 * flag selected. setAvailableLanguages splits the list into shown flags and an overflow that sits
 * behind a trailing more item. It builds one horizontal row per line, then restores a selection
 * from preferences or from the default language. Taps on a flag and picks from the more item both
 * end in notifyLanguageSelected, and when persistState is set, in a saved locale string; picking
 * an overflow language swaps it into the last flag slot. Preferences must be set before
 * setAvailableLanguages while persistState is true, and without loadLayoutConfig the grid uses one
 * line of four.
 */
package com.drabenex.gamescommon.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.language.LanguageResourceMapper;

import java.util.ArrayList;
import java.util.List;

public class FlagsLayout extends LinearLayout implements View.OnClickListener, FlagsMoreItemView.SelectListener {

    /**
     * Parallel to flagViews: index i of both refers to the same language, which onClick and
     * setSelectedLanguage rely on. Null until setAvailableLanguages runs.
     */
    private List<Language> visibleLanguages;
    /**
     * Languages reachable only through the more item; null when every language fits as a flag.
     */
    private List<Language> overflowLanguages;

    private List<FlagItemView> flagViews;

    /**
     * Defaults used until loadLayoutConfig reads the integer resources.
     */
    private int flagLines = 1;
    private int maxFlagsByLine = 4;
    private FlagsMoreItemView moreItemView = null;
    private Language defaultLanguage = null;
    /**
     * When true, selections are written to and restored from preferences; otherwise the default
     * language, or else the first flag, is selected.
     */
    private boolean persistState = true;

    private LanguageSelectListener languageSelectListener;
    protected AppSettingsStore preferences;

    public FlagsLayout(Context context) {
        super(context);
    }

    public FlagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlagsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FlagsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void loadLayoutConfig() {
        setOrientation(VERTICAL);
        setGravity(Gravity.TOP);
        flagLines = getContext().getResources().getInteger(AppResources.IntegerResources.flag_lines);
        maxFlagsByLine = getContext().getResources().getInteger(AppResources.IntegerResources.max_flags_by_line);
    }

    /**
     * Stores the language and selects it right away; before setAvailableLanguages the lists are
     * null, so only the fallback is recorded for later use.
     */
    public void setLanguageDefault(Language language) {
        this.defaultLanguage = language;
        setSelectedLanguage(defaultLanguage);
    }

    public void setAvailableLanguages(List<Language> languages) {
        // Example: one line of 4 with 6 languages gives maxFlags 3 after the reduction, so A B C
        // become flags and D E F go behind the more item, which fills the fourth slot. With
        // exactly 4 languages no slot is reserved.
        int maxFlags = flagLines * maxFlagsByLine;

        //Account for +1 button
        if (languages.size() > maxFlags) {
            maxFlags = maxFlags - 1;
        }

        visibleLanguages = new ArrayList<>();
        overflowLanguages = null;
        flagViews = new ArrayList<>();
        if (languages.size() > maxFlags) {
            // subList returns views over the caller's list, so the swap in onLanguageSelected
            // writes into that list as well.
            visibleLanguages = languages.subList(0, maxFlags);
            overflowLanguages = languages.subList(maxFlags, languages.size());
        }
        else {
            visibleLanguages = new ArrayList<>(languages);
        }

        removeAllViews();
        LinearLayout currentLineView = getNewLineLayout();
        // The counter starts at 1 and is bumped before each add, so a row is closed only when a
        // flag would be number maxFlagsByLine + 1 in it; with 4 per line, flag index 4 starts the
        // second row.
        int currentFlagsInLine = 1;
        for (int flag = 0; flag < visibleLanguages.size(); flag++) {
            if (currentFlagsInLine > maxFlagsByLine) {
                addView(currentLineView);
                currentLineView = getNewLineLayout();
                currentFlagsInLine = 1;
            }
            currentFlagsInLine++;
            addFlagView(currentLineView, visibleLanguages.get(flag));
        }
        // The more item joins the last row, taking the slot reserved above.
        if (overflowLanguages != null) {
            addMoreItem(currentLineView, overflowLanguages);
        }

        // The last row is added even when it is empty, as with an empty language list.
        addView(currentLineView);

        if (persistState) {
            // Reads preferences; with an empty list nothing gets selected.
            selectSavedLanguage(languages);
        }
        else {
            if (!flagViews.isEmpty()) setSelectedLanguage(defaultLanguage != null ? defaultLanguage : visibleLanguages.get(0));
        }
    }

    /**
     * The weight sum equals the items per row and each item has weight 1 with width 0, so items
     * share the row equally and a short last row keeps the same item width, centred.
     */
    private LinearLayout getNewLineLayout() {
        LinearLayout lineLayout = new LinearLayout(getContext());
        lineLayout.setWeightSum(maxFlagsByLine);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        lineLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        return lineLayout;
    }

    private void addFlagView(LinearLayout layout, Language language) {
        // Appending to flagViews here keeps it index-aligned with visibleLanguages.
        FlagItemView flagView = FlagItemView_.create(getContext());
        flagView.setLanguage(language);
        flagView.setOnClickListener(this);
        flagViews.add(flagView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(flagView, params);
    }

    private void addMoreItem(LinearLayout layout, List<Language> overflowLanguages) {
        moreItemView = FlagsMoreItemView_.create(getContext());
        moreItemView.setSelectListener(this);
        moreItemView.setLanguages(overflowLanguages);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(moreItemView, params);
    }

    @Override
    public void onClick(View view) {
        updateSelection(view);
        // indexOf gives -1 for any view not created by addFlagView, and then nothing is notified
        // or saved.
        int index = flagViews.indexOf(view);
        if (index > -1) {
            Language code = visibleLanguages.get(index);
            notifyLanguageSelected(code);
            if (persistState) {
                saveLanguage(code);
            }
        }
    }

    protected void saveLanguage(Language language) {
        // Stores the mapper's code name, the same form selectSavedLanguage compares against.
        preferences.setString(AppSettingsStore.Setting.GAME_LOCALE, LanguageResourceMapper.getByCode(language).getCode().name());
    }

    protected void selectSavedLanguage(List<Language> availableLanguages) {
        // When nothing was saved, falls back to the default language's name, or to FlagResolver's
        // locale code when no default is set.
        String selectedLanguage = preferences.getString(AppSettingsStore.Setting.GAME_LOCALE, defaultLanguage != null ? defaultLanguage.name() : FlagResolver.getLocaleCode());
        Language language = null;
        // No break: if several languages map to the same code, the last one wins. If none match,
        // language stays null and setSelectedLanguage picks the first flag.
        for (Language availableLanguage : availableLanguages ) {
            LanguageResourceMapper langResBinding = LanguageResourceMapper.getByCode(availableLanguage);
            if (langResBinding != null && langResBinding.getCode().name().compareTo(selectedLanguage) == 0) {
                language = availableLanguage;
            }
        }
        setSelectedLanguage(language);
    }

    private void setSelectedLanguage(Language lang) {
        // Returns silently until setAvailableLanguages has built the lists.
        if (visibleLanguages == null || flagViews == null) return;
        if (lang != null) {
            if (visibleLanguages.contains(lang)) {
                View view = flagViews.get(visibleLanguages.indexOf(lang));
                updateSelection(view);
                notifyLanguageSelected(lang);
            }
            else {
                if (overflowLanguages != null && overflowLanguages.contains(lang)) {
                    // An overflow language goes through the more-item path so it is swapped into
                    // the last flag slot.
                    onLanguageSelected(lang);
                }
                else if (!flagViews.isEmpty()) {
                    // A language neither shown nor in the overflow falls back to the first flag.
                    notifyLanguageSelected(visibleLanguages.get(0));
                    updateSelection(flagViews.get(0));
                }
            }
        }
        else if (!flagViews.isEmpty()) {
            notifyLanguageSelected(visibleLanguages.get(0));
            updateSelection(flagViews.get(0));
        }
    }

    /**
     * Clears every flag first so at most one stays selected; passing a non-flag view leaves all
     * flags deselected.
     */
    private void updateSelection(View view) {
        for (View flagView : flagViews) {
            ((FlagItemView) flagView).deselect();
        }
        if (view instanceof FlagItemView) {
            ((FlagItemView)view).select();
        }
    }

    /**
     * flagViews is null until setAvailableLanguages runs, so call this after it.
     */
    public void setTextColor(int color) {
        for (FlagItemView view : flagViews) {
            view.setTextColor(color);
        }
        if (moreItemView!=null)moreItemView.setTextColor(color);
    }

    @Override
    public void onLanguageSelected(Language language) {
        if (persistState) {
            saveLanguage(language);
        }

        notifyLanguageSelected(language);

        if (!flagViews.isEmpty()) {
            // The last flag view is relabelled and selected before the overflow index is checked.
            flagViews.get(flagViews.size() - 1).setLanguage(language);
            updateSelection(flagViews.get(flagViews.size() - 1));
            // Example: visible A B C, overflow D E F, pick E: index 1, overflow becomes D C F,
            // visible becomes A B E, and the more item is refreshed with the new overflow.
            int index = overflowLanguages.indexOf(language);
            if (index > -1) {
                overflowLanguages.set(index, visibleLanguages.get(visibleLanguages.size() - 1));
                visibleLanguages.set(visibleLanguages.size() - 1, language);
                moreItemView.setLanguages(overflowLanguages);
            }
        }
    }

    private void notifyLanguageSelected(Language language) {
        if (languageSelectListener != null) {
            languageSelectListener.onLanguageSelected(language);
        }
    }

    public void setPersistState(boolean persistState) {
        this.persistState = persistState;
    }

    public void setLanguageSelectListener(LanguageSelectListener languageSelectListener) {
        this.languageSelectListener = languageSelectListener;
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(Language lang);
    }

}
