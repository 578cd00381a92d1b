/*
 * Holds one progress snapshot as Gson reads it: a level number and an optional experience block.
 * Equality and hashing cover both fields, and a null experience is allowed.
 */
package com.drabenex.pictionary.data.levelup.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerProgressResponse {

    @SerializedName("level")
    private final int level;
    @SerializedName("experience")
    private final ExperienceResponse experience;

    @Override
    public final boolean equals(Object p) {
        if (this != p) {
            if (!(p instanceof PlayerProgressResponse))
                return false;
            PlayerProgressResponse playerProgressResponse = (PlayerProgressResponse) p;
            if (!(this.level == playerProgressResponse.level))
                return false;
            if (!Intrinsics.areEqual(this.experience, playerProgressResponse.experience))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, level 3 with no experience hashes to 3*31+0 = 93.
        return (this.level * 31) + (this.experience != null ? this.experience.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlayerProgressResponse(level=" + this.level + ", experienceResponse=" + this.experience + ")";
    }

    public final int getLevel() {
        return this.level;
    }

    public final ExperienceResponse getExperience() {
        return this.experience;
    }

    public PlayerProgressResponse() {
        // Mask 3 applies the defaults for both arguments. The level default is 1, unlike the zeros
        // in ExperienceResponse, so when Gson builds an instance through this constructor and the
        // JSON has no level key, the level stays 1.
        this(0, (ExperienceResponse) null, 3, (DefaultConstructorMarker) null);
    }

    public PlayerProgressResponse(int level, ExperienceResponse experience) {
        this.level = level;
        this.experience = experience;
    }

    // Default-argument constructor: each set bit in the mask replaces that argument with its default
    public PlayerProgressResponse(int level, ExperienceResponse experience, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces the passed level with 1, and bit 2 replaces experience with null.
        this((mask & 1) != 0 ? 1 : level, (mask & 2) != 0 ? (ExperienceResponse) null : experience);
    }
}
