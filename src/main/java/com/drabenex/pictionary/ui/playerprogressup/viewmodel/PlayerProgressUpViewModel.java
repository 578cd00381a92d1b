/*
 * Immutable value holder that pairs a player's progress before and after a level change with
 * optional coin and gem reward texts. Both progress objects are required and checked for null. The
 * reward strings may be null, which is how callers say there is no reward of that kind. The second
 * constructor uses a bit mask to force either reward to null. equals, hashCode and toString cover
 * all four fields, so two instances with the same contents compare and hash alike.
 */
package com.drabenex.pictionary.ui.playerprogressup.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerProgressUpViewModel {

    private final PlayerProgressViewModel fromPlayerProgressViewModel;
    private final PlayerProgressViewModel toPlayerProgressViewModel;
    private final String coinsReward;
    private final String gemsReward;

    /**
     * The rewards are display strings, not numbers, so formatting happens in the caller before the
     * value reaches this class.
     */
    public PlayerProgressUpViewModel(PlayerProgressViewModel fromPlayerProgressViewModel, PlayerProgressViewModel toPlayerProgressViewModel, String coinsReward, String gemsReward) {
        Intrinsics.checkParameterIsNotNull(fromPlayerProgressViewModel, "fromPlayerProgressViewModel");
        Intrinsics.checkParameterIsNotNull(toPlayerProgressViewModel, "toPlayerProgressViewModel");
        this.fromPlayerProgressViewModel = fromPlayerProgressViewModel;
        this.toPlayerProgressViewModel = toPlayerProgressViewModel;
        this.coinsReward = coinsReward;
        this.gemsReward = gemsReward;
    }

    // Rewards whose bit is set in the mask (4 = coins, 8 = gems) default to null.
    public PlayerProgressUpViewModel(PlayerProgressViewModel fromPlayerProgressViewModel, PlayerProgressViewModel toPlayerProgressViewModel, String coinsReward, String gemsReward, int mask, DefaultConstructorMarker marker) {
        // With mask 12, which sets both the 4 and 8 bits and is what the mapper passes, both
        // rewards become null whatever strings are given. With mask 4 only the coins are dropped.
        // The marker argument is never read.
        this(fromPlayerProgressViewModel, toPlayerProgressViewModel, (mask & 4) != 0 ? (String) null : coinsReward,
                (mask & 8) != 0 ? (String) null : gemsReward);
    }

    public final PlayerProgressViewModel getFromPlayerProgressViewModel() {
        return this.fromPlayerProgressViewModel;
    }

    public final PlayerProgressViewModel getToPlayerProgressViewModel() {
        return this.toPlayerProgressViewModel;
    }

    public final String getCoinsReward() {
        return this.coinsReward;
    }

    public final String getGemsReward() {
        return this.gemsReward;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns true at once. Null or any object of another class falls
        // through to false.
        if (this != other) {
            if (other instanceof PlayerProgressUpViewModel) {
                PlayerProgressUpViewModel that = (PlayerProgressUpViewModel) other;
                // areEqual treats two nulls as equal, so two view models that both lack a reward
                // of one kind can still match.
                if (Intrinsics.areEqual(this.fromPlayerProgressViewModel, that.fromPlayerProgressViewModel) && Intrinsics.areEqual(this.toPlayerProgressViewModel, that.toPlayerProgressViewModel) && Intrinsics.areEqual((Object) this.coinsReward, (Object) that.coinsReward) && Intrinsics.areEqual((Object) this.gemsReward, (Object) that.gemsReward)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PlayerProgressViewModel from = this.fromPlayerProgressViewModel;
        // Fields are folded in the same order as equals with a multiplier of 31. A null reward
        // adds 0, so equal objects always produce the same hash.
        int result = (from != null ? from.hashCode() : 0) * 31;
        PlayerProgressViewModel to = this.toPlayerProgressViewModel;
        result = (result + (to != null ? to.hashCode() : 0)) * 31;
        String coins = this.coinsReward;
        result = (result + (coins != null ? coins.hashCode() : 0)) * 31;
        String gems = this.gemsReward;
        return result + (gems != null ? gems.hashCode() : 0);
    }

    @Override
    public String toString() {
        // A null reward prints as the text null, so a missing reward is visible in logs.
        return "PlayerProgressUpViewModel(fromPlayerProgressViewModel=" + this.fromPlayerProgressViewModel + ", toPlayerProgressViewModel=" + this.toPlayerProgressViewModel + ", coinsReward=" + this.coinsReward + ", gemsReward=" + this.gemsReward + ")";
    }
}
