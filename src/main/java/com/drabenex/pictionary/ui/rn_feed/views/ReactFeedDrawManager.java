package com.drabenex.pictionary.ui.rn_feed.views;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.ui.rn_feed.helpers.ReactMapConverter;
import com.drabenex.pictionary.view.SketchView;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.gson.Gson;

import java.util.Map;

public class ReactFeedDrawManager extends SimpleViewManager<SketchView> {
    public static final String REACT_CLASS = "ReactFeedDraw";
    private SketchRenderTracker onSketchRendered;

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected SketchView createViewInstance(ThemedReactContext reactContext) {
        SketchView sketchView = new SketchView(reactContext);
        sketchView.setup();
        // The field is reassigned on every view creation, so it always refers to the tracker of
        // the most recently created view.
        onSketchRendered = new SketchRenderTracker(sketchView);
        return sketchView;
    }

    @ReactProp(name = "sketchData")
    public void setSketchData(final SketchView sketchView, ReadableMap drawData) {
        DrawingDto drawing = createDrawingDto(drawData);
        // A drawing whose id is already recorded as rendered is not redrawn, so a repeated prop
        // update with the same id does nothing.
        if (!onSketchRendered.hasRendered(drawing.getId())) {
            sketchView.draw(drawing, onSketchRendered);
        }
    }

    private DrawingDto createDrawingDto(ReadableMap drawData) {
        Map<String, Object> mapMeasurements = ReactMapConverter.convert(drawData);
        Gson gson = new Gson();
        // Goes through a Gson JSON tree, so the React map's key names must match DrawingDto's
        // field names.
        return gson.fromJson(gson.toJsonTree(mapMeasurements), DrawingDto.class);
    }
}
