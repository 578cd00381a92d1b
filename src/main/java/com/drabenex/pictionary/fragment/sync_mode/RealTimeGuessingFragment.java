/*
 * Runs one real-time guessing round. A teammate's drawing and an opponent's drawing are replayed
 * from remote draw actions onto two DrawAreaView canvases, while the player types and submits
 * guesses. newInstance packs the round data into arguments. restoreArguments reads them back into
 * fields, and createPresenter passes those fields to a RealTimeGuessingPresenter. The presenter
 * then drives the screen through the view callbacks: drawing replays, send-button state, the card
 * dialog, results and exit. Lifecycle events are forwarded to the presenter. setupView and onStart
 * dereference the canvases, so they depend on onStrokeStarted having created them first.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.Dialogs;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.common.GuessResultReporter;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.core.RenderTool;
import com.drabenex.pictionary.core.ScaledPoint;
import com.drabenex.pictionary.data.player.repository.PlayerRepository;
import com.drabenex.pictionary.fragment.BaseFragment;
import com.drabenex.pictionary.fragment.guessing.GuessingView;
import com.drabenex.pictionary.fragment.guessing.animation.ResultAnimator;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultDialogFragment;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.di.AppComponent;
import com.drabenex.pictionary.layout.SquareLayout;
import com.drabenex.pictionary.model.drabenex.GameMode;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundRewardSerializer;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.tools.BrushSizeTable;
import com.drabenex.pictionary.tools.RenderToolFactory;
import com.drabenex.tools.helpers.BitmapCache;
import com.drabenex.pictionary.sync_mode.SyncMode;
import com.drabenex.pictionary.view.GameToolbar;
import com.drabenex.pictionary.view.GuessingKeyboardEditText;
import com.drabenex.pictionary.view.WordsToGuessView;
import com.drabenex.pictionary.view.drag.DropzoneListener;

import java.io.Serializable;
import java.util.List;

public class RealTimeGuessingFragment extends BaseFragment<SyncGuessingContract.SyncGuessingPresenter> implements GuessingView, SyncGuessingContract.SyncGuessingView {

    /**
     * Argument key for the target word. restoreArguments treats a bundle without this key as
     * unusable.
     */
    private static final String WORD_ARGUMENT = "word";

    /**
     * Null until onStrokeStarted creates it.
     */
    protected DrawAreaView teammateCanvas;

    @BindView(R.id.canvas_background) protected ViewGroup mCanvas;
    @BindView(R.id.fragment_sync_guessing_canvas_dropzone) protected ViewGroup mCanvasDropzone;
    @BindView(R.id.fragment_guessing_result_text) protected TextView resultText;

    @BindView(R.id.fragment_sync_guessing_opponent_drawing)
    protected SquareLayout mOpponentCanvas;
    @BindView(R.id.live_opponents_view_container)
    protected RelativeLayout liveOpponentsContainer;
    @BindView(R.id.fragment_sync_guessing_container)
    protected LinearLayout mFragmentContainer;
    @BindView(R.id.fragment_sync_guessing_send_button)
    protected ImageView mSendButton;
    @BindView(R.id.fragment_sync_guessing_edit_text)
    protected GuessingKeyboardEditText mGuessingEditText;
    @BindView(R.id.fragment_sync_guessing_guessed_word)
    protected TextView mGuessedWord;
    @BindView(R.id.fragment_sync_guessing_words_to_guess_container)
    protected WordsToGuessView mWordsToGuessContainer;
    @BindView(R.id.fragment_guessing_keyboard_container)
    protected ViewGroup keyboardContainer;
    @BindView(R.id.fragment_sync_guessing_toolbar)
    protected GameToolbar mToolbar;

    /**
     * Package-visible fields that restoreArguments fills from the "language" and "rewards"
     * arguments.
     */
    Language language;
    RoundReward roundReward;

    private ResultAnimator resultAnimator;
    private SyncModeCardDialog cardDialog;
    private String word;
    private DrawAreaView opponentCanvas;
    private List<SyncMode.Player> players;
    private SyncMode.Team team;
    private String userId;
    private AppComponent appComponent;
    private RenderToolFactory renderToolFactory = new RenderToolFactory();
    private BrushSizeTable strokeConfigurator = new BrushSizeTable();
    /**
     * Closing the round's card dialog only notifies the presenter; any follow-up is the
     * presenter's decision.
     */
    private DialogInterface.OnDismissListener dismissListener = dialog -> presenter().onCardDialogDismissed();
    /**
     * Dismissing any result dialog ends the activity. The check skips finish when the fragment is
     * no longer attached and getActivity returns null.
     */
    private GuessingResultDialogFragment.DismissListener resultListener = () -> {
        if (getActivity() != null) {
            getActivity().finish();
        }
    };
    private String time;
    private String category;
    private long searchStartTime;
    private String roomId;

    /**
     * Depends on the fields filled by restoreArguments and on an attached activity. The fragment
     * itself is passed in two constructor positions, and the game client comes from the
     * application's GameService2.
     */
    public RealTimeGuessingPresenter createPresenter() {
        final PictionaryApplication application = (PictionaryApplication) getActivity().getApplication();
        WalletFacade playerSession = application.getUserSessionManager();
        GameService2 gameService = application.getGameService();

        return new RealTimeGuessingPresenter(players,
                ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager(), team,
                time,
                this,
                category,
                word, gameService.getClient(), userId, new GuessResultReporter(), new RaterPreferences(getContext(), playerSession.getUserId()), language, roundReward,
                new PlayerRepository(new AnalyticsTracker()), this, new ActivityNavigator(getActivity()), searchStartTime, roomId);
    }

    /**
     * Each value is stored in a string-friendly form that restoreArguments reverses: team via
     * toString and SyncMode.Team.from, language via name and Language.get, rewards via
     * RoundRewardSerializer. The players list is cast to Serializable, so the list passed in must
     * implement it.
     */
    public static RealTimeGuessingFragment newInstance(String word, String userId, String category, String time, SyncMode.Team team, List<SyncMode.Player> players, Language language, RoundReward rewards, long timeStartSearch, String roomId) {
        RealTimeGuessingFragment fragment = new RealTimeGuessingFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("category", category);
        arguments.putString("user_id", userId);
        arguments.putString(WORD_ARGUMENT, word);
        arguments.putSerializable("players", (Serializable) players);
        arguments.putString("team", team.toString());
        arguments.putString("time", time);
        arguments.putString("language", language.name());
        arguments.putString("rewards", RoundRewardSerializer.serialize(rewards));
        arguments.putLong("time_start_search", timeStartSearch);
        arguments.putString("room_id", roomId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showWonResult and showLostResult rely on this animator, so it must exist before any
        // result arrives.
        resultAnimator = new ResultAnimator();
    }

    @Override
    public final void onStrokeStarted() {//Create lazy canvas
        // Adding the teammate canvas at index 0 puts it first in mCanvas's child order, so it is
        // drawn beneath the container's other children.
        teammateCanvas = new DrawAreaView(this.getActivity());
        teammateCanvas.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        mCanvas.addView(teammateCanvas, 0);

        setupOpponentCanvas();
        setupDropzone();
    }

    @Override
    public void setupView() {
        // The teammate canvas is set to display only, and sending stays disabled until the
        // presenter calls enableSend.
        updateWordsToGuess();
        teammateCanvas.disableTouch();
        mSendButton.setEnabled(false);
    }

    @Override
    public boolean restoreArguments(Bundle arguments) {
        // Rejects a null bundle or one without the word key before any field is touched.
        if (arguments == null || !arguments.containsKey(WORD_ARGUMENT)) {
            return false;
        }

        time = arguments.getString("time");
        category = arguments.getString("category");
        word = arguments.getString(WORD_ARGUMENT);
        players = (List<SyncMode.Player>) arguments.getSerializable("players");
        team = SyncMode.Team.from(arguments.getString("team"));
        userId = arguments.getString("user_id");
        language = Language.get(arguments.getString("language"));
        roundReward = RoundRewardSerializer.deSerialize(arguments.getString("rewards"));
        searchStartTime = arguments.getLong("time_start_search");
        // An absent room id becomes an empty string rather than null.
        roomId = arguments.getString("room_id", "");

        // The key can be present with a null value, so the word is checked again before the base
        // class restores its own arguments.
        return word != null && super.restoreArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for exitMatch, which asks it to finish the match.
        appComponent = ((PictionaryApplication) context.getApplicationContext()).getAppComponent();
    }

    private void setupDropzone() {
        mCanvasDropzone.setOnDragListener(new DropzoneListener());
    }

    private void setupOpponentCanvas() {
        opponentCanvas = new DrawAreaView(getActivity());
        // The opponent drawing is display only; its container's touch listener is used only to
        // start a drag.
        opponentCanvas.disableTouch();
        liveOpponentsContainer.addView(opponentCanvas);
        // Moving a finger over the opponent drawing starts dragging it
        mOpponentCanvas.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                startDragFrom(v);
            }
            // Returning true consumes every event, including ACTION_DOWN. Without that, the view
            // would not receive the later ACTION_MOVE events that start the drag.
            return true;
        });
    }

    private void startDragFrom(View v) {
        // The clip data is empty, and mOpponentCanvas is passed as the drag's local state. A drop
        // handler can read it through DragEvent.getLocalState, and the drag shadow is drawn from
        // the same view.
        v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(mOpponentCanvas), mOpponentCanvas, 0);
    }

    @Override
    public boolean hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns the input manager's result, which is true only if the keyboard was actually
        // hidden.
        return imm.hideSoftInputFromWindow(mGuessingEditText.getWindowToken(), 0);
    }

    private void updateWordsToGuess() {
        // The same word is passed for both parameters of setWordToGuess.
        mWordsToGuessContainer.setWordToGuess(word, word);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sync_guessing;
    }

    @OnTextChanged(R.id.fragment_sync_guessing_edit_text)
    protected void onTypeGuess() {
        // Every edit is forwarded as the full current text, not as a delta.
        presenter().onGuessTextChanged(mGuessingEditText.getText().toString());
    }

    @Override
    public void setWordsToGuess(String wordToGuess) {
        mWordsToGuessContainer.setText(wordToGuess);
    }

    @Override
    public void disableSend() {
        mSendButton.setEnabled(false);
    }

    @Override
    public void enableSend() {
        mSendButton.setEnabled(true);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        mGuessingEditText.setOnBackClickListener(() -> presenter().onKeyboardBackPressed());
        // The send button and the keyboard's send action both go through submitGuess.
        mSendButton.setOnClickListener(v -> submitGuess());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both canvases must already exist at this point. They are started before the presenter is
        // notified.
        teammateCanvas.startCanvas();
        opponentCanvas.startCanvas();

        presenter().onStart();
    }

    @Override
    public void onStop() {
        // Mirrors onStart: the presenter stops before the base class tears anything down.
        presenter().onStop();

        super.onStop();
    }

    final void submitGuess() {
        // The guess submitted is the normalized word held by the words-to-guess view, not the raw
        // edit-text contents.
        presenter().onGuessSubmitted(mWordsToGuessContainer.getNormalizedGuessWord());
    }

    @Override
    public void clearGuessText() {
        mGuessingEditText.setText("");
    }

    @SuppressWarnings("unused")
    @OnEditorAction(R.id.fragment_sync_guessing_edit_text)
    public boolean onEditorAction(int actionId) {
        // Only the send action submits. Returning true reports every editor action as handled, so
        // other actions get no default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitGuess();
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter().onPause();
    }

    @Override
    public void showCardDialog(String category, String word, String time, GameMode rushMode, Language language) {
        // The toolbar timer counts toward the time string parsed as a Joda DateTime, and its
        // timeout is reported to the presenter. The toolbar's own send button is hidden.
        mToolbar.setSendButtonVisible(false);
        mToolbar.setGameMode(rushMode, language);
        mToolbar.setSubtitles(getContext().getString(R.string.category) + ": ", category);
        mToolbar.startTimer(new org.joda.time.DateTime(time));
        mToolbar.setOnTimeOutListener(() -> presenter().onTimeOut());

        cardDialog = Dialogs.createCardDialog(getActivity(), category, rushMode, time, dismissListener);

        cardDialog.show();
    }

    @Override
    public void onTeammateDrawAction(String action, float x, float y, String toolName, int color, int width) {
        // The receiving canvas's current width is passed along so the render tool can scale the
        // incoming coordinates. The teammate canvas uses mCanvas, while the opponent canvas uses
        // mOpponentCanvas.
        drawAction(teammateCanvas, mCanvas.getWidth(), x, y, width, action, color, toolName);
    }

    @Override
    public void onOpponentDrawAction(String action, float x, float y, String toolName, int color, int width) {
        drawAction(opponentCanvas, mOpponentCanvas.getWidth(), x, y, width, action, color, toolName);
    }

    @Override
    public void clearTeammateDrawing() {
        teammateCanvas.clearButtonPressed();
    }

    @Override
    public void clearOpponentDrawing() {
        opponentCanvas.clearButtonPressed();
    }

    @Override
    public void redoTeammateDrawing() {
        teammateCanvas.redoButtonPressed();
    }

    @Override
    public void redoOpponentDrawing() {
        opponentCanvas.redoButtonPressed();
    }

    @Override
    public void undoTeammateDrawing() {
        teammateCanvas.undoButtonPressed();
    }

    @Override
    public void undoOpponentDrawing() {
        opponentCanvas.undoButtonPressed();
    }

    @Override
    public void showExitDialog() {
        ExitDialog dialog = Dialogs.createExitDialog(getContext());
        dialog.setOnDismissListener(dialogInterface -> getActivity().finish());
        dialog.show();
    }

    @Override
    public void showTimeUpResult(String word, Long usedTime, Long totalTime) {
        // A time-out shows the lost dialog directly, without the animated result banner used by
        // showLostResult.
        showResultDialog(Dialogs.createLostResultDialog(word, roundReward, language.name(), usedTime, totalTime));
    }

    @Override
    public void showOpponentWonResult(String word, Long usedTime, Long totalTime) {
        showResultDialog(Dialogs.createOpponentWonResultDialog(word, roundReward, language.name(), usedTime, totalTime));
    }

    @Override
    public void showWonResult(String word, RoundReward rewards, Long usedTime, Long totalTime) {
        // The banner text size is read in pixels and applied with COMPLEX_UNIT_PX, so no extra
        // density scaling occurs.
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.guesssing_result_text_size_correct));
        resultText.setText(getString(R.string.rush_game_won));
        resultText.setTextColor(ContextCompat.getColor(resultText.getContext(), R.color.green_2));
        // The dialog opens only from the animator's completion callback, after the banner has slid
        // in. This method uses its own rewards argument, while the other results use the
        // roundReward field.
        resultAnimator.showWithSlide(resultText, () -> showResultDialog(Dialogs.createWonResultDialog(word, rewards, language.name(), usedTime, totalTime)));
    }

    @Override
    public void showLostResult(String word, Long usedTime, Long totalTime) {
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.guesssing_result_text_size_incorrect));
        resultText.setText(R.string.rush_game_lost);
        resultText.setTextColor(ContextCompat.getColor(resultText.getContext(), R.color.red_2));
        resultAnimator.showWithSlide(resultText, () -> showResultDialog(Dialogs.createLostResultDialog(word, roundReward, language.name(), usedTime, totalTime)));
    }

    private void showResultDialog(GuessingResultDialogFragment resultDialogFragment) {
        // The dialog targets this fragment, and its dismissal runs resultListener, which finishes
        // the activity.
        resultDialogFragment.setTargetFragment(this,0);
        resultDialogFragment.setDismissListener(resultListener);
        resultDialogFragment.show(getFragmentManager(), null);

        // Both drawings are cached every time any result dialog is shown.
        logDrawings();
    }

    private void logDrawings() {
        final BitmapCache bitmapCache = new BitmapCache(getContext());

        // The fixed keys mean each round overwrites the previous round's cached images.
        bitmapCache.put("teammate_drawing", getScaledBitmap(teammateCanvas));
        bitmapCache.put("opponent_drawing", getScaledBitmap(opponentCanvas));
    }

    private Bitmap getScaledBitmap(DrawAreaView drawArea) {
        int size = getResources().getDimensionPixelSize(R.dimen.size_100dp);
        // Both sides use one dimension, so the bitmap becomes square whatever the canvas's aspect
        // ratio. Passing false for the filter skips bilinear filtering.
        return Bitmap.createScaledBitmap(drawArea.getBitmap(), size, size, false);
    }

    @Override
    public void setGuessedWord(String guessedWord) {
        mGuessedWord.setText(guessedWord);
    }

    @Override
    public void exitMatch() {
        // The finish callback is empty, and the activity closes immediately without waiting for
        // the match to finish.
        appComponent.finishMatch(() -> { });
        getActivity().finish();
    }

    /**
     * Replays one remote touch event. BEGIN builds a fresh render tool for the stroke, MOVE
     * extends the current stroke, and END closes it; any other action string is ignored.
     */
    private void drawAction(DrawAreaView canvas, int canvasWidth , float x, float y, int strokeWidth, String touch, int color, String tool) {
        ScaledPoint point = new ScaledPoint(x, y);
        switch (touch) {
            case "BEGIN":
                RenderTool RenderTool = renderToolFactory.create(tool);
                RenderTool.setColor(color);
                RenderTool.setCanvasSize(canvasWidth);
                // The stroke width arrives scaled by 10000
                strokeConfigurator.applyStrokeWidth(RenderTool, strokeWidth / 10000.0F);
                canvas.drawBeginAction(point, RenderTool);
                break;
            case "END":
                canvas.drawEndAction();
                break;
            case "MOVE":
                canvas.drawMoveAction(point);
                break;
        }
    }
}
