/*
 * Enumerates reward currencies, each with an identifier and a resource section key, and resolves
 * them from plain strings or capital-model currencies. Lookups compare identifiers
 * case-insensitively and fall back to COINS when nothing matches.
 */
package com.drabenex.pictionary.data.reward;

import com.drabenex.pictionary.capital.exceptions.CapitalLimitException;
import com.drabenex.pictionary.capital.exceptions.NotEnoughCapitalException;
import com.drabenex.pictionary.capital.exceptions.UnknownCurrencyException;

public enum Currency {
    CASH("CASH", "cash"),
    GEMS("GEMS", "gems"),
    COINS("COINS", "coins"),
    PEN_COPIES("PEN-COPIES", "pen"),
    PENCIL_COPIES("PENCIL-COPIES", "pencil"),
    ERASER_COPIES("ERASER-COPIES", "eraser"),
    BRUSH_COPIES("BRUSH-COPIES", "brush"),
    CRAYON_COPIES("CRAYON-COPIES", "crayon"),
    FOUNTAIN_PEN_COPIES("FOUNTAIN-PEN-COPIES", "fountain_pen"),
    HIGHLIGHTER_COPIES("HIGHLIGHTER-COPIES", "highlighter"),
    ZOOM_COPIES("MAGNIFYING-GLASS-COPIES", "zoom");

    private String resourceSectionIdentifier;

    public String getIdentifier() {
        return identifier;
    }

    private String identifier;

    Currency(String identifier, String resourceSectionIdentifier) {
        this.identifier = identifier;
        this.resourceSectionIdentifier = resourceSectionIdentifier;
    }

    /**
     * Matches only the identifier, not the resource section key: "pen-copies" gives PEN_COPIES,
     * but "pen" and null give COINS. ZOOM_COPIES answers to MAGNIFYING-GLASS-COPIES.
     */
    public static Currency getFromIdentifier(String identifier) {
        for (Currency currency : Currency.values()) {
            if (currency.getIdentifier().equalsIgnoreCase(identifier)) {
                return currency;
            }
        }

        return COINS;
    }

    /**
     * Same lookup keyed on the model currency's name, e.g. the name "gems" gives GEMS and unknown
     * names give COINS.
     */
    public static Currency getFromModel(com.drabenex.pictionary.capital.Currency currency) {
        return com.annimon.stream.Stream.of(Currency.values()).filter(value -> {
            return value.getIdentifier().equalsIgnoreCase(currency.getName());
        }).findFirst().orElse(Currency.COINS);
    }

    public String getResourceSectionIdentifier() {
        return resourceSectionIdentifier;
    }

    /**
     * Never returns normally; each branch throws, and every currency besides GEMS and COINS gets
     * NotEnoughCapitalException.
     */
    public static void throwNotEnough(Currency currency) {
        switch (currency) {
            case GEMS:
                throw new CapitalLimitException();
            case COINS:
                throw new UnknownCurrencyException();
            default:
                throw new NotEnoughCapitalException();
        }
    }

}
