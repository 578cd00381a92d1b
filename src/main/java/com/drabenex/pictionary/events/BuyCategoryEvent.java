/*
 * Event carrying a category, language, currency name and an integer amount, taken by
 * CategoryFlowListener.onBuyCategory and CategoryScreenListener.onBuyCategoryEvent. equals
 * compares every field, the strings through areEqual and the amount by value. hashCode and
 * toString cover the same four fields.
 */
package com.drabenex.pictionary.events;

import kotlin.jvm.internal.Intrinsics;

public final class BuyCategoryEvent {

    private final String category;

    private final String language;

    private final String currency;

    private final int amountCurrency;

    /**
     * The strings go through Intrinsics.b in the order category, language, currency. amountCurrency is
     * stored as given, including zero or negative values.
     */
    public BuyCategoryEvent(String category, String language, String currency,
                            int amountCurrency) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        this.category = category;
        this.language = language;
        this.currency = currency;
        this.amountCurrency = amountCurrency;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final int getAmountCurrency() {
        return this.amountCurrency;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared in declaration order, so a category mismatch ends the check before
        // the language, currency or amount is read.
        return this != obj ? (obj instanceof BuyCategoryEvent
                ? Intrinsics.areEqual(this.category, ((BuyCategoryEvent) obj).category)
                && Intrinsics.areEqual(this.language, ((BuyCategoryEvent) obj).language)
                && Intrinsics.areEqual(this.currency, ((BuyCategoryEvent) obj).currency)
                && this.amountCurrency == ((BuyCategoryEvent) obj).amountCurrency : false) : true;
    }

    @Override
    public int hashCode() {
        String string = this.category;
        int currencyHash = 0;
        // Each string's hash is computed up front so the return expression can combine them in
        // order.
        int categoryHash = string != null ? string.hashCode() : 0;
        string = this.language;
        int languageHash = string != null ? string.hashCode() : 0;
        string = this.currency;
        if (string != null) {
            currencyHash = string.hashCode();
        }
        // amountCurrency is added as its raw int value. For example, amounts 10 and 11 with equal
        // strings give hashes that differ by exactly 1.
        return ((categoryHash * 31 + languageHash) * 31 + currencyHash) * 31 + this.amountCurrency;
    }

    @Override
    public String toString() {
        // Lists all four fields in declaration order, with the amount printed as a plain int.
        return "BuyCategoryEvent(category=" + this.category + ", language=" + this.language + ", currency="
                + this.currency + ", amountCurrency=" + this.amountCurrency + ")";
    }
}
