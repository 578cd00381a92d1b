package com.drabenex.pictionary.model.drabenex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped top bar block of the server's answers: the player's coins, gems, level and
 * experience, with the experience bounds of the current level.
 */
public class TopBar implements Serializable {

    @SerializedName("coins")
    private int coins;

    @SerializedName("gems")
    private int gems;

    @SerializedName("level")
    private int level;

    @SerializedName("xp")
    private int xp;

    @SerializedName("min_level_xp")
    private int minXpRequired;

    @SerializedName("max_level_xp")
    private int maxXpRequired;

    public int getCoins() {
        return coins;
    }

    public int getGems() {
        return gems;
    }

    public int getLevel() {
        return level;
    }

    public int getXp() {
        return xp;
    }

    public int getMinXpRequired() {
        return minXpRequired;
    }

    public int getMaxXpRequired() {
        return maxXpRequired;
    }
}
