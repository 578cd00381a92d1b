/*
 * Gson target for a round's card; toModel resolves language_code through Language.get and pairs
 * the result with the category and word to draw.
 */
package com.drabenex.pictionary.service.feed;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.core.feed.RoundCard;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class RoundCardDto implements ModelMapper<RoundCard> {

    @SerializedName("category_name")
    private String category;
    @SerializedName("word_to_draw")
    private String word;
    @SerializedName("language_code")
    private String languageCode;

    @Override
    public RoundCard toModel() {
        // The language goes first, unlike the field order.
        return new RoundCard(Language.get(languageCode), category, word);
    }
}
