/*
 * Serializable count paired with a boolean; getDefault, via the shared Factory, returns a zero
 * count with the flag false.
 */
package com.drabenex.pictionary.reward2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class RewardCount implements Serializable {
    public static final Factory factory = new Factory(null);
    private final int count;
    private final boolean flag;

    public RewardCount(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }

    public final int getCount() {
        return this.count;
    }

    public static final RewardCount getDefault() {
        return factory.create();
    }

    public static final class Factory {
        private Factory() {
        }

        public final RewardCount create() {
            // Each call builds a new instance; with no equals override, two defaults are equal
            // only by identity.
            return new RewardCount(0, false);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
