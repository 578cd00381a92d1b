/*
 * An immutable word card made of the word, a language code and its CardCategory. equals compares
 * all three fields with null-tolerant, case-sensitive equality. The category is compared by value
 * through CardCategory.equals, which covers the id, the group and the name. hashCode folds the
 * same three fields, so equal cards always hash alike.
 */
package com.drabenex.pictionary.boardgame;

import kotlin.jvm.internal.Intrinsics;

/**
 * ValueObject which represents a word card from the card deck, and contains its information, such as its category,
 * its language and the word itself.
 */
public final class WordCard {

    private final String word;
    private final String languageCode;
    private final CardCategory cardCategory;

    public WordCard(String word, String languageCode,
            CardCategory cardCategory) {
        this.word = word;
        this.languageCode = languageCode;
        this.cardCategory = cardCategory;
    }

    public final String getWord() {
        return this.word;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final CardCategory getCardCategory() {
        return this.cardCategory;
    }

    /**
     * Cards that differ only in the case of the word or the language code are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof WordCard) {
                WordCard card = (WordCard)other;
                if(Intrinsics.areEqual(this.word, card.word) && Intrinsics.areEqual(this.languageCode,
                        card.languageCode) && Intrinsics.areEqual(this.cardCategory, card.cardCategory)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String word = this.word;
        int wordHash = (word != null?word.hashCode():0) * 31;
        String languageCode = this.languageCode;
        // Each null field adds 0. Example: word "a" with the other two null gives 97*31 = 3007,
        // then (3007+0)*31 = 93217, then plus 0.
        int partialHash = (wordHash + (languageCode != null?languageCode.hashCode():0)) * 31;
        CardCategory cardCategory = this.cardCategory;
        return partialHash + (cardCategory != null?cardCategory.hashCode():0);
    }

    @Override
    public String toString() {
        String description = "WordCard(word=" + this.word + ", languageCode=" + this.languageCode + ", cardCategory=" + this.cardCategory
                + ")";
        return description;
    }
}
