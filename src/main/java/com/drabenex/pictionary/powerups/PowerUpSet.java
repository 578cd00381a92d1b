/*
 * Holds the fast-forward and bomb power-ups of one match and applies wallet-driven status changes
 * to both. updateAvailability sets each flag in either direction from affordability.
 * markUnaffordable only clears availability, so a power-up it disables stays unavailable until
 * updateAvailability runs again. resetAll returns both to their first price, and the factory
 * builds a set of two separate default placeholders.
 */
package com.drabenex.pictionary.powerups;

import com.drabenex.pictionary.capital.CapitalWallet;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PowerUpSet implements Serializable {

    @NotNull
    public static final PowerUpSetFactory factory = new PowerUpSetFactory();

    @NotNull
    private final PowerUp fastForward;

    @NotNull
    private final PowerUp bomb;

    /**
     * @param fastForward   PowerUp de Avanzar asignado
     * @param bomb          PowerUp de Bombita asignado
     */
    public PowerUpSet(@NotNull PowerUp fastForward, @NotNull PowerUp bomb) {
        this.fastForward = fastForward;
        this.bomb = bomb;
    }

    @NotNull
    public final PowerUp getFastForward() {
        return this.fastForward;
    }

    @NotNull
    public final PowerUp getBomb() {
        return this.bomb;
    }

    /**
     * Updates the PowerUp's statuses depending on the given player's capital
     *
     * @param wallet user's capital wallet
     */
    public final void updateAvailability(@NotNull CapitalWallet wallet) {
        // Each power-up lands in exactly one list, so afterwards both flags match the wallet, and
        // an affordable power-up becomes available again even if it was disabled before.
        List<PowerUp> affordable = new ArrayList<>();
        List<PowerUp> unaffordable = new ArrayList<>();
        // Iteration goes fastForward then bomb, and only each current price is checked, so a call
        // after resetAll tests the first price.
        for (PowerUp powerUp : CollectionsKt.listOf(new PowerUp[]{fastForward, bomb})) {
            if (wallet.canAfford(powerUp.getCurrentLevel())) {
                affordable.add(powerUp);
                continue;
            }
            unaffordable.add(powerUp);
        }

        Pair<List<PowerUp>, List<PowerUp>> result = new Pair<>(affordable, unaffordable);
        for (PowerUp element1 : result.getFirst()) {
            element1.markAvailable();
        }

        for (PowerUp element2 : result.getSecond()) {
            element2.markUnavailable();
        }
    }

    /**
     * Marks the PowerUps the player cannot afford as unavailable.
     *
     * @param wallet user's capital wallet
     */
    public final void markUnaffordable(@NotNull CapitalWallet wallet) {
        // The use cases call this right after withdrawing and advancing; an affordable power-up
        // keeps whatever flag it had, so a wallet with 50 coins against a new price of 80 disables
        // that power-up and nothing gets enabled.
        Collection<PowerUp> unaffordable = new ArrayList<>();
        for (PowerUp powerUp : CollectionsKt.listOf(new PowerUp[]{fastForward, bomb})) {
            if (!wallet.canAfford(powerUp.getCurrentLevel())) {
                unaffordable.add(powerUp);
            }
        }

        for (PowerUp element : unaffordable) {
            element.markUnavailable();
        }
    }

    /**
     * Resets the PowerUps to the first price of their progression
     */
    public final void resetAll() {
        for (PowerUp element : CollectionsKt.listOf(new PowerUp[]{fastForward, bomb})) {
            element.reset();
        }
    }

    @NotNull
    public static final PowerUpSet create() {
        return factory.create();
    }

    public static final class PowerUpSetFactory {

        private PowerUpSetFactory() {

        }

        @NotNull
        public final PowerUpSet create() {
            // Two separate createDefault calls, so the two slots never share one PowerUp instance.
            return new PowerUpSet(PowerUp.factory.createDefault(), PowerUp.factory.createDefault());
        }
    }
}
