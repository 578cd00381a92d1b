/*
 * Converts a slot state string, ignoring case, into a numeric chest state, or fails with the
 * checked ChestStateException.
 */
package com.drabenex.pictionary.chest.state;

public class ChestStateParser {

    // maps a slot state to 0 (locked), 1 (unlocked) or 2 (ready to open)
    public int parseState(String state) throws ChestStateException {
        if("EMPTY".equalsIgnoreCase(state)){
            // EMPTY is rejected with its own message, kept apart from unrecognised strings.
            throw new ChestStateException("Slot vacio, no tiene estado de cofre");
        }else if("LOCKED".equalsIgnoreCase(state)){
            return 0;
        }else if("UNLOCKED".equalsIgnoreCase(state)){
            return 1;
        }else if("READY_TO_OPEN".equalsIgnoreCase(state)){
            return 2;
        }else{
            // Any other string ends here, null included, since equalsIgnoreCase called on a
            // literal returns false for null instead of throwing.
            throw new ChestStateException("Estado inconsistente");
        }
    }

    public class ChestStateException extends Exception {

        public ChestStateException(String message) {
            super(message);
        }

    }

}
