/*
 * An immutable pairing of a word card with the capital it costs to change it. equals, hashCode and
 * toString cover both fields, and nulls are accepted for each. A null on both sides counts as
 * equal, and a null field adds 0 to the hash. Two instances are equal only when their WordCard and
 * their Capital are equal by value.
 */
package com.drabenex.pictionary.boardgame;

import com.drabenex.pictionary.capital.Capital;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeableWordCard {

    private final WordCard wordCard;
    private final Capital prizeToChange;

    public ChangeableWordCard(WordCard wordCard, Capital prizeToChange) {
        this.wordCard = wordCard;
        this.prizeToChange = prizeToChange;
    }

    public final WordCard getWordCard() {
        return this.wordCard;
    }

    public final Capital getPrizeToChange() {
        return this.prizeToChange;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ChangeableWordCard) {
                ChangeableWordCard card = (ChangeableWordCard)other;
                if(Intrinsics.areEqual(this.wordCard, card.wordCard) && Intrinsics.areEqual(this.prizeToChange,
                        card.prizeToChange)) {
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
        WordCard wordCard = this.wordCard;
        int wordCardHash = wordCard != null?wordCard.hashCode():0;
        Capital prizeToChange = this.prizeToChange;
        // Combines the two hashes with 31. If both fields are null the result is 0.
        return wordCardHash * 31 + (prizeToChange != null?prizeToChange.hashCode():0);
    }

    @Override
    public String toString() {
        String description =
                "ChangeableWordCard(wordCard=" + this.wordCard + ", prizeToChange=" + this.prizeToChange + ")";
        return description;
    }
}
