package com.drabenex.pictionary.fragment.sync_mode;

import android.app.Activity;

import com.drabenex.gamescommon.OpponentLevel;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.data.player.repository.PlayerRepository;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.sync_mode.SyncMode;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.tools.ToolFactory;
import com.drabenex.pictionary.utils.ColorUtils;
import com.drabenex.socket.Packet;
import com.drabenex.socket.SocketClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's side of a real-time round: every touch goes out as a DRAW packet (clear, undo and
 * redo as their own events), the teammate's guesses are shown as they come, and FINISHED ends the
 * round with its result. A result that arrives while the screen is not in front waits for onResume.
 */
public class RealTimeDrawingPresenter extends Presenter<SyncModeContract.SyncModeView> {

    private final SocketClient client;
    private final List<SyncMode.Player> players;
    private final SyncMode.Team team;
    private final String time;
    private final String categoryName;
    private final String wordToDraw;
    private final String userId;
    private final RaterPreferences rater;
    private final Language language;
    private final RoundReward roundReward;
    private final PlayerRepository playerRepository;
    private final long timeStartSearch;
    private final List<ToolDescriptor> tools;

    private boolean cardShown;
    private Runnable pendingResult;

    private final SocketClient.Listener guessListener = this::onGuess;
    private final SocketClient.Listener finishedListener = this::onFinished;
    private final SocketClient.Listener disconnectedListener = packet -> showResult(() -> view.showDismissDialog());

    public RealTimeDrawingPresenter(SyncModeContract.SyncModeView view, Activity activity, WalletFacade session,
                                    List<SyncMode.Player> players, SyncMode.Team team, String time, String categoryName,
                                    String wordToDraw, SocketClient client, String userId, RaterPreferences rater,
                                    Language language, RoundReward roundReward, PlayerRepository playerRepository,
                                    ActivityNavigator navigator, long timeStartSearch, String roomId,
                                    GameMatchDrawDto matchDraw, ResourceProvider resourceProvider) {
        super(view);
        this.players = players;
        this.team = team;
        this.time = time;
        this.categoryName = categoryName;
        this.wordToDraw = wordToDraw;
        this.client = client;
        this.userId = userId;
        this.rater = rater;
        this.language = language;
        this.roundReward = roundReward;
        this.playerRepository = playerRepository;
        this.timeStartSearch = timeStartSearch;
        this.tools = matchDraw.getToolBoard() == null ? new ArrayList<>() : new ToolFactory().createTools(matchDraw.getToolBoard());
    }

    public void onStart() {
        if (!cardShown) {
            cardShown = true;
            // Heard until onDestroy, so a result that comes while the screen is stopped is kept.
            client.on(SyncMode.EVENT_GUESS, guessListener);
            client.on(SyncMode.EVENT_FINISHED, finishedListener);
            client.on(SocketClient.EVENT_DISCONNECTED, disconnectedListener);
            SyncMode.Player teammate = teammate();
            view.showCardDialog(teammate == null ? "" : teammate.getName(), teammate == null ? "" : teammate.getPhotoUrl(),
                    categoryName, new OpponentLevel(teammate == null ? "" : teammate.role), language);
            setupBoard();
        }
    }

    public void onStop() {
    }

    @Override
    public void onDestroy() {
        client.off(guessListener);
        client.off(finishedListener);
        client.off(disconnectedListener);
    }

    public void onResume() {
        if (pendingResult != null) {
            Runnable result = pendingResult;
            pendingResult = null;
            result.run();
        }
    }

    public void onPause() {
        // Results that come now are kept by showResult until onResume.
    }

    private void setupBoard() {
        view.showTools(tools);
        for (ToolDescriptor tool : tools) {
            if (tool.isEnabled()) {
                selectTool(tool);
                return;
            }
        }
    }

    private void selectTool(ToolDescriptor tool) {
        view.setDrawingTool(tool);
        view.setColors(tool.getColorSlots());
        view.setStrokes(tool.getStrokes());
        if (!tool.getColorSlots().isEmpty()) {
            view.setColor(tool.getColorSlots().get(0));
        }
        if (!tool.getStrokes().isEmpty()) {
            view.setStroke(tool.getStrokes().get(0));
        }
    }

    /**
     * The round's clock starts once the drawer has seen the card.
     */
    public void onCardDialogDismissed() {
        view.showEmptyDrawingMessage();
        view.startTimer(time);
    }

    public void onDrawingToolSelected(int toolId) {
        for (ToolDescriptor tool : tools) {
            if (tool.getId() == toolId) {
                if (!tool.isEnabled()) {
                    view.showLockedToolTip(toolId);
                    return;
                }
                selectTool(tool);
                playerRepository.trackToolSelected(tool.getName());
            }
        }
    }

    public void onColorSelected(ColorSlot colorSlot) {
        view.setColor(colorSlot);
        playerRepository.trackColorSelected(colorSlot.getColor());
    }

    public void onStrokeSelected(Stroke stroke) {
        view.setStroke(stroke);
        playerRepository.trackStrokeSelected(stroke.getName());
    }

    public void onStrokeSelectorClicked() {
        view.toggleStrokeSelector();
    }

    public void onCanvasCleared() {
        view.showEmptyDrawingMessage();
    }

    /**
     * Strokes go out point by point in onDrawingTouch, so a finished stroke sends nothing more.
     */
    public void onFirstStroke() {
    }

    public void onStrokeEnded() {
    }

    /**
     * Sends one touch of the stroke: x and y as fractions of the canvas, the width scaled by 10000.
     */
    public void onDrawingTouch(float x, float y, String phase, DrawAreaView drawArea) {
        SyncMode.DrawData draw = new SyncMode.DrawData();
        draw.senderID = userId;
        draw.relativeX = String.valueOf(x);
        draw.relativeY = String.valueOf(y);
        draw.touchPhase = phase;
        draw.colorHex = ColorUtils.toHexString(drawArea.getToolColor());
        draw.toolWidth = String.valueOf(Math.round(drawArea.getStrokeWith() * 10000));
        draw.toolName = drawArea.getToolName();
        client.send(SyncMode.EVENT_DRAW, draw);
    }

    public void onClearPressed() {
        sendAction(SyncMode.EVENT_CLEAR);
    }

    public void onUndoPressed() {
        sendAction(SyncMode.EVENT_UNDO);
    }

    public void onRedoPressed() {
        sendAction(SyncMode.EVENT_REDO);
    }

    private void sendAction(String event) {
        SyncMode.SenderData action = new SyncMode.SenderData();
        action.senderID = userId;
        client.send(event, action);
    }

    /**
     * Back leaves the room and the match.
     */
    @Override
    public boolean onBackPressed() {
        client.disconnect();
        view.exitMatch();
        return true;
    }

    public void onZoomProgress(float scale) {
        view.setZoomScale(scale);
    }

    public void onPanUsed() {
    }

    private void onGuess(Packet<String> packet) {
        SyncMode.GuessData guess = client.read(packet, SyncMode.GuessData.class);
        // Only the teammate's guesses are shown; the other team guesses its own drawing.
        SyncMode.Player sender = player(guess.senderID);
        if (sender != null && team.toString().equals(sender.team)) {
            view.setGuesserWord(guess.guessWord);
        }
    }

    private void onFinished(Packet<String> packet) {
        SyncMode.GameStatusFinished finished = client.read(packet, SyncMode.GameStatusFinished.class);
        rater.incrementTurnsPlayed();
        Long drawingTime = System.currentTimeMillis() - timeStartSearch;
        boolean won = team.toString().equals(finished.winningTeam);
        SyncMode.Player teammate = teammate();
        String teammateName = teammate == null ? "" : teammate.getName();
        if (SyncMode.RESULT_GUESSED.equals(finished.result)) {
            showResult(won ? () -> view.showWonResult(wordToDraw, roundReward, 0L, drawingTime)
                    : () -> view.showOpponentWonResult(teammateName, 0L, drawingTime));
        } else if (SyncMode.RESULT_TIMEOUT.equals(finished.result)) {
            showResult(() -> view.showTimeUpResult(wordToDraw, 0L, drawingTime));
        } else if (SyncMode.RESULT_ABANDONED.equals(finished.result)) {
            showResult(() -> view.showDismissDialog());
        } else {
            showResult(() -> view.showLostResult(teammateName, 0L, drawingTime));
        }
    }

    private void showResult(Runnable result) {
        if (view == null) {
            return;
        }
        if (view.isActiveFragment()) {
            result.run();
        } else {
            pendingResult = result;
        }
    }

    private SyncMode.Player teammate() {
        for (SyncMode.Player player : players) {
            if (team.toString().equals(player.team) && !userId.equals(player.id)) {
                return player;
            }
        }
        return null;
    }

    private SyncMode.Player player(String id) {
        for (SyncMode.Player player : players) {
            if (player.id != null && player.id.equals(id)) {
                return player;
            }
        }
        return null;
    }
}
