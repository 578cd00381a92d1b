/*
 * Models a purchasable power-up as a fixed list of Capital prices walked by an index, plus flags
 * for whether it is currently available and whether it can be used at all. Callers read the
 * current price, advance after a purchase and reset to the first price. The nested Factory builds
 * the bomb and fast_forward variants and a placeholder default.
 */
package com.drabenex.pictionary.powerups;

import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.Currency;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.List;

/**
 * A priced power-up whose cost climbs through the Capital levels in progression; index selects
 * the current price.
 */
public final class PowerUp implements Serializable {

    @NotNull
    public static final Factory factory = new Factory();

    private final String type;
    private final List<Capital> progression;
    private boolean available;

    public final boolean getAvailable() {
        return available;
    }
    /**
     * Cleared only by markUnusable; nothing in this class sets it back to true.
     */
    private boolean usable;

    public final boolean getUsable() {
        return usable;
    }
    /**
     * Starts at 0 and stays within 0..size-1, because advance clamps it and the constructor
     * rejects an empty list.
     */
    private int index;

    public PowerUp(@NotNull String type, @NotNull List<Capital> progression) {
        this.type = type;
        this.progression = progression;
        this.available = true;
        this.usable = true;
        // An empty progression is rejected so that getCurrentLevel's get(index) always finds an
        // element at index 0.
        if (!(!this.progression.isEmpty())) {
            throw new IllegalArgumentException("Debe haber al menos un precio en la progresion del PowerUp".toString());
        }
    }

    public final void markUnavailable() {
        available = false;
    }

    public final void markAvailable() {
        available = true;
    }

    public final void markUnusable() {
        usable = false;
    }

    public final Capital getCurrentLevel() {
        return progression.get(index);
    }

    public final void advance() {
        // Clamps at the last price: with three prices, index 2 stays 2, so the final price repeats
        // for every later purchase.
        index = Math.min(index + 1, progression.size() - 1);
    }

    public final void reset() {
        index = 0;
    }

    public static final PowerUp bomb(List<Capital> progression) {
        return factory.createBomb(progression);
    }

    public static final PowerUp fastForward(List<Capital> progression) {
        return factory.createFastForward(progression);
    }

    public static final PowerUp createDefault() {
        return factory.createDefault();
    }

    public static final class Factory {

        private Factory() {

        }

        public final PowerUp createBomb(@NotNull List<Capital> progression) {
            return new PowerUp("bomb", progression);
        }

        public final PowerUp createFastForward(@NotNull List<Capital> progression) {
            return new PowerUp("fast_forward", progression);
        }

        public final PowerUp createDefault() {
            // The placeholder has an empty type and a single Capital level, so advance never moves
            // it, and it starts unusable.
            PowerUp powerUp = new PowerUp("", CollectionsKt.listOf(new Capital(Currency.factory.coins(), 0)));
            powerUp.markUnusable();

            return powerUp;
        }
    }
}
