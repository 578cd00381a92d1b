/*
 * Value holder for one progress snapshot: experience, level, a float completeness value and the
 * experience bounds minXp and maxXp. Every field is set once in the constructor and used together
 * by equals, hashCode and toString. The static createEmpty hands off to the single Companion,
 * which builds an instance with every field at zero.
 */
package com.drabenex.pictionary.ui.playerprogressup.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerProgressViewModel {

    /**
     * Created once when the class loads. The null marker only selects the Companion's public
     * constructor and carries no value.
     */
    public static final PlayerProgressViewModel.Companion Companion = new PlayerProgressViewModel.Companion((DefaultConstructorMarker) null);
    private final int experience;
    private final int level;
    /**
     * The mapper fills this from the domain completion value. No range is checked here, so any
     * float is stored as given.
     */
    private final float completenessLevel;
    private final int minXp;
    private final int maxXp;

    public PlayerProgressViewModel(int experience, int level, float completenessLevel, int minXp, int maxXp) {
        this.experience = experience;
        this.level = level;
        this.completenessLevel = completenessLevel;
        this.minXp = minXp;
        this.maxXp = maxXp;
    }

    public final int getExperience() {
        return this.experience;
    }

    public final int getLevel() {
        return this.level;
    }

    public final float getCompletenessLevel() {
        return this.completenessLevel;
    }

    public final int getMinXp() {
        return this.minXp;
    }

    public final int getMaxXp() {
        return this.maxXp;
    }

    public static final PlayerProgressViewModel createEmpty() {
        return Companion.createEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlayerProgressViewModel) {
                PlayerProgressViewModel that = (PlayerProgressViewModel) other;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                // -0.0. This agrees with the floatToIntBits hash.
                if (this.experience == that.experience && this.level == that.level && Float.compare(this.completenessLevel, that.completenessLevel) == 0 && this.minXp == that.minXp && this.maxXp == that.maxXp) {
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
        // Example: experience 1, level 2 and every other field 0 gives ((1*31+2)*31*31*31) =
        // 33*29791 = 983103. Larger values wrap silently on int overflow.
        return (((this.experience * 31 + this.level) * 31 + Float.floatToIntBits(this.completenessLevel)) * 31 + this.minXp) * 31 + this.maxXp;
    }

    @Override
    public String toString() {
        return "PlayerProgressViewModel(experience=" + this.experience + ", level=" + this.level + ", completenessLevel=" + this.completenessLevel + ", minXp=" + this.minXp + ", maxXp=" + this.maxXp + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only forwards to the private constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PlayerProgressViewModel createEmpty() {
            // Every field is zero, including the 0.0F completeness and both experience bounds.
            return new PlayerProgressViewModel(0, 0, 0.0F, 0, 0);
        }
    }
}
