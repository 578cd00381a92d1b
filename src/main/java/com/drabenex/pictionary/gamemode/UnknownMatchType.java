/*
 * Fallback MatchType that the factory returns for any unrecognised key; its getValue does not echo
 * that input.
 */
package com.drabenex.pictionary.gamemode;

public final class UnknownMatchType extends MatchType {

    private final String value = "";

    public UnknownMatchType() {
        super(null);
    }

    @Override
    public String getValue() {
        return value;
    }
}
