package com.drabenex.pictionary.powerups.usecases;

import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.game.listener.GameEventListener;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.powerups.PowerUp;
import com.drabenex.pictionary.powerups.PowerUpSet;

import org.jetbrains.annotations.NotNull;

public final class UseBombUseCase {

    @NotNull
    private final CapitalWallet userWallet;

    @NotNull
    private final GameEventListener tracker;

    public UseBombUseCase(@NotNull CapitalWallet userWallet, @NotNull GameEventListener tracker) {
        this.userWallet = userWallet;
        this.tracker = tracker;
    }

    /**
     * It will check if the use of the PowerUp results in a success or not.
     * If successful, it will advance to the next difficulty of the PowerUp
     * purchase, substract the PowerUp's value from the player's wallet and
     * advance to the next round.
     *
     * @param match     A partida em andamento
     * @param callback  Para informar se o efeito do power up deu certo.
     */
    public final void use(@NotNull SpeedGuessMatch match, @NotNull BombCallback callback) {
        // Steps that ran before an exception stay applied; for example, if skipRound throws, the
        // price is already withdrawn and the bomb already advanced.
        try {
            perform(match, callback);
        } catch (Exception exc) {
            callback.onError(exc);
        }
    }

    private final void perform(@NotNull SpeedGuessMatch match, @NotNull BombCallback callback) {
        PowerUpSet powerUps = match.getPowerUpPanel();
        PowerUp bomb = powerUps.getBomb();
        // Withdrawal comes first, so if it throws, nothing is tracked, advanced or skipped.
        userWallet.withdraw(bomb.getCurrentLevel());

        // Tracked before advance, so the tracker sees the level just paid.
        tracker.onAnswerRejected(bomb, match);

        // The next use will cost the next level, clamped at the last one.
        bomb.advance();
        match.skipRound();

        // The remaining balance may no longer cover either power-up's current price.
        powerUps.markUnaffordable(userWallet);
        callback.onSuccess(powerUps);
    }

    public interface BombCallback {
        void onSuccess(@NotNull PowerUpSet newPowerUps);

        void onError(@NotNull Throwable error);
    }
}
