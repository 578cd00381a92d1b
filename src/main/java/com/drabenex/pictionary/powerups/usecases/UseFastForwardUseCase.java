package com.drabenex.pictionary.powerups.usecases;

import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.game.listener.GameEventListener;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.powerups.PowerUp;
import com.drabenex.pictionary.powerups.PowerUpSet;

import org.jetbrains.annotations.NotNull;

public final class UseFastForwardUseCase {

    @NotNull
    private final CapitalWallet userWallet;

    @NotNull
    private final GameEventListener tracker;

    public UseFastForwardUseCase(@NotNull CapitalWallet userWallet, @NotNull GameEventListener tracker) {
        this.userWallet = userWallet;
        this.tracker = tracker;
    }

    /**
     * It will perform the use of the PowerUp.
     * If successful, it will advance to the next difficulty of the PowerUp
     * purchase and substract the PowerUp's value from the player's wallet.
     *
     * @param match     A partida em andamento
     * @param callback  Para informar quando o efeito do power up for executado.
     */
    public final void use(@NotNull SpeedGuessMatch match, @NotNull FastForwardCallback callback) {
        // Steps that ran before an exception stay applied; for example, if nextRound throws, the
        // price is already withdrawn and the power-up already advanced.
        try {
            perform(match, callback);
        } catch (Exception exc) {
            callback.onError(exc);
        }
    }

    private final void perform(@NotNull SpeedGuessMatch match, @NotNull FastForwardCallback callback) {
        PowerUpSet powerUps = match.getPowerUpPanel();
        PowerUp powerUp = powerUps.getFastForward();
        // Withdrawal comes first, so if it throws, nothing is tracked, advanced or moved to the
        // next round.
        userWallet.withdraw(powerUp.getCurrentLevel());

        // Tracked before advance, so the tracker sees the level just paid.
        tracker.onAnswer(powerUp, match);

        powerUp.advance();
        match.nextRound();

        // The remaining balance may no longer cover either power-up's current price.
        powerUps.markUnaffordable(userWallet);
        callback.onSuccess(powerUps);
    }

    public interface FastForwardCallback {
        void onSuccess(@NotNull PowerUpSet newPowerUps);

        void onError(@NotNull Throwable error);
    }
}
