/*
 * Event carrying only a locked flag, taken by CategoryScreenListener.onScrollCategory.
 */
package com.drabenex.pictionary.events;

public final class ScrollCategoryEvent {

    private final boolean locked;

    public ScrollCategoryEvent(boolean locked) {
        this.locked = locked;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    @Override
    public boolean equals(Object obj) {
        // The true & prefix does not change the outcome; the result is just the comparison of the
        // two flags.
        return this != obj ? (obj instanceof ScrollCategoryEvent ? (true & this.locked == ((ScrollCategoryEvent) obj)
                .locked) : false) : true;
    }

    @Override
    public int hashCode() {
        boolean value = this.locked;
        int hash = value ? 1 : 0;
        // Returns 1 for locked and 0 for unlocked, so the two possible values hash apart.
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        return "ScrollCategoryEvent(locked=" + this.locked + ")";
    }
}
