/*
 * Holds a player's xp and the xp bounds of the current level, read by Gson from the keys xp,
 * min_level_xp and max_level_xp. Instances are immutable and compared on all three numbers. The
 * no-argument constructor sets every value to 0, so a key missing from the JSON stays 0.
 */
package com.drabenex.pictionary.data.levelup.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExperienceResponse {

    @SerializedName("xp")
    private final int xp;
    @SerializedName("min_level_xp")
    private final int minLevelXp;
    @SerializedName("max_level_xp")
    private final int maxLevelXp;

    @Override
    public final boolean equals(Object p) {
        // The same reference counts as equal straight away; otherwise all three ints must match.
        if (this != p) {
            if (!(p instanceof ExperienceResponse))
                return false;
            ExperienceResponse experienceResponse = (ExperienceResponse) p;
            if (!(this.xp == experienceResponse.xp))
                return false;
            if (!(this.minLevelXp == experienceResponse.minLevelXp))
                return false;
            if (!(this.maxLevelXp == experienceResponse.maxLevelXp))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the factor 31; for example xp=5, min=0, max=10 gives
        // (5*31+0)*31+10 = 4815.
        return ((this.xp * 31 + this.minLevelXp) * 31 + this.maxLevelXp);
    }

    @Override
    public final String toString() {
        return "ExperienceResponse(xp=" + this.xp + ", minLevelXp=" + this.minLevelXp + ", maxLevelXp=" + this.maxLevelXp
                + ")";
    }

    public final int getXp() {
        return this.xp;
    }

    public final int getMinLevelXp() {
        return this.minLevelXp;
    }

    public final int getMaxLevelXp() {
        return this.maxLevelXp;
    }

    public ExperienceResponse() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments fall back to 0.
        this(0, 0, 0, 7, (DefaultConstructorMarker) null);
    }

    public ExperienceResponse(int xp, int minLevelXp, int maxLevelXp) {
        this.xp = xp;
        this.minLevelXp = minLevelXp;
        this.maxLevelXp = maxLevelXp;
    }

    // Default-argument constructor: each set bit in the mask replaces that argument with its default
    public ExperienceResponse(int xp, int minLevelXp, int maxLevelXp, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : xp, (mask & 2) != 0 ? 0 : minLevelXp, (mask & 4) != 0 ? 0 : maxLevelXp);
    }
}
