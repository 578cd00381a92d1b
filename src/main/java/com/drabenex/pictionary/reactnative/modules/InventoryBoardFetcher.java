/*
 * Loads the inventory board through an InventoryLoader backed by the game service and the given
 * TimeProvider, and forwards a successfully loaded board to a single-method listener.
 */
package com.drabenex.pictionary.reactnative.modules;

import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.fragment.inventory.InventoryLoader;
import com.drabenex.pictionary.fragment.inventory.InventoryView;
import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;

public class InventoryBoardFetcher {

   private TimeProvider repository;

    public InventoryBoardFetcher(TimeProvider repository) {
        this.repository = repository;
    }

    /**
     * Each call creates a new loader. A failed load calls no listener method, so callers get no
     * signal on failure.
     */
    public void fetchInventory(InventoryBoardListener listener) {
        new InventoryLoader(ServiceLocator.getGameService(), repository).loadInventory(new InventoryView() {
            @Override
            public void onInventoryLoaded(InventoryBoard board) {
                listener.onBoardLoaded(board);
            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    /**
     * Has a single method, so callers can pass a lambda.
     */
    public interface InventoryBoardListener {
        void onBoardLoaded(InventoryBoard board);
    }
}
