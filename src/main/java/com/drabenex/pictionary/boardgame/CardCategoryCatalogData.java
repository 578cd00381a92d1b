package com.drabenex.pictionary.boardgame;

import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.Currency;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ValueObject which represents the information of the CardCategoryCatalog since it has the information about the CardCategory
 * and if it's locked or not
 */
public final class CardCategoryCatalogData {

    /**
     * No equals override, so CardCategoryCatalog.replace matches only the same instance.
     */
    private final CardCategory cardCategory;
    private final Capital price;
    private final boolean locked;

    public CardCategoryCatalogData(CardCategory cardCategory,
            Capital price, boolean locked) {
        this.cardCategory = cardCategory;
        this.price = price;
        this.locked = locked;
    }

    // Default-arguments constructor: bit 4 of the mask makes locked default to false
    public CardCategoryCatalogData(CardCategory cardCategory, Capital price, boolean locked, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(cardCategory, price, (defaultsMask & 4) != 0 ? false : locked);
    }

    public final CardCategory getCardCategory() {
        return this.cardCategory;
    }

    /**
     * Defaults to a price of 0 coins, unlocked; mask bit 4 forces locked to false.
     */
    public CardCategoryCatalogData(CardCategory cardCategory) {
        this(cardCategory, (new Capital(Currency.factory.coins(), 0)), false, 4,
                null);
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final Capital getPrice() {
        return this.price;
    }

    /**
     * Throws NullPointerException if price is null.
     */
    public final int getPriceAmount() {
        return this.price.getAmount();
    }

    public final Currency getPriceCurrency() {
        return this.price.getCurrency();
    }
}
