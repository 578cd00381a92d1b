/*
 * VideoAdController that ignores every request; its callbacks are never invoked, so callers get no
 * load or show result.
 */
package com.drabenex.pictionary.ads;

public class NoOpVideoAdController implements VideoAdController {

    @Override
    public void loadAd(LoadCallback callback, String placementName) {

    }

    @Override
    public void showAd(String placementName, ShowCallback callback) {

    }
}
