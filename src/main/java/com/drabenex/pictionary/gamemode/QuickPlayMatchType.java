/*
 * Match type subtype that reports QUICK_PLAY; MatchType's factory builds it for that key in any
 * letter case.
 */
package com.drabenex.pictionary.gamemode;

public final class QuickPlayMatchType extends MatchType {
    private final String value = "QUICK_PLAY";

    public QuickPlayMatchType() {
        super(null);
    }

    @Override
    public String getValue() {
        return value;
    }
}
