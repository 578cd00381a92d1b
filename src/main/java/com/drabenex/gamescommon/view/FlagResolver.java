/*
 * Picks the drawable for a language's flag and derives a language code from the device locale. For
 * Portuguese and English, the logged-in user's stored nationality chooses between two country
 * flags. Every other case falls back to the mapper's own flag resource. The Language overload
 * converts through LanguageResourceMapper and delegates to the mapper overload.
 */
package com.drabenex.gamescommon.view;

import android.annotation.SuppressLint;
import android.content.Context;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.language.LanguageResourceMapper;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.tools.nationality.Nationality;

import java.util.Locale;

public class FlagResolver {

    /**
     * Compares the string forms of the mapper's code and the stored nationality against enum
     * names. Examples: code PT with nationality BR gives country_br, and PT with any other
     * nationality gives country_pt. EN with US gives country_us, and EN with any other nationality
     * gives country_gb.
     */
    public static int flagResourceFor(Context context, LanguageResourceMapper language) {
        ContextLoginDataSource loginDataSource = ContextLoginDataSource.getInstance(context);
        // With no stored nationality both variant checks are skipped and the mapper's default flag
        // is returned, even for PT or EN.
        if (loginDataSource.getNationality() != null) {
            String languageCode = language.getCode().toString();
            String nationalityCode = loginDataSource.getNationality().toString();
            if (languageCode.compareTo(Language.PT.name()) == 0) {
                if (nationalityCode.compareTo(Nationality.BR.name()) == 0) {
                    return AppResources.Drawable.country_br;
                }
                return AppResources.Drawable.country_pt;
            }
            if (languageCode.compareTo(Language.EN.name()) == 0) {
                if (nationalityCode.compareTo(Nationality.US.name()) == 0) {
                    return AppResources.Drawable.country_us;
                }
                return AppResources.Drawable.country_gb;
            }
        }
        return language.getFlagResource();
    }

    public static int flagResourceFor(Context context, Language language) {
        LanguageResourceMapper mappedLanguage = LanguageResourceMapper.getByCode(language);
        return flagResourceFor(context, mappedLanguage);
    }

    /**
     * Upper-cases the default locale's language so it can be compared with enum names, and widens
     * it when the country matches. Examples: en_GB gives "EN_UK" because Locale.UK's country is
     * "GB". en_US gives "EN", pt_BR gives "PT_BR", and fr_FR gives "FR".
     */
    @SuppressLint("DefaultLocale")
    public static String getLocaleCode() {
        Locale locale = Locale.getDefault();
        String locale_language = locale.getLanguage().toUpperCase();
        String locale_country = locale.getCountry().toUpperCase();
        String uk_country = Locale.UK.getCountry();

        if (locale_language.equals(Language.EN.name())) {
            if (locale_country.equals(uk_country)) {
                locale_language = Language.EN_UK.name();
            }
        } else if (locale_language.equals(Language.PT.name())) {
            if (locale_country.equals("BR")) {
                locale_language = Language.PT_BR.name();
            }
        }

        return locale_language;
    }
}
