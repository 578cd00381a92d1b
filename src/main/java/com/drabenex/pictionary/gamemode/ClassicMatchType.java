/*
 * Match type subtype that reports CLASSIC; MatchType's factory builds it for that key in any
 * letter case.
 */
package com.drabenex.pictionary.gamemode;

public final class ClassicMatchType extends MatchType {

    private final String value = "CLASSIC";

    public ClassicMatchType() {
        super(null);
    }

    @Override
    public String getValue() {
        return value;
    }
}
