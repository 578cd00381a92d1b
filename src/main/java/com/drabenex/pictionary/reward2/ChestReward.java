/*
 * Serializable description of a chest reward: its tier type, an enabled switch and a reward id.
 * getDefault goes through the shared Factory, which yields a disabled "Tier-1" chest with an empty
 * reward id.
 */
package com.drabenex.pictionary.reward2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class ChestReward implements Serializable {
    /**
     * One shared instance, created when the class loads; the null marker only selects the public
     * constructor.
     */
    public static final Factory factory = new Factory(null);
    private final boolean enabled;
    private final String rewardId;
    private final String type;

    public final String getType() {
        return this.type;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getRewardId() {
        return this.rewardId;
    }

    public ChestReward(String type, boolean enabled, String rewardId) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(rewardId, "rewardId");
        this.type = type;
        this.enabled = enabled;
        this.rewardId = rewardId;
    }

    public static final ChestReward getDefault() {
        return factory.create();
    }

    public static final class Factory {
        private Factory() {
        }

        public final ChestReward create() {
            // Each call returns a fresh instance.
            return new ChestReward("Tier-1", false, "");
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
