package com.drabenex.pictionary.adapter;

import com.drabenex.pictionary.data.game.DrawingDto;

public interface DrawingListener {

    /**
     * Method to call when a new drawing needs to be loaded in the current adapter.
     *
     */
    void onDrawingRequested(DrawingDto drawing);

    /**
     * Called when a drawing has no segments yet, so only its id is passed.
     */
    void onDrawingIdRequested(Long id);

}
