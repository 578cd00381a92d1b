/*
 * Runs the drawer's screen in a real-time drawing match. newInstance packs the card, the opponent,
 * the tools and the match settings into the arguments. restoreArguments unpacks them, and
 * createPresenter passes them to a RealTimeDrawingPresenter. setupView builds a DrawAreaView whose
 * touch, undo, clear and first-stroke callbacks go to the presenter and switch the toolbar buttons
 * on or off. The presenter calls back through the view methods to set tools, colors, strokes, the
 * timer, dialogs and results, and the lifecycle methods forward to it. The stroke and strokes
 * fields keep what the presenter last set so the width selector can show it when opened.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabenex.gamescommon.OpponentLevel;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.Dialogs;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.core.ScaledPoint;
import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.player.repository.PlayerRepository;
import com.drabenex.pictionary.dialog.YesNoDialog;
import com.drabenex.pictionary.fragment.BaseFragment;
import com.drabenex.pictionary.fragment.guessing.animation.ResultAnimator;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultDialogFragment;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundRewardSerializer;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.di.AppComponent;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.sync_mode.SyncMode;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLayerView;
import com.drabenex.pictionary.ui.feed.ResumedStateProvider;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.utils.TooltipHelper;
import com.drabenex.pictionary.view.AutoResizeTextView;
import com.drabenex.pictionary.view.DismissViewGroup;
import com.drabenex.pictionary.view.DrawingToolBarView;
import com.drabenex.pictionary.view.DrawingToolView;
import com.drabenex.pictionary.view.GameToolbar;
import com.drabenex.pictionary.view.GuesserWordView;
import com.drabenex.pictionary.view.SelectableColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthButton;
import com.drabenex.pictionary.view.StrokeWidthSelectorView;
import com.drabenex.pictionary.view.listener.PointerListener;

import java.io.Serializable;
import java.util.List;

public class RealTimeDrawingFragment extends BaseFragment<RealTimeDrawingPresenter> implements DrawAreaView.GestureCallback, SyncModeContract.SyncModeView, ResumedStateProvider {

    /**
     * Bundle keys written by newInstance and read back by restoreArguments; a key changed in one
     * place must be changed in the other.
     */
    private final static String ARG_TIME = "time";
    private static final String ARG_MATCH = "match";
    private static final String USER_ID = "user_id";
    private static final String ARG_LANGUAGE = "language";
    private static final String ARG_ROUND_REWARD = "rewards";
    private static final String ARG_TEAM = "team";
    private static final String ARG_PLAYERS = "players";
    private static final String ARG_TIME_START_SEARCH = "time_start_search";
    private static final String ARG_ROOM_ID = "room_id";

    @BindView(R.id.root_view)
    protected DismissViewGroup root;

    @BindView(R.id.canvas_background)
    protected ViewGroup mCanvas;

    @BindView(R.id.fragment_drawing_clear)
    View mClear;
    @BindView(R.id.fragment_drawing_undo)
    View mUndo;
    @BindView(R.id.fragment_drawing_redo)
    View mRedo;
    @BindView(R.id.fragment_drawing_brushes_scroll)
    protected ViewGroup mScroll;
    @BindView(R.id.toolbar)
    protected GameToolbar mToolbar;

    @BindView(R.id.guesser_word)
    protected GuesserWordView guesserWordView;

    @BindView(R.id.fragment_drawing_tutorial)
    protected LinearLayout mTutorialView;
    @BindView(R.id.fragment_drawing_palette)
    protected SelectableColorBoardView mColorBoardView;
    @BindView(R.id.fragment_drawing_toolkit_layout)
    protected LinearLayout mToolkitLayout;

    @BindView(R.id.zoom_layer_view)
    protected ZoomLayerView zoomLayerView;
    @BindView(R.id.fragment_drawing_zoom_placeholder)
    protected ImageView zoomPlaceholder;

    @BindView(R.id.fragment_drawing_placeholder)
    protected LinearLayout emptyDrawingMessage;

    @BindView(R.id.fragment_drawing_current_stroke_width)
    protected StrokeWidthButton currentStrokeWidth;
    @BindView(R.id.fragment_drawing_brushes_layout)
    protected DrawingToolBarView drawingToolBar;
    /**
     * Last stroke set by setStroke, so showStrokeSelector can mark it as selected; null until the
     * presenter first calls setStroke.
     */
    private Stroke stroke;
    private List<SyncMode.Player> players;
    private SyncMode.Team team;
    /**
     * Widths offered by the selector, as last given through setStrokes.
     */
    private List<Stroke> strokes;
    @BindView(R.id.section_stroke_width_undo_clear)
    protected LinearLayout sectionStrokeWidthUndoClear;
    @BindView(R.id.stroke_width_selector)
    protected StrokeWidthSelectorView strokeWidthSelectorView;

    @BindView(R.id.fragment_drawing_result_text)
    protected AutoResizeTextView resultText;

    /**
     * Built in code by createDrawArea instead of bound from the layout, so it is null until
     * setupView has run.
     */
    protected DrawAreaView drawArea;

    private ResultAnimator resultAnimator;

    private String wordToDraw;

    private String categoryName;
    private String time;
    private AppComponent appComponent;

    /**
     * Visibility given to the zoom placeholder when the empty-drawing message is shown; only set
     * here, to INVISIBLE.
     */
    private int placeholderVisibility = View.INVISIBLE;

    /**
     * Tracks whether the width selector is open, so toggleStrokeSelector knows which way to
     * switch.
     */
    private boolean strokeSelectorVisible;
    /**
     * Closing any result dialog ends the match screen. The null check covers a dialog closed after
     * the fragment has left its activity.
     */
    private GuessingResultDialogFragment.DismissListener resultListener = () -> {
        if (getActivity() != null) {
            getActivity().finish();
        }
    };
    private String userId;
    Language language;
    RoundReward roundReward;
    private long timeStartSearch;
    private GameMatchDrawDto matchDraw;
    private String roomId;

    /**
     * When the card dialog closes, the presenter is told so it can move on from the card screen.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            presenter.onCardDialogDismissed();
        }
    };

    protected YesNoDialog clearDialog;
    private SyncModeCardDialog cardDialog;
    /**
     * Assigned only in createPresenter; every direct use of this field needs that call to have run
     * first.
     */
    private RealTimeDrawingPresenter presenter;

    /**
     * Runs when a width button in the selector is tapped. The selector is hidden first in every
     * case. A button whose current state is 2 only closes the selector; any other state sends its
     * stroke to the presenter and plays the click sound.
     */
    private View.OnClickListener selectorClickListener = view -> {
        hideStrokeSelector();
        StrokeWidthButton button = (StrokeWidthButton) view;
        if (button.getCurrentState() != 2) {
            Stroke selectedStroke = button.getStroke();
            getCurrentPresenter().onStrokeSelected(selectedStroke);
            SoundPlayer.playSound(R.raw.cell_click);
        }
    };

    /**
     * Builds the match data here rather than in the caller. The team is stored as its toString
     * text and read back with SyncMode.Team.from, so the two must round-trip. players is cast to
     * Serializable, which throws ClassCastException if the list type is not serializable. The
     * reward is kept as the string RoundRewardSerializer makes.
     */
    public static RealTimeDrawingFragment newInstance(String word,
                                                      String userId,
                                                      String categoryName,
                                                      String time,
                                                      SyncMode.Team team,
                                                      ToolBoardDto toolDto,
                                                      List<SyncMode.Player> players,
                                                      Language language,
                                                      RoundReward roundReward,
                                                      long timeStartSearch,
                                                      String roomId) {

        GameMatchDrawDto matchDraw = new GameMatchDrawDto();

        CardDto card = new CardDto(language.name(), categoryName, word);
        matchDraw.setCard(card);
        // The opponent may be null when no teammate is found; see createOpponent.
        matchDraw.setOpponent(createOpponent(players, userId, team.toString()));
        matchDraw.setToolBoard(toolDto);
        matchDraw.setLanguageCode(language.name());

        RealTimeDrawingFragment fragment = new RealTimeDrawingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MATCH, matchDraw);
        bundle.putString(USER_ID, userId);
        bundle.putString(ARG_TIME, time);
        bundle.putSerializable(ARG_PLAYERS, (Serializable) players);
        bundle.putString(ARG_TEAM, team.toString());
        bundle.putString(ARG_LANGUAGE, language.name());
        bundle.putString(ARG_ROUND_REWARD, RoundRewardSerializer.serialize(roundReward));
        bundle.putLong(ARG_TIME_START_SEARCH, timeStartSearch);
        bundle.putString(ARG_ROOM_ID, roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultAnimator = new ResultAnimator();
    }

    /**
     * Returns true only when a match was passed, its card has a word and the base class also
     * restores. For example, with a match whose word is null the result is false, and
     * super.restoreArguments is not called because the check short-circuits. A missing room id
     * becomes the empty string instead of null.
     */
    @Override
    public boolean restoreArguments(Bundle arguments) {
        boolean passedArguments = (arguments != null && arguments.containsKey(ARG_MATCH));
        if (passedArguments) {
            time = arguments.getString(ARG_TIME);
            matchDraw = (GameMatchDrawDto) arguments.getSerializable(ARG_MATCH);
            categoryName = matchDraw.getCard().getCategoryName();
            wordToDraw = matchDraw.getCard().getWordToDraw();
            players = (List<SyncMode.Player>) arguments.getSerializable(ARG_PLAYERS);
            team = SyncMode.Team.from(arguments.getString(ARG_TEAM));
            userId = arguments.getString(USER_ID);
            language = Language.get(arguments.getString(ARG_LANGUAGE));
            roundReward = RoundRewardSerializer.deSerialize(arguments.getString(ARG_ROUND_REWARD));
            timeStartSearch = arguments.getLong(ARG_TIME_START_SEARCH);
            roomId = arguments.getString(ARG_ROOM_ID, "");
            // Same as wordToDraw != null && super.restoreArguments(arguments).
            passedArguments = !(wordToDraw == null || !super.restoreArguments(arguments));
        }
        return passedArguments;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for exitMatch, which needs it to close the match after the activity may be going
        // away.
        appComponent = ((PictionaryApplication) context.getApplicationContext()).getAppComponent();
    }

    @Override
    public void startTimer(String endTime) {
        // Joda parses the string as an ISO date-time and throws IllegalArgumentException if it
        // cannot.
        mToolbar.startTimer(new org.joda.time.DateTime(endTime));
    }

    /**
     * Needs an attached activity whose application is PictionaryApplication, or the cast throws.
     * The rater, repository and navigator are new objects on every call.
     */
    public RealTimeDrawingPresenter createPresenter() {
        PictionaryApplication pictionaryApplication = (PictionaryApplication) getActivity().getApplication();
        WalletFacade session = pictionaryApplication.getUserSessionManager();
        GameService2 service = pictionaryApplication.getGameService();
        presenter = new RealTimeDrawingPresenter(
                this,
                getActivity(),
                session,
                players,
                team,
                time,
                categoryName,
                wordToDraw,
                service.getClient(),
                userId,
                new RaterPreferences(getContext(), session.getUserId()),
                language,
                roundReward,
                new PlayerRepository(new AnalyticsTracker()),
                new ActivityNavigator(getActivity()),
                timeStartSearch,
                roomId,
                matchDraw,
                ResourceProvider.getInstance());
        return presenter;
    }

    /**
     * The lifecycle hooks forward to the presenter field, so createPresenter must already have
     * run.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * The canvas is started before the presenter, so any drawing the presenter triggers on start
     * finds it ready.
     */
    @Override
    public void onStart() {
        super.onStart();

        drawArea.startCanvas();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the base class, while the fragment still counts as
        // started.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void toggleStrokeSelector() {
        if (strokeSelectorVisible) {
            hideStrokeSelector();
        } else {
            showStrokeSelector();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_drawing;
    }

    @Override
    public void onViewsBound() {
    }

    /**
     * Undo, redo, send and clear all start disabled; the first-stroke callback turns send, undo
     * and clear on. Touches outside the width selector close it. createDrawArea must come before
     * setupDrawingCallbacks, which registers on drawArea.
     */
    @Override
    public void setupView() {
        mToolbar.setSendButtonVisible(true);
        mToolbar.setSubtitles(matchDraw.getCard().getCategoryName() + ": ", matchDraw.getCard().getWordToDraw());
        setUndoEnabled(false);
        setRedoEnabled(false);
        mToolbar.setSendButtonEnabled(false);
        setClearEnabled(false);

        root.setViewDismiss(strokeWidthSelectorView);
        root.setOutSideListener(view -> hideStrokeSelector());

        createDrawArea();
        createClearDialog();
        setupDrawingCallbacks();
    }


    /**
     * Inserted at index 0 so it is drawn first, beneath the other children of the canvas
     * background.
     */
    private void createDrawArea() {
        drawArea = new DrawAreaView(getActivity());
        drawArea.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        drawArea.setGestureCallback(this);
        mCanvas.addView(drawArea, 0);
    }


    @Override
    public void setupListeners() {
        // Back navigation closes the activity directly, without asking the presenter.
        mToolbar.setNavigationOnClickListener(view -> getActivity().finish());
        // The presenter gets the tool id, not the view, and answers through setDrawingTool.
        drawingToolBar.setSelectedListener((DrawingToolView toolView) -> getCurrentPresenter().onDrawingToolSelected(toolView.getDrawingTool().getId()));
    }

    /**
     * Fills the selector from the strokes and stroke fields each time it opens, so it shows the
     * latest values the presenter set. The undo and clear row is hidden while the selector is
     * open.
     */
    private void showStrokeSelector() {
        strokeWidthSelectorView.setVisibility(View.VISIBLE);
        sectionStrokeWidthUndoClear.setVisibility(View.INVISIBLE);
        strokeWidthSelectorView.setButtonsClickListener(selectorClickListener);
        strokeWidthSelectorView.setUpStrokeWidthAvailable(strokes);
        strokeWidthSelectorView.setStrokeSelected(stroke);
        strokeSelectorVisible = true;
    }

    final void hideStrokeSelector() {
        strokeWidthSelectorView.setVisibility(View.INVISIBLE);
        sectionStrokeWidthUndoClear.setVisibility(View.VISIBLE);
        strokeSelectorVisible = false;
    }

    /**
     * Clearing runs only after the player confirms in this dialog; the clear button just shows it.
     */
    private void createClearDialog() {
        clearDialog = new YesNoDialog.Builder(getContext())
                .setMessage(R.string.sure_clear_canvas)
                .setImage(R.drawable.gameplay_erase_popup)
                .setYesListener(view -> onClearAction())
                .build();
    }

    @OnClick(R.id.fragment_drawing_undo)
    protected void undo() {
        onUndoAction();
        SoundPlayer.playSound(R.raw.sfx_back);
    }

    @OnClick(R.id.fragment_drawing_redo)
    protected void redo() {
        onRedoAction();
        SoundPlayer.playSound(R.raw.sfx_back);
    }

    @OnClick(R.id.fragment_drawing_clear)
    protected void clear() {
        clearDialog.show();
    }

    /**
     * Links canvas events to the buttons and the presenter. Redo is enabled on the first undo.
     * Emptying the canvas by undo leaves redo on so the strokes can come back, while a clear also
     * turns redo off.
     */
    protected void setupDrawingCallbacks() {
        drawArea.setUndoCallback(new DrawAreaView.UndoCallback() {
            @Override
            public void onFirstUndo() {
                setRedoEnabled(true);
            }

            @Override
            public void onClear() {
                getCurrentPresenter().onCanvasCleared();
                mToolbar.setSendButtonEnabled(false);
                setUndoEnabled(false);
                setClearEnabled(false);
            }
        });

        drawArea.setClearCallback(() -> {
            getCurrentPresenter().onCanvasCleared();
            mToolbar.setSendButtonEnabled(false);
            setUndoEnabled(false);
            setRedoEnabled(false);
            setClearEnabled(false);
        });
        drawArea.setFirstStrokeCallback(() -> {
            getCurrentPresenter().onFirstStroke();
            hideEmptyDrawingMessage();
            mToolbar.setSendButtonEnabled(true);
            setUndoEnabled(true);
            setClearEnabled(true);
        });
        // Each pointer listener ends the stroke in onReset through onStrokeEnded.
        drawArea.setOnDrawingTouchCallback(new PointerListener() {
            @Override
            public void onPointerDown(ScaledPoint point) {}

            @Override
            public void onPointerMove(ScaledPoint point) {}

            @Override
            public void onReset () {
                getCurrentPresenter().onStrokeEnded();
            }
        });
        // Sends each touch to the presenter tagged BEGIN, MOVE or END with its scaled coordinates.
        // END carries 0, 0 because a reset has no point. For example, one stroke sends BEGIN once,
        // MOVE for each move and END once.
        drawArea.setOnDrawingTouchCallback(new PointerListener(){

            @Override
            public void onPointerDown(ScaledPoint point) {
                presenter.onDrawingTouch(point.x, point.y, "BEGIN", drawArea);
            }

            @Override
            public void onReset() {
                // The END event is sent before onStrokeEnded, so the presenter sees the stroke
                // close before the end handling runs.
                presenter.onDrawingTouch(0, 0, "END", drawArea);
                getCurrentPresenter().onStrokeEnded();
            }

            @Override
            public void onPointerMove(ScaledPoint point) {
                presenter.onDrawingTouch(point.x, point.y, "MOVE", drawArea);
            }
        });
    }

    @OnClick(R.id.fragment_drawing_current_stroke_width)
    public void onStrokeSelectorClicked() {
        getCurrentPresenter().onStrokeSelectorClicked();
    }

    public void setClearEnabled(boolean clearEnabled) {
        mClear.setEnabled(clearEnabled);
    }

    /**
     * The canvas is cleared before the presenter is told; the clear callback then disables the
     * buttons.
     */
    protected void onClearAction() {
        drawArea.clearButtonPressed();
        SoundPlayer.playSound(R.raw.sfx_report);
        presenter.onClearPressed();
    }

    /**
     * Redo and undo act on the canvas first, then report to the presenter; their button states
     * come back through the undo callback.
     */
    protected void onRedoAction() {
        drawArea.redoButtonPressed();
        presenter.onRedoPressed();
    }

    protected void onUndoAction() {
        drawArea.undoButtonPressed();
        presenter.onUndoPressed();
    }

    public void setUndoEnabled(boolean undoEnabled) {
        mUndo.setEnabled(undoEnabled);
    }

    public void setRedoEnabled(boolean redoEnabled) {
        mRedo.setEnabled(redoEnabled);
    }

    /**
     * The dialog keeps dismissListener, so closing it reaches presenter.onCardDialogDismissed. The
     * language argument is not passed to the dialog.
     */
    @Override
    public void showCardDialog(String opponentName, String avatar, String category, OpponentLevel opponentLevel, Language language) {
        cardDialog = Dialogs.createCardDialog(getActivity(), opponentName, avatar, opponentLevel, category, dismissListener);
        cardDialog.show();
    }

    @Override
    public void setGuesserWord(String word) {
        guesserWordView.setWord(word);
    }

    @Override
    public void showDismissDialog() {
        // Closing this dialog, however it is closed, ends the activity.
        SyncModeDismissDialog dialog = Dialogs.createDismissDialog(getContext());
        dialog.setOnDismissListener(dialogInterface -> getActivity().finish());
        dialog.show();
    }

    @Override
    public void showEmptyDrawingMessage() {
        emptyDrawingMessage.setVisibility(View.VISIBLE);
        zoomPlaceholder.setVisibility(placeholderVisibility);
    }

    /**
     * Styles the result text as a win, slides it in, and only when the animation ends opens the
     * result dialog built from the given word and reward.
     */
    @Override
    public void showWonResult(String word, RoundReward roundReward, Long bonusTime, Long drawingTime) {
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.guesssing_result_text_size_correct));
        resultText.setText(getString(R.string.good_job));
        resultText.setTextColor(ContextCompat.getColor(resultText.getContext(), R.color.green_2));
        resultAnimator.showWithSlide(resultText, () -> showResultDialog(Dialogs.createWonResultDialog(word, roundReward, language.name(), bonusTime, drawingTime)));
    }

    @Override
    public void showLostResult(String opponentName, Long bonusTime, Long drawingTime) {
        // Same flow as a win with the lost size, text and color. The dialog uses the roundReward
        // field restored from the arguments.
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.guesssing_result_text_size_incorrect));
        resultText.setText(R.string.rush_game_lost);
        resultText.setTextColor(ContextCompat.getColor(resultText.getContext(), R.color.red_2));
        resultAnimator.showWithSlide(resultText, () -> showResultDialog(Dialogs.createLostResultDialog(opponentName, roundReward, language.name(), bonusTime, drawingTime)));
    }

    /**
     * Time-up and opponent-won skip the slide animation and open their dialog at once.
     */
    @Override
    public void showTimeUpResult(String word, Long bonusTime, Long drawingTime) {
        showResultDialog(Dialogs.createLostResultDialog(word, roundReward,language.name(), bonusTime, drawingTime));
    }

    @Override
    public void showOpponentWonResult(String opponentName, Long bonusTime, Long drawingTime) {
        showResultDialog(Dialogs.createOpponentWonResultDialog(opponentName, roundReward,language.name(), bonusTime, drawingTime));
    }

    /**
     * The target fragment lets the dialog reach this fragment; resultListener finishes the
     * activity when it closes.
     */
    private void showResultDialog(GuessingResultDialogFragment dialog) {
        dialog.setTargetFragment(this, 0);
        dialog.setDismissListener(resultListener);
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public boolean isActiveFragment() {
        // The presenter can ask this to avoid changing the UI while the fragment is not resumed.
        return isResumed();
    }

    /**
     * The zoom gesture goes to the presenter, which answers through setZoomScale to move the
     * indicator.
     */
    @Override
    public void zoomProgress(float scaleFactor) {
        getCurrentPresenter().onZoomProgress(scaleFactor);
    }

    @Override
    public void setZoomScale(float scale) {
        zoomLayerView.setZoomProgress(scale);
    }

    @Override
    public void zoomStarted() {
        zoomLayerView.showIndicator();
    }

    @Override
    public void zoomEnded() {
        zoomLayerView.hideIndicatorAfterDelay();
    }

    @Override
    public void panUsed() {
        getCurrentPresenter().onPanUsed();
    }

    @Override
    public void exitMatch() {
        // The finish callback is empty, so the activity closes without waiting for the match to
        // finish.
        appComponent.finishMatch(() -> {});
        getActivity().finish();
    }

    @Override
    public void showTools(List<ToolDescriptor> tools) {
        drawingToolBar.setTools(tools);
    }

    @Override
    public void setDrawingTool(ToolDescriptor drawingTool) {
        drawingToolBar.setSelectedTool(drawingTool);
        drawArea.updateDrawingTool(drawingTool);
    }

    /**
     * The palette becomes visible only once colors arrive. A tapped slot goes to the presenter,
     * which answers through setColor.
     */
    @Override
    public void setColors(List<ColorSlot> availableColors) {
        mColorBoardView.setVisibility(View.VISIBLE);
        mColorBoardView.setSlotList(availableColors);
        mColorBoardView.setColorChangedListener(colorSlot -> {
            getCurrentPresenter().onColorSelected(colorSlot);
            SoundPlayer.playSound(R.raw.cell_click);
        });
    }

    @Override
    public void setColor(ColorSlot colorSlot) {
        // Marks the slot on the palette and sets the canvas color, so both stay in step.
        mColorBoardView.setColorSelected(colorSlot);
        drawArea.updateColor(colorSlot);
    }

    /**
     * Only stored; the selector reads this list the next time it opens.
     */
    @Override
    public void setStrokes(List<Stroke> strokes) {
        this.strokes = strokes;
    }

    /**
     * Stores the stroke for the selector, shows it on the width button and applies it to the
     * canvas.
     */
    @Override
    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
        currentStrokeWidth.setStroke(stroke);
        currentStrokeWidth.setNormal();
        drawArea.updateStroke(stroke);
    }

    @Override
    public void showLockedToolTip(int position) {
        // The position is used as a tool id to find the tool's view for the tooltip.
        TooltipHelper.show(drawingToolBar.findViewForToolId(position), R.string.tooltip_draw_locktool);
    }

    public void hideEmptyDrawingMessage() {
        emptyDrawingMessage.setVisibility(View.INVISIBLE);
        zoomPlaceholder.setVisibility(View.INVISIBLE);
    }

    /**
     * Picks the first player on the caller's team whose id differs from the caller's; the team is
     * compared by its toString text. For example, with players id "7" and id "9" both on RED,
     * current user "7" on RED gives an opponent with id 9. Returns null if no player matches.
     * Long.valueOf throws NumberFormatException for an id that is not a number.
     */
    private static OpponentDto createOpponent(List<SyncMode.Player> players, String currentUserId, String currentUserTeam) {
        for (SyncMode.Player player : players) {
            if (player.team.equals(currentUserTeam) && !player.id.equals(currentUserId)) {
                OpponentDto opponent = new OpponentDto(Long.valueOf(player.id), "", player.name);
                return opponent;
            }
        }

        return null;
    }
}
