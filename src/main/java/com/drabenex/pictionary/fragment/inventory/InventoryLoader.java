/*
 * Fetches the current user's inventory board from GameService through an asynchronous Retrofit
 * call and reports back to an InventoryView. On a successful response it posts the board's top bar
 * and the board itself as events, then hands the board to the view; being logged out, an
 * unsuccessful HTTP status and a network failure all end in onLoadFailed.
 */
package com.drabenex.pictionary.fragment.inventory;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;
import com.drabenex.pictionary.service.GameService;

import retrofit2.Callback;
import retrofit2.Response;

public class InventoryLoader {

    private GameService service;
    private TimeProvider session;

    public InventoryLoader(GameService service, TimeProvider session) {
        this.service = service;
        this.session = session;
    }

    public void loadInventory(final InventoryView view) {
        // The id is read even when logged out but is only used for the request.
        long userId = session.getUserId();
        if (session.isLoggedIn()) {
            retrofit2.Call<InventoryBoard> inventoryCall = service.getInventory(userId);
            // enqueue returns at once; the callback later runs on Retrofit's callback executor.
            inventoryCall.enqueue(createCallback(view));
        } else {
            view.onLoadFailed();
        }
    }

    private Callback<InventoryBoard> createCallback(final InventoryView view) {
        return new Callback<InventoryBoard>() {
            @Override
            public void onResponse(retrofit2.Call<InventoryBoard> call, Response<InventoryBoard> response) {
                if (response.isSuccessful()) {
                    InventoryBoard inventoryBoard = response.body();
                    handleBoard(inventoryBoard, view);
                } else {
                    view.onLoadFailed();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<InventoryBoard> call, Throwable t) {
                view.onLoadFailed();
            }
        };
    }

    private void handleBoard(InventoryBoard inventoryBoard, InventoryView view) {
        EventPoster.postTopBar(inventoryBoard.getTopBar());
        EventPoster.postInventory(inventoryBoard);
        view.onInventoryLoaded(inventoryBoard);
    }
}
