package com.drabenex.pictionary.core.feed;

import com.drabenex.gamescommon.language.Language;

/**
 * The card a round was drawn from.
 */
public class RoundCard {

    private final Language language;
    private final String category;
    private final String word;

    public RoundCard(Language language, String category, String word) {
        this.language = language;
        this.category = category;
        this.word = word;
    }

    public String getCategory() {
        return category;
    }

    public String getWord() {
        return word;
    }
}
