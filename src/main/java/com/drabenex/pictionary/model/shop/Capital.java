/*
 * Immutable pair of a currency and a float amount, with value equality so that two equal pairs
 * match in sets and as map keys.
 */
package com.drabenex.pictionary.model.shop;

import com.drabenex.pictionary.data.reward.Currency;

public class Capital {

    public final Currency currency;
    public final float value;

    public Capital(Currency currency, float value) {
        this.currency = currency;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Currency is compared by reference and value with ==, so Capital(GEMS, 5f) equals another
        // Capital(GEMS, 5f).
        if(o instanceof Capital){
            Capital capital= (Capital)o;
            return capital.currency == this.currency &&  capital.value == this.value;
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = currency != null ? currency.hashCode() : 0;
        // 0.0f and -0.0f compare equal, so both hash alike.
        result = 31 * result + (value == 0f ? 0 : Float.floatToIntBits(value));
        return result;
    }

    @Override
    public String toString() {
        // Produces "currency value", for example "GEMS 5.0"; a null currency throws here.
        return currency.toString() + " "+value;
    }
}
