/*
 * Match type subtype that reports RANDOM; MatchType's factory builds it for that key in any letter
 * case.
 */
package com.drabenex.pictionary.gamemode;

public final class RandomMatchType extends MatchType {

    private final String value = "RANDOM";

    public RandomMatchType() {
        super(null);
    }

    @Override
    public String getValue() {
        return value;
    }
}
