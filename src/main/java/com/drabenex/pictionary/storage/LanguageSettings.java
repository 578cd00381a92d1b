/*
 * Keeps language choices in the "last_played_language" SharedPreferences file under three keys:
 * the selected flag language, a JSON list of available languages, and the speed-guess language
 * served through LanguageRepository. The list is read once in the constructor and cached, and
 * setLanguages replaces and stores it. The selected and speed-guess languages are read from
 * storage on every call. When a key is absent they default to the device language if it is in the
 * list, else EN.
 */
package com.drabenex.pictionary.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.language.LanguageRepository;
import com.drabenex.pictionary.rewards.LanguageMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageSettings implements LanguageRepository {

    public LanguageSettings(Context context) {
        // The list is loaded from the parameter before the field is set, and getDeviceLanguage
        // reads this list, so it must be filled before any getter runs.
        languages = loadLanguages(context);
        this.context = context;
    }

    public Language getSelectedLanguage() {
        return loadSelectedLanguage(context);
    }

    public void setSelectedLanguage(Language selectedLanguage) {
        saveSelectedLanguage(selectedLanguage, context);
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public void setLanguages(List<String> languages) {
        // A null argument keeps both the cached list and the stored value unchanged.
        if (languages == null) {
            return;
        }
        this.languages = LanguageMapper.toLanguages(languages);
        saveLanguages(this.languages, context);
    }

    private void saveSelectedLanguage(Language selectedLanguage, Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("last_played_language", Context.MODE_PRIVATE).edit();
        // Stores the enum name, for example "FR", which loadSelectedLanguage passes back through
        // Language.get.
        edit.putString(SELECTED_FLAG_ITEM_TAG, selectedLanguage.name());
        // commit() writes synchronously here, while setLanguage uses the asynchronous apply().
        edit.commit();
    }

    private Language loadSelectedLanguage(Context context) {
        return Language.get(
                context.getSharedPreferences("last_played_language", Context.MODE_PRIVATE).getString(SELECTED_FLAG_ITEM_TAG,
                        getDeviceLanguage().name())
                , true
        );
    }

    private List<Language> loadLanguages(Context context) {
        String languagesListTag = context.getSharedPreferences("last_played_language", Context.MODE_PRIVATE).getString(FLAG_LIST, null);

        // isEmpty covers both a missing key (null) and an empty stored string.
        if (TextUtils.isEmpty(languagesListTag)) {
            return defaultLanguages();
        } else {
            return parseLanguages(languagesListTag);
        }
    }

    private List<Language> defaultLanguages() {
        // A new list is built on each call, in the order EN, FR, ES.
        ArrayList<Language> defaultLanguages = new ArrayList<>();
        defaultLanguages.add(Language.EN);
        defaultLanguages.add(Language.FR);
        defaultLanguages.add(Language.ES);
        return defaultLanguages;
    }


    private Language getDeviceLanguage() {
        Language deviceLanguage = Language.get(Locale.getDefault().getLanguage());
        // If the value from Language.get is in the cached list it is used; otherwise the result is
        // EN, even when EN is not in the list.
        return getLanguages().contains(deviceLanguage) ? deviceLanguage : Language.EN;
    }

    private void saveLanguages(List<Language> languages, Context context) {
        context.getSharedPreferences("last_played_language", Context.MODE_PRIVATE).edit().putString(FLAG_LIST, serializeLanguages(languages)).commit();
    }

    private String serializeLanguages(List<Language> languages) {
        return new Gson().toJson(languages);
    }

    private List<Language> parseLanguages(String flagsList) {
        // The anonymous TypeToken keeps the List<Language> element type, so Gson builds Language
        // values rather than plain strings.
        Type resultType = new TypeToken<List<Language>>() {
        }.getType();
        return new Gson().fromJson(flagsList, resultType);
    }

    @Override
    public LanguageCode getLanguage() {

        SharedPreferences preferences = context.getSharedPreferences("last_played_language", Context.MODE_PRIVATE);
        // The stored value comes from setLanguage as a LanguageCode string, while the fallback is
        // an enum name such as "ES". Both are passed through Language.get(..., true).
        String language = preferences.getString(SPEED_GUESS_LANG, getDeviceLanguage().name());
        Language deviceLanguage = Language.get(language, true);
        // Locale.ENGLISH makes lowercasing independent of the device locale, so ES always becomes
        // "es".
        String languageCode = deviceLanguage.name().toLowerCase(Locale.ENGLISH);

        return new LanguageCode(languageCode);
    }

    @Override
    public void setLanguage(LanguageCode language) {

        context.getSharedPreferences("last_played_language", Context.MODE_PRIVATE).edit().putString(SPEED_GUESS_LANG, language.getCode()).apply();
    }

    private List<Language> languages;

    private Context context;

    private static final String SELECTED_FLAG_ITEM_TAG = "selected_flag_item_tag";
    private static final String FLAG_LIST = "flag_list";
    private static final String SPEED_GUESS_LANG = "speed_guess_lang";
}
