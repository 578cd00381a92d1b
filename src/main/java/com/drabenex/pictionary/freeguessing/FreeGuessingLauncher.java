/*
 * Ways to start free guessing for a sketch id, each taking a promise for the outcome.
 */
package com.drabenex.pictionary.freeguessing;

import com.facebook.react.bridge.Promise;

public interface FreeGuessingLauncher {
    void launchGuessing(Promise promise, long sketchId);

    void launchGuessingForSketch(Promise promise, long sketchId);
}
