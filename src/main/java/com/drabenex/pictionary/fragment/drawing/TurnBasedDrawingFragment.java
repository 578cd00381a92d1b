/*
 * Hosts the turn-based drawing screen: it inflates and binds the layout, builds a DrawAreaView in
 * code, and hands user actions (tool, colour, stroke, zoom, send, close) to a
 * DrawingScreenContract presenter, which calls back through the View methods here to update
 * toolbar, palette, tool bar and canvas. The match and preload flag come from the arguments bundle
 * written by newInstance and must be read before the presenter is built in onCreate. Undo, redo,
 * clear and send start disabled and are switched by draw-area callbacks as strokes are drawn,
 * undone or cleared. Lifecycle calls are forwarded to the presenter, and unbinding in
 * onDestroyView nulls the bound views.
 */
package com.drabenex.pictionary.fragment.drawing;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.DefaultVideoAdController;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.ads.NoOpVideoAdController;
import com.drabenex.pictionary.ads.RewardedVideoAdLoader;
import com.drabenex.pictionary.ads.VideoAdController;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.core.ScaledPoint;
import com.drabenex.pictionary.data.drawing.repository.DrawingRepositoryImpl;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.db.FileTextStorage;
import com.drabenex.pictionary.db.NegatedIdDrawingRepository;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.dialog.YesNoDialog;
import com.drabenex.pictionary.drawing2.FindDrawingByWordUseCase;
import com.drabenex.pictionary.freetool.FreeToolReward;
import com.drabenex.pictionary.drawing.DrawingSender;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.fragment.confirmation.ConfirmationSentDialogFragment;
import com.drabenex.pictionary.fragment.drawing.state.DrawingStateProvider;
import com.drabenex.pictionary.fragment.ephemeral_game.StartToGuessDialogFragment;
import com.drabenex.pictionary.json.SegmentJsonConverter;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.preferences.DrawingToolsStateStorage;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.backpress.BackPressHandler;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLayerView;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.utils.StringUtils;
import com.drabenex.pictionary.utils.TooltipHelper;
import com.drabenex.pictionary.view.AutoResizeTextView;
import com.drabenex.pictionary.view.DismissViewGroup;
import com.drabenex.pictionary.view.DrawingToolBarView;
import com.drabenex.pictionary.view.GameToolbar;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.pictionary.view.SelectableColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthButton;
import com.drabenex.pictionary.view.StrokeWidthSelectorView;
import com.drabenex.pictionary.view.listener.PointerListener;

import java.util.List;

/**
 * Acts as the draw area's gesture callback, the presenter's view, the pass-device dialog's
 * callback and a back-press handler, so all of these sources call into this one instance.
 */
public class TurnBasedDrawingFragment extends Fragment implements DrawAreaView.GestureCallback, DrawingScreenContract.View,
        StartToGuessDialogFragment.Callback, BackPressHandler {
    /**
     * The bound views below are assigned by the generated binding in onCreateView and set to null
     * again by unbind in onDestroyView, so they are only usable between those two calls.
     */
    protected @BindView(R.id.toolbar) GameToolbar mToolbar;
    protected @BindView(R.id.fragment_drawing_placeholder) LinearLayout emptyDrawingMessage;
    protected @BindView(R.id.fragment_drawing_zoom_placeholder) ImageView zoomPlaceholder;
    protected @BindView(R.id.fragment_drawing_brushes_layout) DrawingToolBarView drawingToolBar;
    protected @BindView(R.id.fragment_drawing_brushes_scroll) ViewGroup mScroll;
    protected @BindView(R.id.fragment_drawing_toolkit_layout) LinearLayout mToolkitLayout;
    protected @BindView(R.id.fragment_drawing_palette) SelectableColorBoardView mColorBoardView;
    protected @BindView(R.id.fragment_drawing_current_stroke_width) StrokeWidthButton currentStrokeWidth;
    protected @BindView(R.id.stroke_width_selector) StrokeWidthSelectorView strokeWidthSelectorView;
    protected @BindView(R.id.root_view) DismissViewGroup root;
    protected @BindView(R.id.section_stroke_width_undo_clear) LinearLayout sectionStrokeWidthUndoClear;
    protected @BindView(R.id.fragment_drawing_result_text) AutoResizeTextView resultText;
    protected @BindView(R.id.fragment_drawing_redo) View mRedo;
    protected @BindView(R.id.fragment_drawing_undo) View mUndo;
    protected @BindView(R.id.fragment_drawing_clear) View mClear;
    protected @BindView(R.id.zoom_layer_view) ZoomLayerView zoomLayerView;

    protected @BindView(R.id.canvas_background) ViewGroup mCanvas;

    /**
     * Read from the arguments in onCreate; createPresenter dereferences it through
     * getVideoRewardConfiguration, so the arguments must carry a match.
     */
    protected GameMatchDrawDto match;
    /**
     * Created in code by initDrawArea rather than bound from the layout, so unbind leaves this
     * reference in place.
     */
    protected DrawAreaView drawArea;
    private StartToGuessDialogFragment startToGuessDialog;
    protected YesNoDialog clearDialog;
    protected YesNoDialog sendDialog;
    private InterstitialAdLoader interstitialLoader;
    /**
     * Passed to the presenter as its last constructor argument; stays false when the arguments
     * lack a match.
     */
    private boolean preloadDrawing;
    /**
     * Visibility the zoom placeholder takes whenever the empty-canvas hint is shown; stays
     * INVISIBLE until enableZoom switches it to VISIBLE.
     */
    private int zoomPlaceholderVisibility = View.INVISIBLE;

    private ProgressDialog progressDialog;

    private DrawingScreenContract.Presenter presenter;

    /**
     * Tells toggleStrokeSelector which way to switch; set only by showStrokeSelector and
     * hideStrokeSelector.
     */
    private boolean strokeSelectorOpen;

    /**
     * The stroke list and current stroke are cached from showStrokes and showStroke so the
     * selector can be filled and marked each time it opens.
     */
    private List<Stroke> strokes;
    private Stroke currentStroke;

    private Unbinder unbinder;

    /**
     * Each click on a width button closes the selector first; a button whose state is 2 then stops
     * there, while any other forwards its stroke to the presenter, logs it and plays the click
     * sound.
     */
    private View.OnClickListener strokeWidthClickListener = view -> {
        hideStrokeSelector();
        StrokeWidthButton strokeWidthButton = (StrokeWidthButton) view;
        if (strokeWidthButton.getCurrentState() == 2) {
            return;
        }
        Stroke stroke = strokeWidthButton.getStroke();
        presenter.onStrokeChanged(stroke);
        trackStrokeSelected(stroke);
        SoundPlayer.playSound(R.raw.cell_click);
    };

    /**
     * Arguments are read before the presenter is created because the presenter receives match and
     * preloadDrawing; no views exist yet at this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        presenter = createPresenter();
        interstitialLoader = new InterstitialAdsFactory(getActivity()).create();
    }

    /**
     * Index 0 puts the draw area before the canvas background's other children, so those are drawn
     * over it.
     */
    private void initDrawArea() {
        drawArea = new DrawAreaView(getActivity());
        drawArea.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawArea.setGestureCallback(this);
        mCanvas.addView(drawArea, 0);
    }

    /**
     * Undo, redo, send and clear begin disabled and are enabled only by the draw-area callbacks or
     * by onDrawingRestored.
     */
    public void initViews() {
        mToolbar.setSendButtonVisible(true);
        mToolbar.setSubtitles(StringUtils.capitalize(match.getCard().getCategoryName() + ""),
                match.getCard().getWordToDraw());

        setUndoEnabled(false);
        setRedoEnabled(false);
        mToolbar.setSendButtonEnabled(false);
        setClearEnabled(false);

        root.setViewDismiss(strokeWidthSelectorView);
        root.setOutSideListener(view -> hideStrokeSelector());
        // initDrawArea must run before setUpDrawAreaCallbacks, which registers its callbacks on
        // drawArea.
        initDrawArea();
        initDialogs();
        setUpDrawAreaCallbacks();
        setUpToolbarListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_drawing, container, false);
        // Binding must come before initViews, which reads the bound views; the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, result);
        initViews();

        return result;
    }

    @Override
    public void onDestroyView() {
        // After unbind every bound view field is null; drawArea and the dialogs are left as they
        // are.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * The bundle keys written here must match the ones readArguments looks for.
     */
    public static TurnBasedDrawingFragment newInstance(GameMatchDrawDto match, boolean preloadDrawing) {
        TurnBasedDrawingFragment fragment = new TurnBasedDrawingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        bundle.putBoolean("preload_drawing", preloadDrawing);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void readArguments(Bundle arguments) {
        // Without a match key the method returns early, leaving match null and preloadDrawing
        // false.
        if (arguments == null || !arguments.containsKey("match")) {
            return;
        }
        match = (GameMatchDrawDto) arguments.getSerializable("match");
        preloadDrawing = arguments.getBoolean("preload_drawing");
    }

    @Override
    public void loadInterstitial() {
        interstitialLoader.loadInterstitial(getActivity());
    }

    protected void setUpDrawAreaCallbacks() {
        // An undo that empties the canvas disables send, undo and clear but leaves redo as it was,
        // so the undone strokes can still be brought back; the clear callback below also disables
        // redo.
        drawArea.setUndoCallback(new DrawAreaView.UndoCallback() {
            @Override
            public void onClear() {
                presenter.onCanvasCleared();
                mToolbar.setSendButtonEnabled(false);
                setUndoEnabled(false);
                setClearEnabled(false);
            }

            @Override
            public void onFirstUndo() {
                setRedoEnabled(true);
            }
        });

        drawArea.setClearCallback(() -> {
            presenter.onCanvasCleared();
            mToolbar.setSendButtonEnabled(false);
            setUndoEnabled(false);
            setRedoEnabled(false);
            setClearEnabled(false);
        });

        // The first stroke on an empty canvas hides the hint and enables send, undo and clear;
        // redo stays off until onFirstUndo.
        drawArea.setFirstStrokeCallback(() -> {
            presenter.onFirstStroke();
            hideEmptyCanvasHint();
            mToolbar.setSendButtonEnabled(true);
            setUndoEnabled(true);
            setClearEnabled(true);
        });

        drawArea.setOnDrawingTouchCallback(new PointerListener() {
            @Override
            public void onPointerDown(ScaledPoint scaledPoint) {}

            @Override
            public void onPointerMove(ScaledPoint scaledPoint) {}

            // Only the reset of a pointer sequence is forwarded, as the end of a stroke; down and
            // move events are ignored here.
            @Override
            public void onReset() {
                presenter.onStrokeEnded();
            }
        });
    }

    @Override
    public void showZoomLayer(ZoomLayerView.ZoomLevel zoomLevel) {
        zoomLayerView.setZoomLevel(zoomLevel);
    }

    @Override
    public void setMaxZoom(float maxZoomLevel) {
        drawArea.setMaxZoomLevel(maxZoomLevel);
    }

    @Override
    public void enableZoom() {
        // Remembered so that later calls to showEmptyCanvasHint show the zoom placeholder as well.
        zoomPlaceholderVisibility = View.VISIBLE;
        drawArea.enableZoom();
    }

    /**
     * A restored drawing enables touch, every edit button including redo, and send at once,
     * without waiting for a first stroke.
     */
    @Override
    public void onDrawingRestored() {
        drawArea.enableTouch();
        setClearEnabled(true);
        setUndoEnabled(true);
        setRedoEnabled(true);
        enableSendButton();
    }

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

    @Override
    public void showLockedToolTooltip(int toolId) {
        // The tooltip is anchored to the tool bar's own view for the given tool id.
        View viewForToolId = drawingToolBar.findViewForToolId(toolId);
        TooltipHelper.showTooltip(viewForToolId, R.string.tooltip_draw_locktool);
    }

    // Dialogs
    private void initDialogs() {
        // In this class, confirming these dialogs is the only way the UI clears the canvas or
        // sends the drawing; the clear button and confirmSend just show them.
        clearDialog = new YesNoDialog.Builder(getContext())
                .setMessage(R.string.sure_clear_canvas)
                .setImage(R.drawable.gameplay_erase_popup)
                .setYesListener(view -> onClearConfirmed())
                .build();

        sendDialog = new YesNoDialog.Builder(this.getContext())
                .setMessage(R.string.sure_send_drawing)
                .setImage(R.drawable.img_tutorial_pencil)
                .setYesListener(view -> sendDrawing())
                .build();

        // This fragment is the dialog's listener, so its continue action arrives in onContinue.
        startToGuessDialog = DialogFactory.startToGuessDialog(getFragmentManager());
        startToGuessDialog.setListener(this);
    }

    // Toolbar
    public void setUpToolbarListeners() {
        mToolbar.setNavigationOnClickListener(view -> presenter.onClose());
        mToolbar.setSendButtonClickListener(view -> presenter.onSendClicked());

        // A tool pick is logged by name, then handed to the presenter by id.
        drawingToolBar.setSelectedListener(view -> {
            trackToolSelected(view.getDrawingTool());
            presenter.onToolSelected(view.getDrawingTool().getId());
        });
    }

    private void sendDrawing() {
        // The drawing is taken from the draw area at the moment the send is confirmed.
        DrawingDto drawing = getDrawing();
        presenter.onDrawingSaved(drawing);
        SoundPlayer.playSound(R.raw.sfx_correcto);
    }

    @Override
    public void confirmSend() {
        sendDialog.show();
    }

    /**
     * Runs in onCreate, before any view is bound, and wires the presenter with local drawing
     * storage in the cache directory, rating preferences, navigation, analytics, tool state stored
     * under the TURN_BASED key, music, video rewards and remote game and drawing services; this
     * fragment is passed in two separate argument positions.
     */
    public DrawingScreenContract.Presenter createPresenter() {
        FragmentActivity activity = getActivity();
        PictionaryApplication application = (PictionaryApplication) activity.getApplication();
        WalletFacade walletFacade = application.getUserSessionManager();
        return new DrawingPresenter(
                this,
                activity,
                match,
                walletFacade,
                new NegatedIdDrawingRepository(
                        new DrawingLocalStore(
                                new DaoSessionHolder(activity),
                                activity.getCacheDir(),
                                new DrawingConverter(new SegmentJsonConverter()),
                                new FileTextStorage(activity.getCacheDir())
                        )
                ),
                new RaterPreferences(getContext(), walletFacade.getUserId()),
                new ActivityNavigator(activity),
                new AnalyticsTracker(),
                new DrawingToolsStateStorage(getContext(), "TURN_BASED"),
                this,
                new MusicPlayer(activity, application.getGameSettings()),
                new FreeToolReward(
                        createVideoAdController(walletFacade),
                        match.getVideoRewardConfiguration()
                ),
                new DrawingStateProvider(walletFacade),
                new DrawingSender(ServiceLocator.getGameService(), walletFacade),
                new FindDrawingByWordUseCase(
                        walletFacade,
                        new DrawingRepositoryImpl(ServiceLocator.getDrawingService())
                ),
                preloadDrawing
        );
    }

    /**
     * Guest sessions get NoOpVideoAdController; every other session gets a
     * DefaultVideoAdController over the shared rewarded video loader.
     */
    private VideoAdController createVideoAdController(WalletFacade walletFacade) {
        if (walletFacade.isGuest()) {
            return new NoOpVideoAdController();
        }

        return new DefaultVideoAdController(
                getActivity(),
                RewardedVideoAdLoader.getInstance(getActivity())
        );
    }

    /**
     * Undo and redo play the same sound; redo becomes enabled through the draw area's onFirstUndo
     * callback, not here.
     */
    @OnClick(R.id.fragment_drawing_undo)
    protected void undo() {
        undoDrawing();
        SoundPlayer.playSound(R.raw.sfx_back);
    }

    @OnClick(R.id.fragment_drawing_redo)
    protected void redo() {
        redoDrawing();
        SoundPlayer.playSound(R.raw.sfx_back);
    }

    /**
     * Clearing waits for the user to confirm in clearDialog.
     */
    @OnClick(R.id.fragment_drawing_clear)
    protected void clear() {
        clearDialog.show();
    }

    @Override
    public void disableSendButton() {
        mToolbar.setSendButtonEnabled(false);
    }

    @Override
    public void enableSendButton() {
        mToolbar.setSendButtonEnabled(true);
    }

    @Override
    public DrawingDto getDrawing() {
        return drawArea.getDrawing();
    }

    @Override
    public void showDrawing(DrawingDto drawing) {
        drawArea.setRenderDeadline(0);
        drawArea.loadDrawing(drawing);
    }

    /**
     * onViewCreated follows onCreateView, so when the presenter starts calling back, the views are
     * bound and the draw area exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Crashlytics.log("Turn Based Draw Start Canvas");
        // The canvas is started before the presenter hears onStart; on the way down, presenter
        // hooks run before super.
        drawArea.startCanvas();
        presenter.onStart();
    }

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

    @Override
    public void showPassDeviceDialog() {
        startToGuessDialog.show(getFragmentManager(), "start_to_guess");
    }

    protected void onClearConfirmed() {
        drawArea.clearButtonPressed();
        SoundPlayer.playSound(R.raw.sfx_report);
    }

    protected void undoDrawing() {
        drawArea.undoButtonPressed();
    }

    protected void redoDrawing() {
        drawArea.redoButtonPressed();
    }

    @OnClick(R.id.fragment_drawing_current_stroke_width_container)
    public void onStrokeSelectorClicked() {
        presenter.onStrokeSelectorClicked();
    }

    @Override
    public void showWord(String subtitle1, String subtitle2) {
        mToolbar.setSubtitles(subtitle1, subtitle2);
    }

    @Override
    public void showTools(List<ToolDescriptor> tools) {
        // A null tool bar means the views are already unbound, so a late call is ignored; the
        // other show methods have no such check.
        if (drawingToolBar == null) {
            return;
        }

        drawingToolBar.setTools(tools);
    }

    @Override
    public void showStrokes(List<Stroke> strokes) {
        // Only stored; the list reaches the screen when showStrokeSelector fills the selector.
        this.strokes = strokes;
    }

    @Override
    public void showColors(List<ColorSlot> colors) {
        mColorBoardView.setVisibility(View.VISIBLE);
        mColorBoardView.setSlotList(colors);
        mColorBoardView.setColorChangedListener(colorSlot -> {
            presenter.onColorChanged(colorSlot);
            trackColorSelected(colorSlot);
            SoundPlayer.playSound(R.raw.cell_click);
        });
    }

    private void trackStrokeSelected(Stroke stroke) {
        AnalyticsTracker.trackStrokeSelected(stroke.getName());
    }

    private void trackColorSelected(ColorSlot colorSlot) {
        AnalyticsTracker.trackColorSelected(colorSlot.getColor());
    }

    private void trackToolSelected(ToolDescriptor drawingTool) {
        AnalyticsTracker.trackToolSelected(drawingTool.getName());
    }

    @Override
    public void showTool(ToolDescriptor descriptor) {
        drawingToolBar.setSelectedTool(descriptor);
        drawArea.updateDrawingTool(descriptor);
    }

    @Override
    public void showColor(ColorSlot lastSelectedColor) {
        mColorBoardView.setColorSelected(lastSelectedColor);
        drawArea.updateColor(lastSelectedColor);
    }

    @Override
    public void showStroke(Stroke stroke) {
        // Besides updating the button and draw area, the stroke is kept so the selector can mark
        // it as selected.
        this.currentStroke = stroke;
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
     * While open the selector replaces the stroke-width, undo and clear row; its click listener
     * and strokes are set again on every opening.
     */
    private void showStrokeSelector() {
        strokeWidthSelectorView.setVisibility(View.VISIBLE);
        sectionStrokeWidthUndoClear.setVisibility(View.INVISIBLE);
        strokeWidthSelectorView.setButtonsClickListener(strokeWidthClickListener);
        strokeWidthSelectorView.setUpStrokeWidthAvailable(strokes);
        strokeWidthSelectorView.setStrokeSelected(currentStroke);
        strokeSelectorOpen = true;
    }

    private void hideStrokeSelector() {
        strokeWidthSelectorView.setVisibility(View.INVISIBLE);
        sectionStrokeWidthUndoClear.setVisibility(View.VISIBLE);
        strokeSelectorOpen = false;
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog, and only the latest one is kept for hideLoading.
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showRetryError(String errorMessage) {
        // The snackbar is anchored on the fragment's root view from getRootLayout, and its retry
        // action goes back to the presenter.
        Snackbar.make(getRootLayout(), errorMessage, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, (View view) -> presenter.onRetry())
                .show();
    }

    @Override
    public void showSentConfirmation() {
        ConfirmationSentDialogFragment.newInstance().show(getFragmentManager());
    }

    public void setClearEnabled(boolean value) {
        mClear.setEnabled(value);
    }

    public void setUndoEnabled(boolean value) {
        mUndo.setEnabled(value);
    }

    public void setRedoEnabled(boolean value) {
        mRedo.setEnabled(value);
    }

    @Override
    public void showRandomMatch() {
        mToolbar.showRandomMatch();
    }

    @Override
    public void showOpponent(PlayerPopulable populable, Language language) {
        mToolbar.setOpponent(populable, language);
    }

    /**
     * Continue in the pass-device dialog submits the drawing currently on the canvas to the
     * presenter.
     */
    @Override
    public void onContinue() {
        presenter.submitGuess(getDrawing());
    }

    /**
     * Returns true only while the fragment is resumed; the back press itself is not passed to the
     * presenter here.
     */
    @Override
    public boolean handleBackPressed() {
        return isResumed();
    }

    /**
     * zoomProgress carries gesture progress from the draw area to the presenter, while setZoom
     * below is the presenter moving the zoom layer.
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
        zoomLayerView.hideIndicatorAfterDelay();
    }

    @Override
    public void panUsed() {
        presenter.onPanUsed();
    }

    /**
     * getView is the layout inflated in onCreateView, so this is null before that and after the
     * view is destroyed.
     */
    public ViewGroup getRootLayout() {
        return (ViewGroup) getView();
    }

    /**
     * Same action as the toolbar's navigation button.
     */
    public void navigateBack() {
        presenter.onClose();
    }
}
