/*
 * Carries an InventoryBoard, which may be null, to subscribers; EventPoster posts one on every
 * postInventory call, including the null case.
 */
package com.drabenex.pictionary.events2;

import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;

public class InventoryEvent
{
    private InventoryBoard inventoryBoard;

    public InventoryEvent(InventoryBoard inventoryBoard) {
        this.inventoryBoard = inventoryBoard;
    }

    public InventoryBoard getInventoryBoard() {
        return this.inventoryBoard;
    }
}
