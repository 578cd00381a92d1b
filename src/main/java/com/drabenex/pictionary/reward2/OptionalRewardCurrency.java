/*
 * Serializable holder for a chest that may be absent; empty() and a null chest both give an empty
 * holder.
 */
package com.drabenex.pictionary.reward2;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.chest.Chest;

import java.io.Serializable;

public class OptionalRewardCurrency implements Serializable {
    private final Optional<Chest> optionalCurrency;

    public static OptionalRewardCurrency empty() {
        return new OptionalRewardCurrency();
    }

    private OptionalRewardCurrency() {
        this.optionalCurrency = Optional.empty();
    }

    public OptionalRewardCurrency(Chest chest) {
        this.optionalCurrency = Optional.ofNullable(chest);
    }

    /**
     * Check isEmpty first: get on an empty annimon Optional throws instead of returning null.
     */
    public Chest getCurrency() {
        return (Chest) this.optionalCurrency.get();
    }

    public boolean isEmpty() {
        return !this.optionalCurrency.isPresent();
    }
}
