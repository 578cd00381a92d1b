/*
 * Callback the speed-guess presenter fires once no spare tiles remain.
 */
package com.drabenex.pictionary.ui.speedguess.view;

public interface CompletionListener {
    void onComplete();
}
