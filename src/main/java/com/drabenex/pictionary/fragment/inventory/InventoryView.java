/*
 * Callback through which InventoryLoader reports a loaded board or a failure.
 */
package com.drabenex.pictionary.fragment.inventory;

import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;

public interface InventoryView {
    void onInventoryLoaded(InventoryBoard inventory);

    void onLoadFailed();
}
