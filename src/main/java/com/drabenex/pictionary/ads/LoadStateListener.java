/*
 * Receives the outcome of a rewarded video load from RewardedVideoAdLoader.
 */
package com.drabenex.pictionary.ads;

public interface LoadStateListener {

    void onLoaded();

    void onLoadFailed();
}
