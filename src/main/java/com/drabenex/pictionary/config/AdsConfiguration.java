/*
 * Holds three ad switches, with Kotlin-style default-argument constructors that fill in defaults
 * from a bit mask.
 */
package com.drabenex.pictionary.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsConfiguration {
    /**
     * A Factory instance despite its name; call createDefault on it.
     */
    public static final Factory DEFAULT = new Factory();
    private final boolean bannersEnabled;
    private final boolean interstitialsEnabled;
    private final boolean videoEnabled;

    public boolean isBannersEnabled() {
        return this.bannersEnabled;
    }

    public boolean isInterstitialsEnabled() {
        return this.interstitialsEnabled;
    }

    public AdsConfiguration(boolean bannersEnabled, boolean interstitialsEnabled, boolean videoEnabled) {
        this.bannersEnabled = bannersEnabled;
        this.interstitialsEnabled = interstitialsEnabled;
        this.videoEnabled = videoEnabled;
    }

    // Each set bit in the mask replaces the matching argument with its default
    public AdsConfiguration(boolean bannersEnabled, boolean interstitialsEnabled, boolean videoEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 defaults banners to true, and bits 2 and 4 default interstitials and video to
        // false; mask 7 thus gives banners on and the other two off, whatever is passed.
        this((mask & 1) != 0 ? true : bannersEnabled, (mask & 2) != 0 ? false : interstitialsEnabled, (mask & 4) != 0 ? false : videoEnabled);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AdsConfiguration createDefault() {
            // Same result as the no-argument constructor: banners on, interstitials and video off.
            return new AdsConfiguration(false, false, false, 7, null);
        }
    }

    public AdsConfiguration() {
        this(false, false, false, 7, null);
    }
}
