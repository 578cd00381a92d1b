package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.MessageEvent;

/*package*/ final class PendingPredicate implements io.b.d.i_2 {

    private static final PendingPredicate instance = new PendingPredicate();

    private PendingPredicate() {
        // Private constructor to prevent instantiation.
    }

    public static io.b.d.i_2 getInstance() {
        return instance;
    }

    /**
     * True only for new-message events; any other event kind returns false.
     */
    @Override
    public boolean a(Object objectValue) {
        return ((MessageEvent) objectValue).isNewMessage();
    }
}
