/*
 * Sends rendered sketches back to React Native. Bitmaps are saved to a disk cache keyed by the
 * drawing id as a string. The cached file path is then sent to the view's JavaScript side as a
 * "topChange" event carrying "fileUri" and "sketchId". A fresh render and a cache hit both end in
 * the same emission path.
 */
package com.drabenex.pictionary.reactnative.views;

import android.graphics.Bitmap;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.imagecache.BitmapDiskCache;
import com.drabenex.pictionary.view.BackgroundRendererView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

class SketchRenderCallback implements BackgroundRendererView.BackgroundDrawnCallback {

    private BackgroundRendererView view;
    private BitmapDiskCache bitmapCache;

    public SketchRenderCallback(BackgroundRendererView view) {
        this.view = view;
        this.bitmapCache = new BitmapDiskCache(view.getContext());
    }

    @Override
    public void onDrawn(Bitmap bitmap, DrawingDto drawingDto) {
        // The bitmap is saved before emitting because emitCachedSketch reads the path back from
        // the cache.
        bitmapCache.saveBitmap(String.valueOf(drawingDto.getId()), bitmap);
        emitCachedSketch(drawingDto.getId());
    }

    /**
     * Returns true only when a cached bitmap exists and its event has been sent; false tells the
     * caller to render.
     */
    public boolean tryEmitCached(Long drawingId) {
        if (bitmapCache.hasBitmap(String.valueOf(drawingId))) {
            emitCachedSketch(drawingId);
            return true;
        }
        return false;
    }

    private void emitCachedSketch(Long drawingId) {
        String filePath = bitmapCache.getFilePath(String.valueOf(drawingId));
        WritableMap event = Arguments.createMap();
        event.putString("fileUri", filePath);
        // The Long id is sent as a double because the bridge map has no long type, so ids above
        // 2^53 lose precision.
        event.putDouble("sketchId", drawingId);
        emitEvent("topChange", event);
    }

    private void emitEvent(String eventName, WritableMap event) {
        // The view's context must be a ReactContext or this cast throws. The event is addressed to
        // the view by its id.
        ReactContext reactContext = (ReactContext) view.getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                view.getId(),
                eventName,
                event);
    }
}
