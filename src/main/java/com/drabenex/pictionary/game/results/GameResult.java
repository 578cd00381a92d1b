package com.drabenex.pictionary.game.results;

import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.reward2.RewardCount;
import f.c.b.j_2;
import f.h.f_2;

import java.io.Serializable;

/**
 * Outcome text plus chest and coin rewards, each passed through j_2.b before storing.
 */
public final class GameResult
    implements Serializable
{
    private final String result;
    private final ChestReward chestReward;
    private final RewardCount coinReward;

    public GameResult(final String result, final ChestReward chestReward, final RewardCount coinReward) {
        j_2.b(result, "result");
        j_2.b(chestReward, "chestReward");
        j_2.b(coinReward, "coinReward");
        this.result = result;
        this.chestReward = chestReward;
        this.coinReward = coinReward;
    }

    public final ChestReward getChestReward() {
        return this.chestReward;
    }

    public final RewardCount getCoinReward() {
        return this.coinReward;
    }

    /**
     * isWon and isLost each test the stored text against their own literal.
     */
    public final boolean isWon() {
        return f_2.b("WON", this.result, true) == 0;
    }

    public final boolean isLost() {
        return f_2.b("LOST", this.result, true) == 0;
    }
}
