package com.drabenex.pictionary.fragment.sync_mode;

import com.drabenex.gamescommon.OpponentLevel;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.ui.feed.ResumedStateProvider;

import java.util.List;

/**
 * The drawing side of a real-time round.
 */
public interface SyncModeContract {

    interface SyncModeView extends ResumedStateProvider {

        void startTimer(String endTime);

        void toggleStrokeSelector();

        void showCardDialog(String opponentName, String avatar, String category, OpponentLevel opponentLevel, Language language);

        void setGuesserWord(String word);

        void showDismissDialog();

        void showEmptyDrawingMessage();

        void showWonResult(String word, RoundReward roundReward, Long bonusTime, Long drawingTime);

        void showLostResult(String opponentName, Long bonusTime, Long drawingTime);

        void showTimeUpResult(String word, Long bonusTime, Long drawingTime);

        void showOpponentWonResult(String opponentName, Long bonusTime, Long drawingTime);

        void setZoomScale(float scale);

        void exitMatch();

        void showTools(List<ToolDescriptor> tools);

        void setDrawingTool(ToolDescriptor drawingTool);

        void setColors(List<ColorSlot> availableColors);

        void setColor(ColorSlot colorSlot);

        void setStrokes(List<Stroke> strokes);

        void setStroke(Stroke stroke);

        void showLockedToolTip(int toolId);
    }
}
