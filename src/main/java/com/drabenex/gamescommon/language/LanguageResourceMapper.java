package com.drabenex.gamescommon.language;

import com.drabenex.gamescommon.R;

/**
 * The flag and the name shown for each language.
 */
public enum LanguageResourceMapper {
    EN(Language.EN, R.drawable.country_us, R.string.language_en),
    EN_UK(Language.EN_UK, R.drawable.country_gb, R.string.language_EN_UK),
    ES(Language.ES, R.drawable.country_es, R.string.language_ES),
    FR(Language.FR, R.drawable.country_fr, R.string.language_FR),
    IT(Language.IT, R.drawable.country_it, R.string.language_IT),
    PT(Language.PT, R.drawable.country_pt, R.string.language_PT),
    PT_BR(Language.PT_BR, R.drawable.country_br, R.string.language_PT_BR);

    private final Language code;
    private final int flagResource;
    private final int nameResource;

    LanguageResourceMapper(Language code, int flagResource, int nameResource) {
        this.code = code;
        this.flagResource = flagResource;
        this.nameResource = nameResource;
    }

    public Language getCode() {
        return code;
    }

    public int getFlagResource() {
        return flagResource;
    }

    public int getNameResource() {
        return nameResource;
    }

    public static LanguageResourceMapper getByCode(Language language) {
        for (LanguageResourceMapper mapper : values()) {
            if (mapper.code == language) {
                return mapper;
            }
        }
        return EN;
    }

    public static LanguageResourceMapper getByString(String code) {
        return getByCode(Language.get(code, true));
    }
}
