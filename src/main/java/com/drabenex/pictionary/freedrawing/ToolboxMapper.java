/*
 * Raw-typed singleton Rx Function: apply casts its input to ToolboxResponse and returns that
 * response's toModel, so any other input type fails with ClassCastException.
 */
package com.drabenex.pictionary.freedrawing;

import io.reactivex.functions.Function;

// Maps a toolbox response to its model.
final class ToolboxMapper<T, R> implements Function<T, R> {
    public static final ToolboxMapper INSTANCE = new ToolboxMapper();

    ToolboxMapper() {
    }

    @Override
    public Object apply(Object o) {
        return toModel((ToolboxResponse) o);
    }

    public final Toolbox toModel(ToolboxResponse it) {
        return it.toModel();
    }
}
