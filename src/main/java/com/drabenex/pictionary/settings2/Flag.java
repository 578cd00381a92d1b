/*
 * Boolean switch that defaults to false; Factory.create and the no-argument constructor both go
 * through the mask constructor with bit 0 set.
 */
package com.drabenex.pictionary.settings2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Flag {
    public static final Factory factory = new Factory(null);
    private final boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public Flag() {
        this(false, 1, null);
    }

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    // Bit 0 of defaultsMask set means "use the default value for enabled"
    public Flag(boolean enabled, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: (true, 1, null) gives false and (true, 0, null) gives true.
        this((defaultsMask & 1) != 0 ? false : enabled);
    }

    public static final class Factory {
        private Factory() {
        }

        public final Flag create() {
            return new Flag(false, 1, null);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
