/*
 * Header entry placed in the dashboard list before the matches of one turn status.
 */
package com.drabenex.pictionary.activematches;

public final class TurnSectionItem {
    private final TurnStatus status;

    public final TurnStatus getStatus() {
        return this.status;
    }

    public TurnSectionItem(TurnStatus status) {
        this.status = status;
    }
}
