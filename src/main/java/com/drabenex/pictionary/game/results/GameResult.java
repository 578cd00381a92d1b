/*
 * Holds a match outcome string together with its chest and coin rewards, and is serializable with
 * the other result objects. The constructor throws on a null for any of its three arguments,
 * before any field is set.
 */
package com.drabenex.pictionary.game.results;

import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.reward2.RewardCount;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;

/**
 * Outcome text plus chest and coin rewards, each passed through Intrinsics.b before storing.
 */
public final class GameResult
    implements Serializable
{
    private final String result;
    private final ChestReward chestReward;
    private final RewardCount coinReward;

    public GameResult(final String result, final ChestReward chestReward, final RewardCount coinReward) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        Intrinsics.checkParameterIsNotNull(chestReward, "chestReward");
        Intrinsics.checkParameterIsNotNull(coinReward, "coinReward");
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
     * Compares ignoring case, so "won" or "Won" also count. Any other text, for example "DRAW",
     * makes both isWon and isLost false.
     */
    public final boolean isWon() {
        return StringsKt.compareTo("WON", this.result, true) == 0;
    }

    /**
     * Uses the same case-insensitive test against LOST, so one result never satisfies both checks.
     */
    public final boolean isLost() {
        return StringsKt.compareTo("LOST", this.result, true) == 0;
    }
}
