package com.drabenex.pictionary.reward2;

import com.c.a.f_2;
import com.drabenex.pictionary.chest.Chest;

import java.io.Serializable;

/**
 * Holds at most one chest; empty() gives the instance with none.
 */
public class OptionalRewardCurrency implements Serializable {
    private final f_2<Chest> optionalCurrency;

    public static OptionalRewardCurrency empty() {
        return new OptionalRewardCurrency();
    }

    private OptionalRewardCurrency() {
        this.optionalCurrency = f_2.a();
    }

    public OptionalRewardCurrency(Chest chest) {
        this.optionalCurrency = f_2.b(chest);
    }

    /**
     * Check isEmpty first; hasRewardOtherThan does so before reading this.
     */
    public Chest getCurrency() {
        return (Chest) this.optionalCurrency.b();
    }

    public boolean isEmpty() {
        return !this.optionalCurrency.c();
    }
}
