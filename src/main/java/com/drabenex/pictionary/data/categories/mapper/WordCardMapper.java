/*
 * Converts a card response into a WordCard. It requires the response, its word, its language code
 * and a category object, and it builds the category through CategoryMapper. Every failure is
 * reported as IllegalArgumentException.
 */
package com.drabenex.pictionary.data.categories.mapper;

import com.drabenex.pictionary.data.categories.api.response.CardResponse;
import com.drabenex.pictionary.data.categories.api.response.CategoryResponse;
import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.WordCard;

public final class WordCardMapper {

    /**
     * Checks run in order (response, word, language, category), so only the first missing field is
     * reported; DrawRoundMapper calls this only after it has confirmed the category is present.
     */
    public final WordCard toCard(CardResponse response) throws IllegalArgumentException {
        if (response == null) {
            throw new IllegalArgumentException("Response null");
        } else if (response.getWord() == null) {
            throw new IllegalArgumentException("Word is null");
        } else if (response.getLanguageCode() == null) {
            throw new IllegalArgumentException("Language Code is null");
        } else {
            CategoryResponse category;
            if ((category = response.getCategory()) == null) {
                throw new IllegalArgumentException("Category is null");
            } else {
                // A new CategoryMapper is made on each call, and its IllegalArgumentException for
                // a bad id, group or name passes straight to the caller.
                CardCategory cardCategory = (new CategoryMapper()).toCardCategory(category);
                return new WordCard(response.getWord(), response.getLanguageCode(), cardCategory);
            }
        }
    }
}
