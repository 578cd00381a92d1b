package com.drabenex.pictionary.fragment.drawing;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLayerView;

import java.util.List;

/**
 * Turn-based drawing screen (TurnBasedDrawingFragment) and its DrawingPresenter. The names are the
 * ones DrawingPresenter uses; the comments say which screen action or view change each one is.
 */
public interface DrawingScreenContract {

    interface View {

        void showOpponent(PlayerPopulable opponent, Language language);

        /** Random opponent: the toolbar shows the random-match look. */
        void showRandomMatch();

        void showTools(List<ToolDescriptor> tools);

        void showTool(ToolDescriptor tool);

        void showColors(List<ColorSlot> colors);

        void showColor(ColorSlot color);

        void showStrokes(List<Stroke> strokes);

        void showStroke(Stroke stroke);

        void setMaxZoom(float maxZoom);

        void showZoomLayer(ZoomLayerView.ZoomLevel zoomLevel);

        /** Enables pinch zoom (the magnifier is owned). */
        void enableZoom();

        /** Zoom progress on the zoom indicator. */
        void setZoom(float zoom);

        /** A locked tool was tapped: shows its tooltip. */
        void showLockedToolTooltip(int toolId);

        DrawingDto getDrawing();

        void showDrawing(DrawingDto drawing);

        /** The round was sent: shows the sent confirmation. */
        void showSentConfirmation();

        /** Toolbar subtitles. */
        void showWord(String subtitle1, String subtitle2);

        /** An error message with a retry action. */
        void showRetryError(String error);

        /** Pass-and-play: the dialog that hands the device to the guesser. */
        void showPassDeviceDialog();

        /** A draft was restored: drawing, undo/redo/clear and send are enabled. */
        void onDrawingRestored();

        /** Nothing drawn yet: shows the empty-canvas placeholder. */
        void showEmptyCanvasHint();

        /** Hides the empty-canvas placeholder. */
        void hideEmptyCanvasHint();

        /** Asks to confirm sending. */
        void confirmSend();

        /** Shows the progress dialog. */
        void showLoading();

        /** Hides the progress dialog. */
        void hideLoading();

        /** Disables the send button. */
        void disableSendButton();

        /** Sending failed: enables the send button again. */
        void enableSendButton();

        /** Opens or closes the stroke selector. */
        void toggleStrokeSelector();

        /** Loads the interstitial shown after the round. */
        void loadInterstitial();
    }

    interface Presenter {

        /** The view is created. */
        void onReady();

        /** Screen resumed: restores the draft once and shows a round sent while paused. */
        void onResume();

        /** Screen paused: saves the draft and the tool choices. */
        void onPause();

        /** Screen started: music on. */
        void onStart();

        /** Screen stopped: music off. */
        void onStop();

        void onDestroy();

        /** Close button. */
        void onClose();

        void onToolSelected(int id);

        void onColorChanged(ColorSlot color);

        void onStrokeChanged(Stroke stroke);

        /** The canvas was cleared. */
        void onCanvasCleared();

        /** First stroke. */
        void onFirstStroke();

        /** A stroke ended. */
        void onStrokeEnded();

        /** Pan used. */
        void onPanUsed();

        /** Send button. */
        void onSendClicked();

        /** Stroke selector button. */
        void onStrokeSelectorClicked();

        /** Sending confirmed with the drawing. */
        void onDrawingSaved(DrawingDto drawing);

        /** Pass-and-play: the guesser takes the device. */
        void submitGuess(DrawingDto drawing);

        void onRetry();

        void onZoomChanged(float zoom);
    }
}
