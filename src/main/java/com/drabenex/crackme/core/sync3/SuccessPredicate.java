package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.ui.state.DeleteActionState;

/*package*/ final class SuccessPredicate implements io.b.d.i_2 {

    private static final SuccessPredicate instance = new SuccessPredicate();

    private SuccessPredicate() {}

    public static io.b.d.i_2 getInstance() {
        return instance;
    }

    /**
     * Holds only for delete-message states; every other DeleteActionState returns false.
     */
    @Override
    public boolean a(Object objectValue) {
        return ((DeleteActionState) objectValue).isDeleteMessage();
    }
}
