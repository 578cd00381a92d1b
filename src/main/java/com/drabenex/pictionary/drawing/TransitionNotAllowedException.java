/*
 * IllegalStateException with a fixed message and no other state.
 */
package com.drabenex.pictionary.drawing;

public final class TransitionNotAllowedException extends IllegalStateException {
    public TransitionNotAllowedException() {
        super("Transition Not Allowed");
    }
}
