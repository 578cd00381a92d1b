/*
 * Models one reward chest whose remaining time and payout are computed on demand. A basic chest
 * reports its fixed unlock seconds, while any other chest counts down from construction over
 * duration minus offset, clamped to that span. That remaining time drives two checks:
 * isReadyToOpen compares it with the reward count, and getCapital looks its seconds up in the
 * RewardTable. markOpened and reduceDuration change the countdown in place, and identity is the
 * chest id ignoring case.
 */
package com.drabenex.pictionary.chest;

import android.text.TextUtils;

import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.reward2.ChestRewardData;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Chest implements Serializable {

    private String chestId;
    // 0 = basic, 1 = premium, 2 = opened
    private int type;
    private String name;
    private long durationMillis;
    private long offsetMillis;
    private ChestRewardData reward;
    private RewardTable rewardTable;
    private long startTime;

    /**
     * An empty id or name, or a negative duration or offset, throws IllegalArgumentException; an
     * offset above the duration is allowed and just yields a remaining time of 0.
     */
    public Chest(String chestId, int type, String name, long durationMillis, long offsetMillis, ChestRewardData reward,
                 RewardTable rewardTable) {
        validateChestId(chestId);
        validateName(name);
        validateDuration(durationMillis);
        validateOffset(offsetMillis);
        this.chestId = chestId;
        this.type = type;
        this.name = name;
        this.durationMillis = durationMillis;
        this.offsetMillis = offsetMillis;
        this.reward = reward;
        this.rewardTable = rewardTable;
        this.startTime = System.currentTimeMillis();
    }

    public String getChestId() {
        return chestId;
    }

    public int getType() {
        return type;
    }

    public boolean isPremium() {
        return type == 1;
    }

    public boolean isBasic() {
        return type == 0;
    }

    public String getName() {
        return name;
    }

    public ChestRewardData getReward() {
        return reward;
    }

    public boolean isAcceleratable() {
        return getRewardCount() > 0 && isPremium();
    }

    public void setReward(int rewardCount) {
        // Only the reward count changes. Unlock seconds, the coin range and the tool copies are copied from the
        // current reward.
        reward = new ChestRewardData(reward.getSecondsToUnlock(), reward.getMinCoins(), reward.getMaxCoins(), reward.getToolsAmount(), rewardCount);
    }

    /**
     * Remaining time is truncated to whole seconds first; e.g. 30999 ms gives 30, so a reward
     * count of 30 is ready, while a count of 0 never is.
     */
    public boolean isReadyToOpen() {
        int rewardCount = reward.getRewardCount();
        long remainingTimeSeconds = getRemainingTime() / 1000;
        return (rewardCount > 0) && (rewardCount >= remainingTimeSeconds);
    }

    public boolean isClaimable() {
        return reward.isClaimable();
    }

    public long getRemainingTime() {
        return getRemainingTimeAt(System.currentTimeMillis());
    }

    public long getRemainingTimeAt(long nowTimestamp) {
        if (isBasic()) {
            // Basic chests have not started counting down yet
            return reward.getSecondsToUnlock() * 1000;
        } else {
            // Example: duration 60000 and offset 10000 give a 50000 ms span; 20000 ms after start
            // this returns 30000, and from 50000 ms on it stays 0.
            return clampRemaining(getDuration() - elapsedSince(nowTimestamp));
        }
    }

    private long clampRemaining(long remaining) {
        return Math.max(0, Math.min(getDuration(), remaining));
    }

    private long elapsedSince(long nowTimestamp) {
        return nowTimestamp - startTime;
    }

    private long getDuration() {
        return durationMillis - offsetMillis;
    }

    /**
     * Afterwards the chest is neither basic nor premium and its span is 0, so remaining time is 0
     * and getCapital pays zero coins.
     */
    public void markOpened() {
        type = 2;
        durationMillis = 0;
        offsetMillis = 0;
    }

    /**
     * Basic and running chests are both priced by their current remaining seconds; only an opened
     * chest skips the table.
     */
    public CapitalDto getCapital() {
        if (isBasic())
            return getCurrentCapital();
        if (isOpened())
            return new CapitalDto(Currency.COINS, 0);

        return capitalOf(this);
    }

    private void validateOffset(long offsetMillis) {
        Preconditions.checkArgument(offsetMillis >= 0);
    }

    private void validateDuration(long durationMillis) {
        Preconditions.checkArgument(durationMillis >= 0);
    }

    private void validateName(String name) {
        Preconditions.checkArgument(!TextUtils.isEmpty(name));
    }

    private void validateChestId(String chestId) {
        Preconditions.checkArgument(!TextUtils.isEmpty(chestId));
    }

    public int getRewardCount() {
        return reward.getRewardCount();
    }

    /**
     * A cut beyond the whole span leaves remaining time at 0 through the clamp; a null argument
     * fails on unboxing.
     */
    public void reduceDuration(final Long durationSeconds) {
        durationMillis -= TimeUnit.SECONDS.toMillis(durationSeconds);
    }

    public boolean isOpened() {
        return type == 2;
    }

    private CapitalDto getCurrentCapital() {
        return getCapitalAt(getRemainingTime());
    }

    private CapitalDto capitalOf(Chest chest) {
        return getCapitalAt(chest.getRemainingTime());
    }

    /**
     * Milliseconds are truncated to whole seconds before the lookup, and only the first capital of
     * the matched tier is used.
     */
    private CapitalDto getCapitalAt(long remainingTimeMillis) {
        List<Capital> capitals = rewardTable.getRewards((int) (remainingTimeMillis / 1000));
        return new CapitalDto(capitals.get(0));
    }

    @Override
    public boolean equals(Object o) {
        // On an id mismatch, Object's identity check decides.
        if (o != null && o instanceof Chest) {
            if (((Chest) o).getChestId().equalsIgnoreCase(getChestId())) {
                return true;
            } else
                return super.equals(o);
        } else
            return false;
    }

    @Override
    public int hashCode() {
        int h = 0;
        // Folding each character through upper then lower case gives ids that differ only in
        // letter case the same hash, matching equals.
        for (int i = 0; i < chestId.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(chestId.charAt(i)));
        }
        return h;
    }
}
