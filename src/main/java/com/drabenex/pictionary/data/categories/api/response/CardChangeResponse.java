/*
 * Gson fills this with a new card from card and the price of changing it from change_card_price.
 * Either field stays null when its key is absent.
 */
package com.drabenex.pictionary.data.categories.api.response;

import com.drabenex.pictionary.data.price.PriceDto;
import com.google.gson.annotations.SerializedName;

public final class CardChangeResponse {
    @SerializedName("card")
    private CardResponse card;
    @SerializedName("change_card_price")
    private PriceDto changeCardPrice;

    public final CardResponse getCard() {
        return this.card;
    }

    public final PriceDto getChangeCardPrice() {
        return this.changeCardPrice;
    }
}
