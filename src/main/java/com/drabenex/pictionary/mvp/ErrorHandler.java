package com.drabenex.pictionary.mvp;

/**
 * A view that can tell the player that something failed for an unknown reason.
 */
public interface ErrorHandler {

    void onUnknownError();
}
