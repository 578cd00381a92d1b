/*
 * Holds the body of a level-up event as Gson reads it: the progress before (from_player_progress),
 * the progress after (to_player_progress) and an optional rewards block. Any of the three fields
 * may be null, and the no-argument constructor sets all of them to null. equals, hashCode and
 * toString all accept null fields. PlayerLevelUpMapper rejects a missing progress snapshot but
 * turns missing rewards into an empty list.
 */
package com.drabenex.pictionary.data.levelup.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerLevelUpResponse {

    @SerializedName("from_player_progress")
    private final PlayerProgressResponse fromPlayerProgress;
    @SerializedName("to_player_progress")
    private final PlayerProgressResponse toPlayerProgress;
    @SerializedName("rewards")
    private final LevelUpRewardResponse rewards;

    @Override
    public final boolean equals(Object p) {
        if (this != p) {
            if (!(p instanceof PlayerLevelUpResponse))
                return false;
            PlayerLevelUpResponse playerLevelUpResponse = (PlayerLevelUpResponse) p;
            // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal,
            // so a nested equals is only called when this side is present.
            if (!Intrinsics.areEqual(this.fromPlayerProgress, playerLevelUpResponse.fromPlayerProgress))
                return false;
            if (!Intrinsics.areEqual(this.toPlayerProgress, playerLevelUpResponse.toPlayerProgress))
                return false;
            if (!Intrinsics.areEqual(this.rewards, playerLevelUpResponse.rewards))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PlayerProgressResponse playerProgressResponse = this.fromPlayerProgress;
        // Starting at 0 lets a null rewards block add nothing to the hash without an else branch.
        int rewardsHash = 0;
        int fromHash;
        if (playerProgressResponse != null)
            fromHash = playerProgressResponse.hashCode();
        else
            fromHash = 0;
        playerProgressResponse = this.toPlayerProgress;
        int toHash;
        if (playerProgressResponse != null)
            toHash = playerProgressResponse.hashCode();
        else
            toHash = 0;
        LevelUpRewardResponse levelUpRewardResponse = this.rewards;
        if (levelUpRewardResponse != null)
            rewardsHash = levelUpRewardResponse.hashCode();

        // For example, from hash 1, to hash 2 and null rewards give (1*31+2)*31+0 = 1023; large
        // values wrap around in int arithmetic.
        return (fromHash * 31 + toHash) * 31 + rewardsHash;
    }

    @Override
    public final String toString() {
        // The labels here differ from both the field names and the JSON keys, so text in logs will
        // not match the serialized keys.
        return "PlayerLevelUpResponse(fromPlayerProgressResponse=" + this.fromPlayerProgress + ", toPlayerProgressResponse=" + this.toPlayerProgress + ", levelUpRewardsResponse=" + this.rewards + ")";
    }

    public final PlayerProgressResponse getFromPlayerProgress() {
        return this.fromPlayerProgress;
    }

    public final PlayerProgressResponse getToPlayerProgress() {
        return this.toPlayerProgress;
    }

    public final LevelUpRewardResponse getRewards() {
        return this.rewards;
    }

    public PlayerLevelUpResponse() {
        // Mask 7 sets all three bits, so every field starts as null.
        this((PlayerProgressResponse) null, (PlayerProgressResponse) null, (LevelUpRewardResponse) null, 7, (DefaultConstructorMarker) null);
    }

    public PlayerLevelUpResponse(PlayerProgressResponse fromPlayerProgress, PlayerProgressResponse toPlayerProgress, LevelUpRewardResponse levelUpRewardsResponse) {
        this.fromPlayerProgress = fromPlayerProgress;
        this.toPlayerProgress = toPlayerProgress;
        // The rewards field is filled from the parameter named levelUpRewardsResponse, which is
        // the block Gson reads from the key rewards.
        this.rewards = levelUpRewardsResponse;
    }

    // Default-argument constructor: each set bit in the mask replaces that argument with its default
    public PlayerLevelUpResponse(PlayerProgressResponse fromPlayerProgress, PlayerProgressResponse toPlayerProgress, LevelUpRewardResponse levelUpRewardsResponse, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (PlayerProgressResponse) null : fromPlayerProgress,
                (mask & 2) != 0 ? (PlayerProgressResponse) null : toPlayerProgress,
                (mask & 4) != 0 ? (LevelUpRewardResponse) null : levelUpRewardsResponse);
    }
}
