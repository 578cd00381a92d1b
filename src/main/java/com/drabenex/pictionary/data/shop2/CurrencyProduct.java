/*
 * Shop product granting an amount of a Currency with a tier weight, always reporting type
 * "CURRENCY". equals and hashCode cover title, amount, currency and tierWeight. Equal products
 * therefore collapse in hash-based collections, and lists of them compare by content.
 */
package com.drabenex.pictionary.data.shop2;

import com.drabenex.pictionary.capital.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyProduct implements ShopProduct {

    private final String title;

    private final int amount;

    private final Currency currency;

    private final String type;

    private final int tierWeight;

    /**
     * title and currency are rejected when null, while amount and tierWeight are taken without
     * range checks.
     */
    public CurrencyProduct(String title, int amount, Currency currency, int tierWeight) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        this.title = title;
        this.amount = amount;
        this.currency = currency;
        this.tierWeight = tierWeight;
        this.type = "CURRENCY";
    }

    @Override
    public String getTitle() {
        return title;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final Currency getCurrency() {
        return currency;
    }

    public final int getTierWeight() {
        return tierWeight;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // An identical reference is equal. Otherwise only another CurrencyProduct can match, and
        // type is left out because it is the same constant for every instance.
        if (this != other) {
            if (other instanceof CurrencyProduct) {
                CurrencyProduct product = (CurrencyProduct) other;
                // Currency comparison relies on Currency's own equals.
                if ((Intrinsics.areEqual(getTitle(), product.getTitle()))
                    && ( amount == product.amount)
                    && (Intrinsics.areEqual(currency, product.currency))
                    && ( tierWeight == product.tierWeight)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes ((title*31+amount)*31+currency)*31+tierWeight, with a null reference counting as 0.
     * With title "a" (97), amount 10 and tierWeight 2: 97*31+10=3017, then 3017*31=93527, then add
     * the currency hash, multiply by 31 and add 2.
     */
    public int hashCode() {
        int firstHash;
        String titleValue = getTitle();
        int secondHash;
        if (titleValue != null) {
            firstHash = titleValue.hashCode();
        } else {
            firstHash = 0;
        }
        firstHash = (firstHash * 31 + amount) * 31;
        Currency currencyValue = currency;
        if (currencyValue != null) {
            secondHash = currencyValue.hashCode();
        } else {
            secondHash = 0;
        }
        return (firstHash + secondHash) * 31 +  tierWeight;
    }

    public String toString() {
        return "CurrencyProduct(title=" + getTitle() + ", amount=" + amount + ", currency=" + currency + ", tierWeight=" + tierWeight + ")";
    }
}
