/*
 * Defines a holder for a list of reward-currency cards that can be replaced, read back and
 * emptied.
 */
package com.drabenex.pictionary.cardlist;

import com.drabenex.pictionary.reward2.OptionalRewardCurrency;

import java.util.List;

public interface CardListHolder {

    void setCards(List<OptionalRewardCurrency> cards);

    List<OptionalRewardCurrency> getCards();

    void clear();
}
