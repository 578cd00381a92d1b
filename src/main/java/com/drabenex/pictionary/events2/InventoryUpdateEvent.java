/*
 * Carries an InventoryBoard as a sticky event; EventPoster creates it only for a non-null board
 * whose tool list is non-null.
 */
package com.drabenex.pictionary.events2;

import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;

public class InventoryUpdateEvent
{
    private InventoryBoard inventoryBoard;

    public InventoryUpdateEvent(InventoryBoard inventoryBoard) {
        this.inventoryBoard = inventoryBoard;
    }

    public InventoryBoard getInventoryBoard() {
        return this.inventoryBoard;
    }
}
