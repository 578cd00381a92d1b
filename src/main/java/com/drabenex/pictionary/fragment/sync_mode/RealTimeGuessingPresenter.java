package com.drabenex.pictionary.fragment.sync_mode;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.common.GuessResultReporter;
import com.drabenex.pictionary.data.player.repository.PlayerRepository;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.fragment.guessing.GuessingView;
import com.drabenex.pictionary.model.drabenex.GameMode;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.sync_mode.SyncMode;
import com.drabenex.pictionary.utils.ColorUtils;
import com.drabenex.socket.Packet;
import com.drabenex.socket.SocketClient;

import java.util.List;

/**
 * The guesser's side of a real-time round: the teammate's and the opponents' strokes are replayed
 * on their canvases as DRAW packets come, typed guesses go out as GUESS packets once the card is
 * gone, and FINISHED ends the round. A result that comes while the screen is paused waits for
 * onResume.
 */
public class RealTimeGuessingPresenter extends SyncGuessingContract.SyncGuessingPresenter {

    private final List<SyncMode.Player> players;
    private final SyncMode.Team team;
    private final String time;
    private final String category;
    private final String word;
    private final SocketClient client;
    private final String userId;
    private final GuessResultReporter reporter;
    private final RaterPreferences rater;
    private final Language language;
    private final RoundReward roundReward;
    private final long searchStartTime;

    private boolean cardShown;
    private boolean playing;
    private boolean resumed;
    private long roundStartTime;
    private int guesses;
    private Runnable pendingResult;

    private final SocketClient.Listener drawListener = this::onDraw;
    private final SocketClient.Listener actionListener = this::onAction;
    private final SocketClient.Listener finishedListener = this::onFinished;
    private final SocketClient.Listener disconnectedListener = packet -> showResult(() -> view.showExitDialog());

    public RealTimeGuessingPresenter(List<SyncMode.Player> players, WalletFacade session, SyncMode.Team team, String time,
                                     SyncGuessingContract.SyncGuessingView view, String category, String word,
                                     SocketClient client, String userId, GuessResultReporter reporter,
                                     RaterPreferences rater, Language language, RoundReward roundReward,
                                     PlayerRepository playerRepository, GuessingView guessingView,
                                     ActivityNavigator navigator, long searchStartTime, String roomId) {
        super(view);
        this.players = players;
        this.team = team;
        this.time = time;
        this.category = category;
        this.word = word;
        this.client = client;
        this.userId = userId;
        this.reporter = reporter;
        this.rater = rater;
        this.language = language;
        this.roundReward = roundReward;
        this.searchStartTime = searchStartTime;
        // The canvases the strokes are replayed on must exist before the screen sets up its views.
        guessingView.onStrokeStarted();
    }

    @Override
    public void onStart() {
        if (!cardShown) {
            cardShown = true;
            // Heard until onDestroy, so strokes and results that come while the screen is stopped
            // are not lost.
            client.on(SyncMode.EVENT_DRAW, drawListener);
            client.on(SyncMode.EVENT_CLEAR, actionListener);
            client.on(SyncMode.EVENT_UNDO, actionListener);
            client.on(SyncMode.EVENT_REDO, actionListener);
            client.on(SyncMode.EVENT_FINISHED, finishedListener);
            client.on(SocketClient.EVENT_DISCONNECTED, disconnectedListener);
            view.showCardDialog(category, word, time, GameMode.SPEED, language);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        client.off(drawListener);
        client.off(actionListener);
        client.off(finishedListener);
        client.off(disconnectedListener);
    }

    @Override
    public void onResume() {
        resumed = true;
        if (pendingResult != null) {
            Runnable result = pendingResult;
            pendingResult = null;
            result.run();
        }
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    @Override
    public void onCardDialogDismissed() {
        playing = true;
        roundStartTime = System.currentTimeMillis();
    }

    @Override
    public void onGuessTextChanged(String text) {
        if (playing && !text.trim().isEmpty()) {
            view.enableSend();
        } else {
            view.disableSend();
        }
    }

    @Override
    public void onKeyboardBackPressed() {
        view.hideKeyboard();
    }

    @Override
    public void onGuessSubmitted(String guess) {
        if (!playing || guess == null || guess.trim().isEmpty()) {
            return;
        }
        SyncMode.GuessData data = new SyncMode.GuessData();
        data.senderID = userId;
        data.guessWord = guess;
        client.send(SyncMode.EVENT_GUESS, data);
        guesses++;
        view.setGuessedWord(guess);
        view.clearGuessText();
        view.disableSend();
    }

    /**
     * The round's clock ran out here; the server's FINISHED packet brings the result.
     */
    @Override
    public void onTimeOut() {
        playing = false;
        view.disableSend();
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

    private void onDraw(Packet<String> packet) {
        SyncMode.DrawData draw = client.read(packet, SyncMode.DrawData.class);
        float x = Float.parseFloat(draw.relativeX);
        float y = Float.parseFloat(draw.relativeY);
        int color = ColorUtils.parseColor(draw.colorHex);
        int width = Integer.parseInt(draw.toolWidth);
        if (isTeammate(draw.senderID)) {
            view.onTeammateDrawAction(draw.touchPhase, x, y, draw.toolName, color, width);
        } else {
            view.onOpponentDrawAction(draw.touchPhase, x, y, draw.toolName, color, width);
        }
    }

    private void onAction(Packet<String> packet) {
        boolean teammate = isTeammate(client.read(packet, SyncMode.SenderData.class).senderID);
        switch (packet.getEvent()) {
            case SyncMode.EVENT_CLEAR:
                if (teammate) view.clearTeammateDrawing(); else view.clearOpponentDrawing();
                break;
            case SyncMode.EVENT_UNDO:
                if (teammate) view.undoTeammateDrawing(); else view.undoOpponentDrawing();
                break;
            case SyncMode.EVENT_REDO:
                if (teammate) view.redoTeammateDrawing(); else view.redoOpponentDrawing();
                break;
        }
    }

    private void onFinished(Packet<String> packet) {
        SyncMode.GameStatusFinished finished = client.read(packet, SyncMode.GameStatusFinished.class);
        playing = false;
        reporter.report(finished.result, guesses);
        rater.incrementTurnsPlayed();
        long now = System.currentTimeMillis();
        Long usedTime = roundStartTime == 0 ? 0L : now - roundStartTime;
        Long totalTime = now - searchStartTime;
        boolean won = team.toString().equals(finished.winningTeam);
        if (SyncMode.RESULT_GUESSED.equals(finished.result)) {
            showResult(won ? () -> view.showWonResult(word, roundReward, usedTime, totalTime)
                    : () -> view.showOpponentWonResult(word, usedTime, totalTime));
        } else if (SyncMode.RESULT_TIMEOUT.equals(finished.result)) {
            showResult(() -> view.showTimeUpResult(word, usedTime, totalTime));
        } else if (SyncMode.RESULT_ABANDONED.equals(finished.result)) {
            showResult(() -> view.showExitDialog());
        } else {
            showResult(() -> view.showLostResult(word, usedTime, totalTime));
        }
    }

    private void showResult(Runnable result) {
        if (view == null) {
            return;
        }
        if (resumed) {
            result.run();
        } else {
            pendingResult = result;
        }
    }

    private boolean isTeammate(String playerId) {
        for (SyncMode.Player player : players) {
            if (player.id != null && player.id.equals(playerId)) {
                return team.toString().equals(player.team);
            }
        }
        return false;
    }
}
