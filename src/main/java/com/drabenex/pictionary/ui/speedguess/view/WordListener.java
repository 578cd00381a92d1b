/*
 * Receives the full guess string each time the presenter updates it.
 */
package com.drabenex.pictionary.ui.speedguess.view;

public interface WordListener {

    void onWordChanged(String word);
}
