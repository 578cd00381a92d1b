/*
 * View manager that exposes BackgroundRendererView to React Native as "ReactFeedDraw". Each view
 * is started when it is created. When the sketchData prop arrives, the map is converted to a
 * DrawingDto. A SketchRenderCallback then either emits the cached image for that drawing id at
 * once, or the drawing is queued for rendering, after which the same callback caches and emits it.
 */
package com.drabenex.pictionary.reactnative.views;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.reactnative.helpers.ReadableConverter;
import com.drabenex.pictionary.view.BackgroundRendererView;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.gson.Gson;

import java.util.Map;

public class ReactFeedDrawManager extends SimpleViewManager<BackgroundRendererView> {

    public static final String REACT_CLASS = "ReactFeedDraw";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected BackgroundRendererView createViewInstance(ThemedReactContext reactContext) {
        BackgroundRendererView backgroundRendererView = new BackgroundRendererView(reactContext);
        backgroundRendererView.ensureStarted();

        return backgroundRendererView;
    }

    @ReactProp(name = "sketchData")
    public void setSketchData(BackgroundRendererView reactFeedDrawView, ReadableMap sketchDataMap) {
        DrawingDto drawingDto = createDrawingDto(sketchDataMap);
        SketchRenderCallback onSketchRendered = new SketchRenderCallback(reactFeedDrawView);

        // A cache hit emits the stored file immediately and skips rendering. Only a miss enqueues
        // the drawing, and the same callback handles the rendered result.
        if (!onSketchRendered.tryEmitCached(drawingDto.getId())) {
            reactFeedDrawView.enqueueWithCallback(drawingDto, onSketchRendered);
        }
    }

    private DrawingDto createDrawingDto(ReadableMap sketchDataMap) {
        Map<String, Object> map = ReadableConverter.toMap(sketchDataMap);
        Gson gson = new Gson();

        // The ReadableMap is converted to plain Java maps and passed through a Gson JSON tree, so
        // Gson binds the entries to DrawingDto fields by name.
        return gson.fromJson(gson.toJsonTree(map), DrawingDto.class);
    }

}
