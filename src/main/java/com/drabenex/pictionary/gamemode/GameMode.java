/*
 * Abstract base for game modes, where each subtype carries one fixed string key returned by
 * getValue. The nested Factory turns a raw key back into a new subtype instance, and the static
 * fromValue forwards to the single shared factory. Matching is exact and case-sensitive, and a key
 * it does not recognise gives null rather than an object.
 */
package com.drabenex.pictionary.gamemode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GameMode {

    public static final Factory factory = new Factory(null);

    private GameMode() {
    }

    // Entry point for subclasses; the marker argument is unused.
    public GameMode(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getValue();

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final GameMode fromValue(String rawValue) {
            Intrinsics.checkParameterIsNotNull(rawValue, "rawValue");
            // Each match builds a fresh instance, and subtypes do not override equals, so two
            // lookups of the same key give unequal objects. A lowercase "free_draw" matches no
            // case and reaches the null return.
            switch (rawValue) {
                case "BOARD_GAME":
                    return (GameMode) new BoardGameMode();
                case "FREE_DRAW":
                    return (GameMode) new FreeDrawMode();
                case "PASS_AND_PLAY":
                    return (GameMode) new PassAndPlayMode();
                case "SPEED_GUESS":
                    return (GameMode) new SpeedGuessMode();
                case "TURN_BASED":
                    return (GameMode) new TurnBasedMode();
                default:
                    break;
            }
            return null;
        }
    }

    public static final GameMode fromValue(String rawValue) {
        return factory.fromValue(rawValue);
    }
}
