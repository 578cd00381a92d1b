/*
 * Keeps the cards in a field that starts as an empty ArrayList; setCards stores the caller's list
 * itself rather than a copy, so getCards and clear then act on that same list object.
 */
package com.drabenex.pictionary.cardlist;

import com.drabenex.pictionary.reward2.OptionalRewardCurrency;

import java.util.ArrayList;
import java.util.List;

public class CardListStore implements CardListHolder {

    private List<OptionalRewardCurrency> cards = new ArrayList<>();

    @Override
    public void setCards(List<OptionalRewardCurrency> cards) {
        this.cards = cards;
    }

    @Override
    public List<OptionalRewardCurrency> getCards() {
        return cards;
    }

    @Override
    public void clear() {
        cards.clear();
    }
}
