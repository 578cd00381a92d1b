/*
 * Returns a match's power-ups to their first prices, derives availability again from the wallet,
 * then hands the same set to the callback synchronously.
 */
package com.drabenex.pictionary.powerups.usecases;

import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.powerups.PowerUpSet;

import org.jetbrains.annotations.NotNull;

public final class RefreshPowerUpsUseCase {

    private final CapitalWallet wallet;

    public RefreshPowerUpsUseCase(@NotNull CapitalWallet wallet) {
        this.wallet = wallet;
    }

    public final void refresh(@NotNull SpeedGuessMatch match, @NotNull RefreshCallback callback) {
        PowerUpSet powerUps = match.getPowerUpPanel();
        // The reset must come before the availability check so that affordability is judged
        // against the first prices, not the advanced ones.
        powerUps.resetAll();
        powerUps.updateAvailability(this.wallet);

        callback.onRefreshed(powerUps);
    }

    public interface RefreshCallback {
        void onRefreshed(@NotNull PowerUpSet powerUps);
    }
}
