/*
 * Reads one round card from the JSON keys word_to_draw, category_name and language_code and turns
 * it into a WordTranslation.
 */
package com.drabenex.pictionary.service.roundFeed;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.word.WordTranslation;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class RoundCardDto implements ModelMapper<WordTranslation> {

    @SerializedName("word_to_draw")
    private String word;

    @SerializedName("category_name")
    private String category;

    @SerializedName("language_code")
    private String languageCode;

    @Override
    public WordTranslation toModel() {
        // Arguments go in the order language, category, word, unlike the field order; the raw code
        // is resolved to a Language first.
        return new WordTranslation(Language.get(languageCode), category, word);
    }
}
