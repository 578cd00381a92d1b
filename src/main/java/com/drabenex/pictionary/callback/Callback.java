/*
 * Declares a nested Action callback that runs with no arguments and returns nothing.
 */
package com.drabenex.pictionary.callback;

public interface Callback {

    interface Action {

        void run();

    }

}
