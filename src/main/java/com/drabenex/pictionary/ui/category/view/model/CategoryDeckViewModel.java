/*
 * Immutable display data for a deck entry: front and reverse image resources, name, group and a
 * limited-edition flag. Name and group must be non-null and are checked at construction; the image
 * ints are not checked.
 */
package com.drabenex.pictionary.ui.category.view.model;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDeckViewModel implements CategoryItemViewModel {

    private final int deckImage;
    private final int reverseImage;
    private final String name;
    private final boolean limitedEdition;
    private final String group;

    public CategoryDeckViewModel(int deckImage, int reverseImage, String name, String group, boolean limitedEdition) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(group, "group");
        this.deckImage = deckImage;
        this.reverseImage = reverseImage;
        this.name = name;
        this.group = group;
        this.limitedEdition = limitedEdition;
    }

    public final int getDeckImage() {
        return this.deckImage;
    }

    public final int getReverseImage() {
        return this.reverseImage;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isLimitedEdition() {
        return this.limitedEdition;
    }

    @Override
    public String getUniqueName() {
        // Identity is the group, not the name, matching CategoryDeckEnvelopeViewModel.
        return this.group;
    }

    @Override
    public int getViewType() {
        // 0 marks plain decks, distinct from the envelope's 1.
        return 0;
    }
}
