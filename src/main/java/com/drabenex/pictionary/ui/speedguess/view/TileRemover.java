package com.drabenex.pictionary.ui.speedguess.view;

import java.util.List;

/**
 * Removes the first element equal to the accepted tile from the list it was built with, changing
 * that list.
 */
final class TileRemover implements com.c.a.a.d_2 {

    private final List tiles;

    private TileRemover(List tiles) {
        this.tiles = tiles;
    }

    static com.c.a.a.d_2 of(List list) {
        return new TileRemover(list);
    }

    @Override
    public void accept(Object o) {
        tiles.remove((KeyboardTile) o);
    }
}
