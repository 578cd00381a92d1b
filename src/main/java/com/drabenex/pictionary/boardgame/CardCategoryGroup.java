/*
 * Twelve fixed word categories; findByCategory matches their constant names exactly and
 * case-sensitively.
 */
package com.drabenex.pictionary.boardgame;

public enum CardCategoryGroup {
    CAT_ACTION,
    CAT_ANIMALS,
    CAT_DIFFICULT,
    CAT_CHRISTMAS,
    CAT_MOVIES,
    CAT_OBJECTS,
    CAT_PERSON,
    CAT_PLACE,
    CAT_SPORTS,
    CAT_FOOD,
    CAT_RANDOM,
    CAT_CUP_FEVER;

    private CardCategoryGroup() {
    }
}
