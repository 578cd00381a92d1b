/*
 * An immutable currency identified only by its name. Equality and hashCode use the name as given,
 * so case matters. isValid accepts GEMS or COINS in any case, but create keeps the string as
 * passed. So create("gems") is not equal to gems(), even though isValid("gems") is true. coins and
 * gems return a new instance on each call, and these still compare equal by name.
 */
package com.drabenex.pictionary.capital;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;

public final class Currency implements Serializable {

    public static final CurrencyFactory factory = new CurrencyFactory(null);

    private final String name;

    public Currency(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Currency) {
                Currency currency = (Currency)other;
                if(Intrinsics.areEqual(this.name, currency.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        return name != null?name.hashCode():0;
    }

    @Override
    public String toString() {
        return "Currency(name=" + this.name + ")";
    }

    public static final class CurrencyFactory {

        private CurrencyFactory() {
        }

        public final Currency create(String currency) {
            return new Currency(currency);
        }

        public final boolean isValid(String currency) {
            // Case-insensitive match against the known currencies
            return StringsKt.equals("GEMS", currency, true) || StringsKt.equals("COINS", currency, true);
        }

        public final Currency coins() {
            return new Currency("COINS");
        }

        public final Currency gems() {
            return new Currency("GEMS");
        }

        public CurrencyFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
