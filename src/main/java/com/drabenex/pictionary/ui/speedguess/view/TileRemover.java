/*
 * Consumer that removes the accepted tile from the list given to of; the KeyboardTile cast selects
 * removal by object, not by index.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import java.util.List;

final class TileRemover implements com.annimon.stream.function.Consumer {

    private final List tiles;

    private TileRemover(List tiles) {
        this.tiles = tiles;
    }

    static com.annimon.stream.function.Consumer of(List list) {
        return new TileRemover(list);
    }

    @Override
    public void accept(Object o) {
        tiles.remove((KeyboardTile) o);
    }
}
