/*
 * Abstract base for match types, where each subtype reports one fixed key through getValue. The
 * nested Factory maps a raw key to a new subtype instance, and the static fromValue delegates to
 * the one shared factory. Unlike GameMode, the lookup ignores letter case. It never returns null:
 * an unrecognised key gives an UnknownMatchType.
 */
package com.drabenex.pictionary.gamemode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class MatchType {

    public static final Factory factory = new Factory(null);

    private MatchType() {
    }

    // Entry point for subclasses; the marker argument is unused.
    public MatchType(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getValue();

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MatchType fromValue(String rawValue) {
            Intrinsics.checkParameterIsNotNull(rawValue, "rawValue");
            // Upper-casing with English rules rather than the device default keeps the keys
            // stable. For example, "quick_play" becomes "QUICK_PLAY" and maps to
            // QuickPlayMatchType.
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
            String upperCase = rawValue.toUpperCase(locale);
            Intrinsics.checkExpressionValueIsNotNull(upperCase, "(this as java.lang.String).toUpperCase(locale)");
            // The equals check inside each case confirms the exact key, so a different string that
            // shares a hash falls through to break and then to the fallback.
            switch (upperCase.hashCode()) {
                case -2100779418:
                    if (upperCase.equals("QUICK_PLAY")) {
                        return (MatchType) new QuickPlayMatchType();
                    }
                    break;
                case -1884956477:
                    if (upperCase.equals("RANDOM")) {
                        return (MatchType) new RandomMatchType();
                    }
                    break;
                case 1571603570:
                    if (upperCase.equals("CLASSIC")) {
                        return (MatchType) new ClassicMatchType();
                    }
                    break;
            }
            // Any key not matched above, such as "blitz", ends up here.
            return (MatchType) new UnknownMatchType();
        }
    }

    public static final MatchType fromValue(String rawValue) {
        return factory.fromValue(rawValue);
    }
}
