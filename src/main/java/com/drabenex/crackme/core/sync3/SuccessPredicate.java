/*
 * Keeps only delete-action states whose isDeleteMessage is true. EventSyncHandler applies it so
 * every other state is dropped before any repository lookup.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.ui.state.DeleteActionState;

/*package*/ final class SuccessPredicate implements io.reactivex.functions.Predicate {

    private static final SuccessPredicate instance = new SuccessPredicate();

    private SuccessPredicate() {}

    public static io.reactivex.functions.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object objectValue) throws Exception {
        return ((DeleteActionState) objectValue).isDeleteMessage();
    }
}
