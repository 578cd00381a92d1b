package com.drabenex.pictionary.ui.category.view.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deck row in the category list. A null name or group throws at construction through the Kotlin
 * parameter check.
 */
public final class CategoryDeckViewModel implements CategoryItemViewModel {

    private final int iconResId;
    private final int id;
    private final String name;
    private final boolean locked;
    private final String group;

    public CategoryDeckViewModel(int iconResId, int id, String name, String group, boolean locked) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(group, "group");
        this.iconResId = iconResId;
        this.id = id;
        this.name = name;
        this.group = group;
        this.locked = locked;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    @Override
    public String getGroup() {
        return this.group;
    }

    /**
     * View type 0. CategoryDeckEnvelopeViewModel uses 1, so changing either must keep them
     * distinct.
     */
    @Override
    public int getViewType() {
        return 0;
    }
}
