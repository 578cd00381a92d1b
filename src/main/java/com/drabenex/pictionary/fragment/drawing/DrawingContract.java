/*
 * Declares two callback sets for a drawing screen: DrawingView for what the screen displays or
 * toggles, and DrawingActions for the lifecycle events and user input it reports. Only getDrawing
 * returns a value, handing back the current canvas as a DrawingDto; every other method is a void
 * notification.
 */
package com.drabenex.pictionary.fragment.drawing;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLayerView;

import java.util.List;

public interface DrawingContract {

    /**
     * Display side covers tool, colour, stroke and zoom controls, the empty-canvas hint, loading
     * and error states, and the send button with its dialogs.
     */
    interface DrawingView {

        void disableSendButton();

        void setMaxZoom(float maxZoom);

        void showDrawing(DrawingDto drawing);

        void showTool(ToolDescriptor current);

        void showStroke(Stroke stroke);

        void showStrokes(List<Stroke> strokes);

        void showColors(List<ColorSlot> normals);

        void showTools(List<ToolDescriptor> values);

        void showColor(ColorSlot slot);

        void showSentDialog(String word);

        void enableSendButton();

        void showZoomLayer(ZoomLayerView.ZoomLevel zl);

        void setZoom(float zoom);

        DrawingDto getDrawing();

        void showEmptyCanvasHint();

        void showLockedToolTooltip(int id);

        void hideEmptyCanvasHint();

        void confirmSend();

        void showLoading();

        void enableZoom();

        void toggleStrokeSelector();

        void hideLoading();

        void showUnknownError();
    }

    /**
     * Input side covers lifecycle callbacks, tool, colour, stroke and zoom changes, and sending;
     * sendDrawing carries the requester name, language and category along with the drawing.
     */
    interface DrawingActions {

        void onReady();

        void onZoomChanged(float zoom2);

        void onToolSelected(int id);

        void sendDrawing(DrawingDto drawing, String requesterName, String language, String category);

        void onStrokeChanged(Stroke stroke);


        void onResume();

        void onStart();

        void onClear();

        void onStop();

        void onPause();

        void onColorChanged(ColorSlot slot);

        void onPanUsed();

        void onNavigateBack();

        void onDestroyView();

        void onStrokeSelectorClicked();

        void onSendClicked();
    }
}
