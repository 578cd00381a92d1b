/*
 * Turns a card response into a ChangeableWordCard: the card through WordCardMapper, plus the price
 * of changing it. It throws IllegalArgumentException if either part cannot be built.
 */
package com.drabenex.pictionary.data.categories.mapper;

import com.drabenex.pictionary.data.categories.api.response.CardChangeResponse;
import com.drabenex.pictionary.data.price.PriceDto;
import com.drabenex.pictionary.boardgame.ChangeableWordCard;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.capital.Capital;

import kotlin.jvm.internal.Intrinsics;

public final class CardDetailMapper {

    private final WordCardMapper wordCardMapper;

    public final ChangeableWordCard toCardWithPrice(CardChangeResponse getCardResponse) {
        Intrinsics.checkParameterIsNotNull(getCardResponse, "getCardResponse");
        // The card is mapped before the price is looked at, so a bad card fails with the word-card
        // error, not "Capital invalid".
        WordCard card = this.wordCardMapper.toCard(getCardResponse.getCard());
        PriceDto changeCardPrice = getCardResponse.getChangeCardPrice();
        Capital nextPrice;
        // The price is converted only when it is present and isValid accepts it; a missing or
        // invalid price both become null and then raise the same error.
        if (changeCardPrice != null && changeCardPrice.isValid()) {
            nextPrice = changeCardPrice.toModel();
        } else {
            nextPrice = null;
        }

        if (nextPrice == null) {
            throw new IllegalArgumentException("Capital invalid");
        } else {
            return new ChangeableWordCard(card, nextPrice);
        }
    }

    public CardDetailMapper() {
        this.wordCardMapper = new WordCardMapper();
    }
}
