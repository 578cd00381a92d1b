/*
 * Receives a ShareEvent through its single callback method.
 */
package com.drabenex.pictionary.data.share;

public interface ShareEventListener {

    void onShareEvent(ShareEvent event);

}
