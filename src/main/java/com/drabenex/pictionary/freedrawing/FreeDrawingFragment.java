/*
 * Hosts a drawing canvas with tool, color and stroke-width controls. User actions go to a
 * FreeDrawingPresenter, and the fragment renders what the presenter sends back through the
 * DrawingContract.DrawingView methods. The presenter is created in onCreate. Views are bound and
 * wired in onCreateView, where the DrawAreaView is built in code and inserted beneath the other
 * canvas children. Canvas callbacks keep the send, undo, redo and clear buttons in step with
 * whether any stroke exists. A non-null matchId selects match mode: the title shows the word and
 * sending asks for a yes/no confirmation, while otherwise the player types a word in a
 * WordInputDialog.
 */
package com.drabenex.pictionary.freedrawing;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.DefaultVideoAdController;
import com.drabenex.pictionary.ads.NoOpVideoAdController;
import com.drabenex.pictionary.ads.RewardedVideoAdLoader;
import com.drabenex.pictionary.ads.VideoAdController;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.core.ScaledPoint;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.db.NegatedIdDrawingRepository;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.dialog.YesNoDialog;
import com.drabenex.pictionary.fragment.drawing.DrawingContract;
import com.drabenex.pictionary.freetool.FreeToolReward;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.drabenex.match.VideoRewardConfiguration;
import com.drabenex.pictionary.preferences.DrawingToolsStateStorage;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.ui.backpress.BackPressHandler;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLayerView;
import com.drabenex.pictionary.utils.MessageHelper;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.utils.TooltipHelper;
import com.drabenex.pictionary.view.DismissViewGroup;
import com.drabenex.pictionary.view.DrawingToolBarView;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.pictionary.view.SelectableColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthButton;
import com.drabenex.pictionary.view.StrokeWidthSelectorView;
import com.drabenex.pictionary.view.listener.PointerListener;

import java.util.ArrayList;
import java.util.List;

public class FreeDrawingFragment extends Fragment implements DrawAreaView.GestureCallback, DrawingContract.DrawingView, BackPressHandler {

    /**
     * The same tag is used to show the word dialog and to look it up, so an instance already in
     * the fragment manager is reused.
     */
    private static final String WORD_INPUT_DIALOG_TAG = "WordInputDialog";
    private static final String FREE_DRAWING_SENT_DIALOG_TAG = "FreeDrawingSentDialogFragment";
    /**
     * Bundle keys for the three caller-set values that onSaveInstanceState writes and onCreate
     * reads back.
     */
    private static final String STATE_MATCH_ID = "state_match_id";
    private static final String STATE_WORD = "state_word";
    private static final String STATE_ROUND_ID = "state_round_id";

    /**
     * Created in code by createDrawArea rather than bound, so it is null until setUpViews has run.
     */
    protected DrawAreaView drawArea;

    /**
     * Both dialogs are rebuilt by createDialogs each time the view is created.
     */
    protected YesNoDialog sendDialog;
    protected YesNoDialog clearDialog;

    private Unbinder unbinder;
    /**
     * Created once in onCreate and told about every lifecycle step and user action that this
     * fragment forwards.
     */
    private DrawingContract.DrawingActions presenter;

    /**
     * Set by showStrokes and handed to the stroke selector each time it opens. It is null until
     * showStrokes is called.
     */
    private List<Stroke> availableStrokes;
    /**
     * Starts as SMALL and changes only in showStroke. showStrokeSelector marks this stroke as
     * selected.
     */
    private Stroke selectedStroke = Stroke.SMALL;
    /**
     * Read by toggleStrokeSelector. Only showStrokeSelector and hideStrokeSelector change it, so
     * it matches the selector's visibility.
     */
    private boolean strokeSelectorOpen;
    /**
     * Set only through setCategory and passed unchanged to presenter.sendDrawing. It stays null if
     * the caller never sets it.
     */
    private String category;
    /**
     * Stays INVISIBLE until enableZoom records VISIBLE. showEmptyCanvasHint applies whichever
     * value is stored.
     */
    private int zoomPlaceholderVisibility = View.INVISIBLE;
    /**
     * Assigned in createDialogs and again in onViewCreated. showLoading and hideLoading use
     * whichever instance was assigned last.
     */
    private ProgressDialog loadingDialog;
    /**
     * A non-null matchId means the drawing belongs to a match. It decides the toolbar title,
     * whether sendDialog exists, and which branch confirmSend takes.
     */
    private String matchId;
    /**
     * Shown as the toolbar title in a match and sent when the send dialog's Yes is tapped.
     */
    private String word;
    /**
     * Used only for analytics and the sent dialog. It is never used in the match or mode checks.
     */
    private String roundId;

    @BindView(R.id.canvas_background)
    protected ViewGroup canvas;

    @BindView(R.id.fragment_drawing_redo)
    protected View redoButton;
    @BindView(R.id.fragment_drawing_undo)
    protected View undoButton;

    @BindView(R.id.fragment_drawing_clear)
    protected View clearCanvasButton;

    @BindView(R.id.root_view)
    protected DismissViewGroup root;

    @BindView(R.id.fragment_drawing_palette)
    protected SelectableColorBoardView colorBoardView;

    @BindView(R.id.fragment_drawing_brushes_layout)
    protected DrawingToolBarView drawingToolBar;

    @BindView(R.id.zoom_layer_view)
    protected ZoomLayerView zoomLayerView;

    @BindView(R.id.fragment_drawing_placeholder)
    protected LinearLayout emptyDrawingMessage;

    @BindView(R.id.fragment_drawing_zoom_placeholder)
    protected ImageView zoomPlaceholder;

    @BindView(R.id.fragment_drawing_current_stroke_width)
    protected StrokeWidthButton currentStrokeWidth;

    @BindView(R.id.stroke_width_selector)
    protected StrokeWidthSelectorView strokeWidthSelectorView;

    @BindView(R.id.toolbar)
    protected FreeDrawingToolbar toolbar;

    @BindView(R.id.section_stroke_width_undo_clear)
    protected LinearLayout sectionStrokeWidthUndoClear;

    /**
     * State is restored before createPresenter runs because createPresenter passes roundId and
     * matchId to the analytics tracker by value. Restoring afterwards would leave the tracker with
     * nulls after recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            matchId = savedInstanceState.getString(STATE_MATCH_ID);
            word = savedInstanceState.getString(STATE_WORD);
            roundId = savedInstanceState.getString(STATE_ROUND_ID);
        }
        presenter = createPresenter();
    }

    /**
     * Saves the caller-set values so that onCreate can restore them when the fragment is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_MATCH_ID, matchId);
        outState.putString(STATE_WORD, word);
        outState.putString(STATE_ROUND_ID, roundId);
    }

    /**
     * Adds the view at index 0, so it is drawn beneath any other children of canvas. Gestures on
     * it are reported back to this fragment through GestureCallback.
     */
    private void createDrawArea() {
        drawArea = new DrawAreaView(getActivity());
        ViewGroup.LayoutParams drawAreaParameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        drawArea.setLayoutParams(drawAreaParameters);
        drawArea.setGestureCallback(this);
        canvas.addView(drawArea, 0);
    }

    /**
     * Starts with undo, redo, clear and send all disabled because the new canvas is empty, and the
     * first-stroke callback enables them. createDrawArea must run before setUpDrawAreaCallbacks,
     * which registers on drawArea. createDialogs needs matchId to be known already.
     */
    public void setUpViews() {
        setUndoEnabled(false);
        setRedoEnabled(false);
        toolbar.setSendButtonEnabled(false);

        if (matchId != null) { //In Match
            toolbar.setTitleText(word);
        }

        setClearEnabled(false);
        // The outside listener closes the selector through hideStrokeSelector, which also brings
        // back the stroke/undo/clear section.
        root.setViewDismiss(strokeWidthSelectorView);
        root.setOutSideListener(view -> hideStrokeSelector());
        createDrawArea();
        createDialogs();
        setUpDrawAreaCallbacks();
        setUpToolbarListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_drawing, container, false);
        unbinder = ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    /**
     * Unbinding nulls the bound view fields. drawArea and the dialogs keep their references until
     * the next onCreateView replaces them.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        presenter.onDestroyView();
        super.onDestroyView();
    }

    public static FreeDrawingFragment newInstance() {
        return new FreeDrawingFragment();
    }

    /**
     * UndoCallback.onClear disables send, undo and clear but leaves redo as it was. The clear
     * callback disables redo as well. Both paths tell the presenter through onClear. The
     * first-stroke callback hides the empty-canvas hint and re-enables send, undo and clear. The
     * pointer listener is registered with empty bodies.
     */
    protected void setUpDrawAreaCallbacks() {
        drawArea.setUndoCallback(new DrawAreaView.UndoCallback() {
            @Override
            public void onClear() {
                presenter.onClear();
                toolbar.setSendButtonEnabled(false);
                setUndoEnabled(false);
                setClearEnabled(false);
            }

            @Override
            public void onFirstUndo() {
                setRedoEnabled(true);
            }
        });

        drawArea.setClearCallback(() -> {
            presenter.onClear();
            toolbar.setSendButtonEnabled(false);
            setUndoEnabled(false);
            setRedoEnabled(false);
            setClearEnabled(false);
        });

        drawArea.setFirstStrokeCallback(() -> {
            hideEmptyCanvasHint();
            toolbar.setSendButtonEnabled(true);
            setUndoEnabled(true);
            setClearEnabled(true);
        });

        drawArea.setOnDrawingTouchCallback(new PointerListener() {
            @Override
            public void onPointerDown(ScaledPoint position) {
            }

            @Override
            public void onPointerMove(ScaledPoint position) {
            }

            @Override
            public void onReset() {
            }
        });
    }

    @Override
    public void showZoomLayer(ZoomLayerView.ZoomLevel level) {
        zoomLayerView.setZoomLevel(level);
    }

    @Override
    public void setMaxZoom(float maxZoomValue) {
        drawArea.setMaxZoomLevel(maxZoomValue);
    }

    /**
     * Records the placeholder visibility before enabling zoom on drawArea.
     */
    @Override
    public void enableZoom() {
        // This only records that the zoom placeholder should be shown by the next showEmptyCanvasHint
        // and turns zoom on. Nothing becomes visible here.
        zoomPlaceholderVisibility = View.VISIBLE;
        drawArea.enableZoom();
    }

    /**
     * INVISIBLE, unlike GONE, keeps the views' space in the layout, so hiding the hint does not
     * move other views.
     */
    @Override
    public void hideEmptyCanvasHint() {
        emptyDrawingMessage.setVisibility(View.INVISIBLE);
        zoomPlaceholder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyCanvasHint() {
        emptyDrawingMessage.setVisibility(View.VISIBLE);
        zoomPlaceholder.setVisibility(zoomPlaceholderVisibility);
    }

    /**
     * Anchors the locked-tool tooltip on the tool bar view that matches toolId.
     */
    @Override
    public void showLockedToolTooltip(int toolId) {
        TooltipHelper.showTooltip(drawingToolBar.findViewForToolId(toolId), R.string.tooltip_draw_locktool);
    }

    /**
     * Rebuilt on every view creation against the current context. The clear dialog's Yes goes
     * through clearCanvas, which also plays the clear sound.
     */
    private void createDialogs() {
        clearDialog = new YesNoDialog.Builder(getContext()).setMessage(R.string.sure_clear_canvas)
                .setImage(R.drawable.gameplay_erase_popup)
                .setYesListener((__) -> clearCanvas()).build();

        // The send confirmation exists only in a match. Outside a match sendDialog stays null, and
        // confirmSend never uses it.
        if (matchId != null) { //In Match
            // The lambda reads the word field when Yes is tapped, not when the dialog is built, so
            // a later setWord still applies.
            sendDialog = new YesNoDialog.Builder(getContext()).setMessage(R.string.sure_send_drawing)
                    .setImage(R.drawable.img_tutorial_pencil)
                    .setYesListener((__) -> sendDrawing(word)).build();
        }

        loadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * Navigation and send clicks go only to the presenter. Tool picks are tracked first and then
     * passed to the presenter as the tool id.
     */
    public void setUpToolbarListeners() {
        toolbar.setNavigationOnClickListener((__) -> presenter.onNavigateBack());
        toolbar.setSendButtonClickListener((__) -> presenter.onSendClicked());
        drawingToolBar.setSelectedListener(__ -> {
            trackToolSelected(__.getDrawingTool());
            presenter.onToolSelected(__.getDrawingTool().getId());
        });
    }

    /**
     * The word arrives as a parameter because it comes from two places: the word field in a match,
     * or the word typed into WordInputDialog. The canvas snapshot from getDrawing, the category
     * and the matchId go with it. The sound plays as soon as presenter.sendDrawing returns.
     */
    private void sendDrawing(String word) {
        presenter.sendDrawing(getDrawing(), word, category, matchId);
        SoundPlayer.playSound(R.raw.sfx_correcto);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Match drawings get the yes/no confirmation. Free drawings open the word input instead,
     * because they have no preset word.
     */
    @Override
    public void confirmSend() {
        if (matchId != null) {
            sendDialog.show();
        } else {
            showWordInputDialog();
        }
    }

    /**
     * A listener is set and the dialog shown only when it is not yet added, so a repeated call
     * does not stack a second copy. onDrawingFailed sends the drawing with the given word, and
     * onDrawingSent only records a back event in analytics.
     */
    private void showWordInputDialog() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        WordInputDialog dialogFragment = findWordInputDialog(fragmentManager);

        if (!dialogFragment.isAdded()) {
            dialogFragment.setListener(new FreeDrawingResultView() {
                @Override
                public void onDrawingFailed(String word) {
                    sendDrawing(word);
                }

                @Override
                public void onDrawingSent() {
                    new AnalyticsFreeDrawingTracker(getActivity(), roundId, matchId).trackDrawingBack();
                }
            });
            dialogFragment.show(fragmentManager, WORD_INPUT_DIALOG_TAG);
        }
    }

    /**
     * Returns the fragment stored under the tag, cast to WordInputDialog, or a new unattached
     * instance. A different fragment type under that tag would throw ClassCastException.
     */
    private WordInputDialog findWordInputDialog(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(WORD_INPUT_DIALOG_TAG);
        if (fragment != null) {
            return (WordInputDialog) fragment;
        }

        return new WordInputDialog();
    }

    /**
     * Runs from onCreate, so getActivity is attached. roundId and matchId are read at this moment
     * for the analytics tracker, and values set later do not reach it. Tool state is stored under
     * the FREE_DRAW key. The fragment is passed in two constructor slots, and the guest check in
     * createAdsProvider decides which ad controller FreeToolReward gets.
     */
    public DrawingContract.DrawingActions createPresenter() {
        FragmentActivity activity = getActivity();
        PictionaryApplication application = (PictionaryApplication) activity.getApplication();
        WalletFacade wallet = application.getUserSessionManager();
        VideoRewardConfiguration rewardConfiguration = createVideoRewardConfiguration();
        return new FreeDrawingPresenter(
                this,
                activity,
                wallet,
                NegatedIdDrawingRepository.create(getContext()),
                new ActivityNavigator(activity),
                new DrawingToolsStateStorage(getContext(), "FREE_DRAW"),
                this,
                new MusicPlayer(activity, application.getGameSettings()),
                new FreeToolReward(createAdsProvider(wallet), rewardConfiguration),
                new RemoteFreeDrawingRepository(ServiceLocator.getFreeDrawingService(), wallet.getUserId()),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
                new LanguageSettings(activity),
                new AnalyticsFreeDrawingTracker(activity, roundId, matchId));
    }

    /**
     * Builds the same configuration on every call: an empty list and 0.0F.
     */
    private VideoRewardConfiguration createVideoRewardConfiguration() {
        return new VideoRewardConfiguration(new ArrayList<>(), 0.0F);
    }

    private VideoAdController createAdsProvider(WalletFacade wallet) {
        // Guests get a controller that does nothing, so rewarded video ads are only
        // set up for non-guest players.
        if (wallet.isGuest()) {
            return new NoOpVideoAdController();
        }

        return new DefaultVideoAdController(getActivity(), RewardedVideoAdLoader.getInstance(getActivity()));
    }

    @OnClick(R.id.fragment_drawing_undo)
    protected void undo() {
        undoStroke();
        SoundPlayer.playSound(R.raw.sfx_back);
    }

    /**
     * Undo and redo only forward to drawArea and play the same sound. The button states change
     * through the draw area callbacks.
     */
    @OnClick(R.id.fragment_drawing_redo)
    protected void redo() {
        redoStroke();
        SoundPlayer.playSound(R.raw.sfx_back);
    }

    /**
     * Clearing never happens on the first tap. It waits for Yes in clearDialog, which then calls
     * clearCanvas.
     */
    @OnClick(R.id.fragment_drawing_clear)
    protected void clear() {
        clearDialog.show();
    }

    @Override
    public void disableSendButton() {
        toolbar.setSendButtonEnabled(false);
    }

    @Override
    public void enableSendButton() {
        toolbar.setSendButtonEnabled(true);
    }

    @Override
    public DrawingDto getDrawing() {
        return drawArea.getDrawing();
    }

    /**
     * The render deadline is set before loadDrawing so the load runs with it.
     */
    @Override
    public void showDrawing(DrawingDto drawing) {
        drawArea.setRenderDeadline(0);
        drawArea.loadDrawing(drawing);
    }

    /**
     * presenter.onReady runs after setUpViews has created drawArea and the controls, so the
     * presenter's calls back into this view find them present.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onReady();
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * The Crashlytics breadcrumb is logged before the canvas starts. drawArea comes from
     * onCreateView, which runs before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        com.crashlytics.android.Crashlytics.log("Turn Based Draw Start Canvas");
        drawArea.startCanvas();
        presenter.onStart();
    }

    /**
     * The presenter is told before super, while the fragment is still in the started state.
     * onPause follows the same order.
     */
    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    protected void clearCanvas() {
        drawArea.clearButtonPressed();
        SoundPlayer.playSound(R.raw.sfx_report);
    }

    protected void undoStroke() {
        drawArea.undoButtonPressed();
    }

    protected void redoStroke() {
        drawArea.redoButtonPressed();
    }

    /**
     * Every tap closes the selector first. A button whose getCurrentState returns 2 is then
     * ignored. Any other tap reports the button's stroke to the presenter, tracks it and plays a
     * click sound. The local selectedStroke shadows the field, which changes only in showStroke.
     */
    private View.OnClickListener strokeClickListener = __ -> {
        hideStrokeSelector();

        StrokeWidthButton buttonClicked = (StrokeWidthButton) __;

        if (buttonClicked.getCurrentState() == 2) {
            return;
        }

        Stroke selectedStroke = buttonClicked.getStroke();
        presenter.onStrokeChanged(selectedStroke);
        trackStrokeSelected(selectedStroke);
        SoundPlayer.playSound(R.raw.cell_click);
    };

    /**
     * Only forwards to the presenter. Opening and closing are done by toggleStrokeSelector.
     */
    @OnClick(R.id.fragment_drawing_current_stroke_width_container)
    public void onStrokeSelectorClicked() {
        presenter.onStrokeSelectorClicked();
    }

    @Override
    public void showTools(List<ToolDescriptor> availableTools) {
        drawingToolBar.setTools(availableTools);
    }

    /**
     * Only stores the list. It reaches the selector the next time showStrokeSelector runs.
     */
    @Override
    public void showStrokes(List<Stroke> availableStrokes) {
        this.availableStrokes = availableStrokes;
    }

    /**
     * Makes the palette visible and replaces its listener on every call. A color pick goes to the
     * presenter first, then to analytics, and then plays a sound.
     */
    @Override
    public void showColors(List<ColorSlot> slotsInAlphaTransparentOrder) {
        colorBoardView.setVisibility(View.VISIBLE);
        colorBoardView.setSlotList(slotsInAlphaTransparentOrder);
        colorBoardView.setColorChangedListener(__ -> {
            presenter.onColorChanged(__);
            trackColorSelected(__);
            SoundPlayer.playSound(R.raw.cell_click);
        });
    }

    private void trackStrokeSelected(Stroke selectedStroke) {
        AnalyticsTracker.trackStrokeSelected(selectedStroke.getName());
    }

    private void trackColorSelected(ColorSlot colorSlot) {
        AnalyticsTracker.trackColorSelected(colorSlot.getColor());
    }

    private void trackToolSelected(ToolDescriptor toolDescriptor) {
        AnalyticsTracker.trackToolSelected(toolDescriptor.getName());
    }

    /**
     * Updates both the visible control and drawArea, so the selection shown matches what the next
     * stroke uses.
     */
    @Override
    public void showTool(ToolDescriptor drawingTool) {
        drawingToolBar.setSelectedTool(drawingTool);
        drawArea.updateDrawingTool(drawingTool);
    }

    @Override
    public void showColor(ColorSlot colorSlot) {
        colorBoardView.setColorSelected(colorSlot);
        drawArea.updateColor(colorSlot);
    }

    /**
     * Stores the stroke so a reopened selector marks it. It also resets the width button to its
     * normal look and applies the stroke to drawArea.
     */
    @Override
    public void showStroke(Stroke stroke) {
        selectedStroke = stroke;
        currentStrokeWidth.setStroke(stroke);
        currentStrokeWidth.setNormal();
        drawArea.updateStroke(stroke);
    }

    @Override
    public void toggleStrokeSelector() {
        if (strokeSelectorOpen) {
            hideStrokeSelector();
        } else {
            showStrokeSelector();
        }
    }

    /**
     * Shows the selector in place of the stroke/undo/clear section so only one of the two is
     * visible. The listener, the available strokes and the selection are pushed on every open, so
     * a strokes list changed since the last open is shown.
     */
    private void showStrokeSelector() {
        strokeWidthSelectorView.setVisibility(View.VISIBLE);
        sectionStrokeWidthUndoClear.setVisibility(View.INVISIBLE);
        strokeWidthSelectorView.setButtonsClickListener(strokeClickListener);
        strokeWidthSelectorView.setUpStrokeWidthAvailable(availableStrokes);
        strokeWidthSelectorView.setStrokeSelected(selectedStroke);
        strokeSelectorOpen = true;
    }

    private void hideStrokeSelector() {
        strokeWidthSelectorView.setVisibility(View.INVISIBLE);
        sectionStrokeWidthUndoClear.setVisibility(View.VISIBLE);
        strokeSelectorOpen = false;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showUnknownError() {
        MessageHelper.showMessage(R.string.unknown_error);
    }

    /**
     * Passes the current canvas bitmap from drawArea to the sent dialog, together with the word
     * and both ids.
     */
    @Override
    public void showSentDialog(String word) {
        FreeDrawingSentDialogFragment fragment = FreeDrawingSentDialogFragment.newInstance(word, drawArea.getBitmap(), roundId, matchId);
        fragment.show(getFragmentManager(), FREE_DRAWING_SENT_DIALOG_TAG);
    }

    public void setClearEnabled(boolean enabled) {
        clearCanvasButton.setEnabled(enabled);
    }

    public void setUndoEnabled(boolean enabled) {
        undoButton.setEnabled(enabled);
    }

    public void setRedoEnabled(boolean enabled) {
        redoButton.setEnabled(enabled);
    }

    /**
     * Returns true whenever the fragment is resumed and takes no action of its own here.
     */
    @Override
    public boolean handleBackPressed() {
        return isResumed();
    }

    /**
     * Gesture callbacks from drawArea: zoom progress and pan use go to the presenter, and setZoom
     * is the separate path that moves the zoom layer.
     */
    @Override
    public void zoomProgress(float progress) {
        presenter.onZoomChanged(progress);
    }

    @Override
    public void setZoom(float progress) {
        zoomLayerView.setZoomProgress(progress);
    }

    @Override
    public void zoomStarted() {
        zoomLayerView.showIndicator();
    }

    @Override
    public void zoomEnded() {
        // The indicator shown at zoom start is hidden with a delay rather than at once.
        zoomLayerView.hideIndicatorAfterDelay();
    }

    @Override
    public void panUsed() {
        presenter.onPanUsed();
    }

    /**
     * Takes the same path as the toolbar's navigation button.
     */
    public void navigateBack() {
        presenter.onNavigateBack();
    }

    /**
     * Must be called before onCreate for matchId to reach the presenter's tracker. It must be set
     * before onCreateView for the title and send dialog to follow it. Later calls affect only
     * later reads.
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }
}
