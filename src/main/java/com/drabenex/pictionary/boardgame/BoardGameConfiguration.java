/*
 * A value object holding one flag that says whether the board game is on. The no-argument
 * constructor and the factory's createDefault both go through the mask constructor with mask 1, so
 * each yields enabled=false. Equality, hashCode and toString all read that one field, so any two
 * instances with the same flag are equal and hash alike.
 */
package com.drabenex.pictionary.boardgame;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ValueObject which holds the configuration for the board game
 */
public final class BoardGameConfiguration {

    /**
     * Shared factory instance; it is the only way outside code reaches createDefault, since the
     * factory's no-argument constructor is private.
     */
    public static final BoardGameConfigurationFactory factory = new BoardGameConfigurationFactory(
            null);
    private final boolean enabled;

    public BoardGameConfiguration(boolean enabled) {
        this.enabled = enabled;
    }

    // Default-arguments constructor: bit 1 of the mask makes enabled default to false
    public BoardGameConfiguration(boolean enabled, int defaultsMask, DefaultConstructorMarker marker) {
        // With mask 1, passing enabled=true still gives false; with mask 0 the passed flag is kept
        // as given. The marker argument is ignored.
        this((defaultsMask & 1) != 0 ? false : enabled);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public BoardGameConfiguration() {
        this(false, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof BoardGameConfiguration) {
                BoardGameConfiguration configuration = (BoardGameConfiguration)other;
                boolean sameEnabled = this.enabled == configuration.enabled;
                if(sameEnabled) {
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
        boolean enabled = this.enabled;
        // Maps true to 1 and false to 0, so equal configurations always share a hash.
        return enabled?1:0;
    }

    @Override
    public String toString() {
        String description = "BoardGameConfiguration(enabled=" + this.enabled + ")";
        return description;
    }

    public static final class BoardGameConfigurationFactory {

        private BoardGameConfigurationFactory() {
        }

        public final BoardGameConfiguration createDefault() {
            return new BoardGameConfiguration(false, 1, null);
        }

        /**
         * Public constructor taking the kotlin marker type, used for the shared factory above; the
         * marker is ignored.
         */
        public BoardGameConfigurationFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
