/*
 * An immutable amount tied to a Currency. A shared factory validates input and builds values from
 * a currency name, and the static create and isValid methods just call it. create checks nothing,
 * so create("x", -5) succeeds. Callers that need the rules must call isValid first. Equality is by
 * currency name and amount, so Capital(coins(), 10) equals Capital(new Currency("COINS"), 10).
 */
package com.drabenex.pictionary.capital;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * ValueObject representing generic in-game capital, such as an amount of coins.
 */
public final class Capital implements Serializable {

    public static final CapitalFactory factory = new CapitalFactory(null);

    private final Currency currency;

    private final int amount;

    public Capital(Currency currency, int amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final int getAmount() {
        return this.amount;
    }

    public static final Capital create(String currency, int amount) {
        return Capital.factory.create(currency, amount);
    }

    public static final boolean isValid(String currency, int amount) {
        return Capital.factory.isValid(currency, amount);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Capital) {
                Capital capital = (Capital)other;
                if(Intrinsics.areEqual(this.currency, capital.currency)) {
                    boolean sameAmount = this.amount == capital.amount;
                    if(sameAmount) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Currency currency = this.currency;
        // Combines the currency hash with 31 and adds the amount. A null currency adds 0, so a
        // null currency with amount 7 hashes to 7.
        return (currency != null?currency.hashCode():0) * 31 + this.amount;
    }

    @Override
    public String toString() {
        return "Capital(currency=" + this.currency + ", amount=" + this.amount + ")";
    }

    public static final class CapitalFactory {

        private CapitalFactory() {
        }

        /**
         * Valid only when the currency name is GEMS or COINS, ignoring case, and the amount is
         * zero or more. An amount of 0 passes.
         */
        public final boolean isValid(String currency, int amount) {
            return Currency.factory.isValid(currency) && amount >= 0;
        }

        public final Capital create(String currency, int amount) {
            return new Capital(Currency.factory.create(currency), amount);
        }

        public CapitalFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
