/*
 * Runs the drawing screen: start() shows the opponent, builds the tool list from the match's tool
 * board, enables zoom from a magnifying-glass global tool, listens for free-tool rewards and, on
 * replay, fetches a reference drawing for the card's word. Colour, stroke and tool choices go
 * through DrawingToolStore, saved on pause next to the canvas in DrawingRepository. onDrawingSaved
 * must store the drawing before submitDrawing uploads it; success or a disallowed-transition error
 * ends the round, discards the saved canvas and sets submitted so later pauses stop saving. Rx
 * subscriptions collect in disposables and are cleared by onDestroy.
 */
package com.drabenex.pictionary.fragment.drawing;

import android.content.Context;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.drawing.DrawingSender;
import com.drabenex.pictionary.drawing.TransitionNotAllowedException;
import com.drabenex.pictionary.drawing2.Drawing;
import com.drabenex.pictionary.drawing2.FindDrawingByWordUseCase;
import com.drabenex.pictionary.freetool.FreeToolReward;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.tools.ToolFactory;
import com.drabenex.pictionary.db.DrawingRepository;
import com.drabenex.pictionary.fragment.drawing.prefs.GameplayPreferences;
import com.drabenex.pictionary.fragment.drawing.state.DrawingState;
import com.drabenex.pictionary.fragment.drawing.state.DrawingStateProvider;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.HintPrice;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.tool.GlobalToolsDto;
import com.drabenex.pictionary.model.tool.Augmentation;
import com.drabenex.pictionary.preferences.DrawingToolsStateStorage;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.backpress.BackPressHandler;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLayerView;
import com.drabenex.pictionary.utils.StringUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class DrawingPresenter implements DrawingScreenContract.Presenter {

    private final DrawingScreenContract.View view;
    private DrawingToolStore toolStore;
    private ToolDescriptor selectedTool;

    /**
     * Set once the round ends or the drawing is given up; persistDrawing then skips saving so a
     * discarded canvas is not written back.
     */
    private boolean submitted = false;
    private final ActivityNavigator activityNavigator;
    private final DrawingRepository drawingRepository;

    private final GameMatchDrawDto match;
    /**
     * True until onResume loads the saved canvas; onPause sets it again, so each return to the
     * screen reloads exactly once.
     */
    private boolean needsLoad = true;
    private final WalletFacade preferences;
    private final RaterPreferences rateManager;
    private List<ToolDescriptor> tools;
    /**
     * Analytics flags reported by logDrawingStats; undoUsed is set by onPanUsed and zoomUsed by
     * onZoomChanged.
     */
    private boolean undoUsed = false;
    private boolean zoomUsed = false;
    private boolean finished = false;
    private boolean canRestore = true;

    /**
     * Reward tools already granted through observeToolUnlocks; observeToolBoard ignores offers for
     * any tool held here.
     */
    private List<ToolDescriptor> usedTools = new ArrayList<>();
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final GameplayPreferences matchTracker;
    private final MusicPlayer musicPlayer;
    /**
     * Drawing handed in by onDrawingSaved; submitDrawing and isModified read it, so it must be set
     * before either runs.
     */
    private DrawingDto drawing;
    private FreeToolReward toolBoard;
    private final DrawingStateProvider drawingStateProvider;
    private final DrawingSender drawingUploader;
    private final AnalyticsTracker analytics;
    private final BackPressHandler backPressHandler;
    private final FindDrawingByWordUseCase guessFetcher;
    private final boolean replay;
    /**
     * Reference drawing found for the word on replay; stays empty otherwise, which logDrawingStats
     * reports as unused.
     */
    private Optional<DrawingDto> optionalDrawing;

    public DrawingPresenter(DrawingScreenContract.View view, Context context,
                            GameMatchDrawDto match,
                            WalletFacade preferences,
                            DrawingRepository drawingRepository,
                            RaterPreferences rateManager,
                            ActivityNavigator activityNavigator,
                            AnalyticsTracker analytics,
                            DrawingToolsStateStorage store,
                            BackPressHandler backPressHandler,
                            MusicPlayer musicPlayer,
                            FreeToolReward toolBoard,
                            DrawingStateProvider drawingStateProvider,
                            DrawingSender drawingUploader,
                            FindDrawingByWordUseCase guessFetcher,
                            boolean replay) {
        this.view = view;
        this.match = match;
        this.preferences = preferences;
        this.drawingRepository = drawingRepository;
        this.rateManager = rateManager;
        this.activityNavigator = activityNavigator;
        this.toolStore = new DrawingToolStore(store);
        this.analytics = analytics;
        this.backPressHandler = backPressHandler;
        matchTracker = new GameplayPreferences(context);
        this.musicPlayer = musicPlayer;
        this.toolBoard = toolBoard;
        this.drawingStateProvider = drawingStateProvider;
        this.drawingUploader = drawingUploader;
        this.guessFetcher = guessFetcher;
        this.replay = replay;
        this.optionalDrawing = Optional.empty();
    }

    /**
     * Asks the provider for a state on every call; onReady, onDrawingSaved and onStrokeEnded each
     * hand this presenter to it.
     */
    private DrawingState getToolsView() {
        return drawingStateProvider.createState();
    }

    @Override
    public void onReady() {
        getToolsView().onResult(this);
    }

    /**
     * Order matters: loadTools fills tools and selectedTool before observeToolBoard, whose unlock
     * callback reorders tools and reapplies selectedTool.
     */
    public void start() {
        applyCardLanguage();
        loadTools();
        loadInterstitial();
        observeToolBoard();
        loadWordIfReplay();
    }

    /**
     * Shows an opponent named from the player_x string formatted with 1 and a fixed id of 123,
     * then rebuilds the tool list.
     */
    public void showPlaceholderOpponent() {
        Language language = Language.get(match.getCard().getLanguageCode());
        String opponentName = ResourceProvider.getInstance().getFormattedString(R.string.player_x, 1);
        OpponentDto opponent = new OpponentDto(123L, opponentName, opponentName);
        view.showOpponent(opponent, language);
        loadTools();
    }

    @Override
    public void onResume() {
        // Loads the saved canvas only on the first resume after construction or after a pause.
        if (needsLoad) {
            needsLoad = false;
            loadDrawing(match.getMatchId());
        }

        // finishRound stores the match id when the back press was not handled; the confirmation is
        // shown on the next resume and the id cleared so it appears once.
        if (matchTracker.isCurrentGame(match.getMatchId())) {
            matchTracker.clearGameId();
            view.showSentConfirmation();
        }
    }

    @Override
    public void onPause() {
        // Saves the view's current canvas unless already submitted, then the tool choices.
        needsLoad = true;
        persistDrawing(view.getDrawing(), match.getMatchId());
        saveDrawing();
    }

    @Override
    public void onStart() {
        musicPlayer.playMusic();
    }

    @Override
    public void onStop() {
        musicPlayer.stopMusic();
    }

    private void saveDrawing() {
        toolStore.save();
    }

    private void persistDrawing(DrawingDto drawing, Long matchId) {
        if (!submitted) {
            drawingRepository.save(drawing, matchId);
        }
    }

    /**
     * An empty saved drawing is treated like a load failure: both show the empty-canvas hint
     * instead of restoring anything.
     */
    private void loadDrawing(Long matchId) {
        drawingRepository.load(matchId, new DrawingRepository.ResultCallback<DrawingDto>() {
            @Override
            public void onSuccess(DrawingDto drawingDto) {
                if (drawingDto.isEmpty()) {
                    DrawingPresenter.this.showLoadError();
                } else {
                    view.onDrawingRestored();
                    view.showDrawing(drawingDto);
                }
            }

            @Override
            public void onError(Exception e) {
                DrawingPresenter.this.showLoadError();
            }
        });
    }

    private void showLoadError() {
        view.showEmptyCanvasHint();
    }

    private void discardDrawing(Long matchId) {
        drawingRepository.delete(matchId);
    }

    private void loadTools() {
        ToolFactory toolProvider = new ToolFactory();
        setupTools(toolProvider);
        applyGlobalTools(toolProvider);
    }

    /**
     * The board's first available tool is the default; the stored current-tool name, matched
     * case-insensitively against the list, replaces it when found. At least one available tool is
     * needed, since get(0) is taken unconditionally.
     */
    private void setupTools(ToolFactory toolProvider) {
        tools = toolProvider.createTools(match.getToolBoard());
        view.showTools(tools);

        selectedTool = toolProvider.createTool(match.getToolBoard().getAvailableTools().get(0), true);
        String currentToolName = toolStore.getCurrentTool(selectedTool.getName());
        selectToolByName(currentToolName, tools);

        applyDrawing(selectedTool);
    }

    /**
     * Only the first global tool named magnifying-glass is used; with no global tools the zoom
     * settings are left untouched.
     */
    private void applyGlobalTools(ToolFactory toolFactory) {
        Optional<GlobalToolsDto> globalTools = match.getGlobalTools();
        if (!globalTools.isPresent()) {
            return;
        }

        List<ToolDescriptor> toolDescriptors = toolFactory.createAvailableGlobalTools(globalTools.get());
        for (ToolDescriptor globalTool : toolDescriptors) {
            if ("magnifying-glass".equals(globalTool.getName())) {
                applyZoomLevels(globalTool);

                return;
            }
        }
    }

    /**
     * Picks the augmentation with the largest zoomLevel as the max zoom, and the zoom layer gets
     * one level per augmentation: for levels 1.5, 2 and 3, max zoom is 3 and the layer has 3
     * levels. A null or empty list skips all of it.
     */
    private void applyZoomLevels(ToolDescriptor globalTool) {
        Stream.ofNullable(globalTool.getAugmentations())
                .max((Augmentation augmentation1, Augmentation augmentation2) ->
                        Float.compare(augmentation1.zoomLevel, augmentation2.zoomLevel))
                .ifPresent(augmentation -> applyZoom(globalTool, augmentation));
    }

    private void applyZoom(ToolDescriptor globalTool, Augmentation augmentation) {
        view.setMaxZoom(augmentation.zoomLevel);
        view.showZoomLayer(new ZoomLayerView.ZoomLevel(globalTool.getAugmentations().size()));
        view.enableZoom();
    }

    /**
     * Leaves selectedTool unchanged when no name matches.
     */
    private void selectToolByName(String currentToolName, List<ToolDescriptor> toolProvider) {
        for (ToolDescriptor toolDescriptor : toolProvider) {
            if (toolDescriptor.getName().equalsIgnoreCase(currentToolName)) {
                selectedTool = toolDescriptor;
                return;
            }
        }
    }

    /**
     * Random matches show the random-match view instead of an opponent.
     */
    private void applyCardLanguage() {
        if (match.isAnyRandom()) {
            view.showRandomMatch();
        } else {
            Language language = Language.get(match.getCard().getLanguageCode());
            PlayerPopulable opponent = match.getOpponent();
            view.showOpponent(opponent, language);
        }
    }

    /**
     * selectedTool is set first; any exception afterwards, such as a tool with no colour slots or
     * strokes and no stored settings, silently stops the remaining view updates.
     */
    private void applyDrawing(ToolDescriptor tool) {
        try {
            selectedTool = tool;
            view.showTool(selectedTool);

            ColorSlot color = toolStore.getColor(tool);
            view.showColors(tool.getColorSlots());
            view.showColor(color);

            Stroke stroke = toolStore.getStroke(tool);
            view.showStrokes(tool.getStrokes());
            view.showStroke(stroke);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSendClicked() {
        view.confirmSend();
    }

    @Override
    public void onColorChanged(ColorSlot color) {
        // The store ignores colours for locked tools, but the view still shows the new colour;
        // strokes below behave the same way.
        toolStore.setColor(this.selectedTool, color);
        view.showColor(color);
    }

    @Override
    public void onStrokeChanged(Stroke stroke) {
        toolStore.setStroke(this.selectedTool, stroke);
        view.showStroke(stroke);
    }

    /**
     * Keeps the saved drawing for submitDrawing, then lets the current state decide the next step
     * through onLeave.
     */
    @Override
    public void onDrawingSaved(DrawingDto drawing) {
        this.drawing = drawing;
        getToolsView().onLeave(this);
    }

    /**
     * The upload runs on the io scheduler with results on the main thread; ResumeAction in
     * doFinally hides the loading indicator on success, error or disposal.
     */
    public void submitDrawing() {
        view.showLoading();
        view.disableSendButton();
        drawing.setGameMode(match.getGameMode());
        io.reactivex.disposables.Disposable subscribe = drawingUploader.sendDrawing(match.getMatchId(), this.drawing)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(ResumeAction.create(view))
                .subscribe(this::onSubmitSuccess, this::onSubmitError);

        disposables.add(subscribe);
    }

    private void onSubmitSuccess() {
        logDrawingStats();
        finishRound();
    }

    /**
     * A disposed CompositeDisposable disposes anything added later at once, so a new one is
     * created for subscriptions made afterwards.
     */
    @Override
    public void onDestroy() {
        this.disposables.dispose();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Marks the round submitted and deletes the saved canvas so onPause won't write it back, then
     * shows the capitalised category and the pass-device dialog.
     */
    public void finishDrawing() {
        musicPlayer.stopMusic();
        submitted = true;
        discardDrawing(match.getMatchId());
        view.showWord(StringUtils.capitalize(match.getCard().getCategoryName() + ""), "");
        view.showPassDeviceDialog();
    }

    @Override
    public void submitGuess(DrawingDto drawing) {
        activityNavigator.openGuessing(buildGuess(drawing));
        activityNavigator.close();
    }

    /**
     * Builds the guessing turn with the same word, the drawing, the match language and category,
     * an opponent named from player_x with 2 and id 123, and a hint price of 0 coins.
     */
    private GameMatchGuessDto buildGuess(DrawingDto drawing) {
        GameMatchGuessDto guess = new GameMatchGuessDto();

        String opponentName = createPlayerName();
        guess.setWordsToGuess(match.getCard().getWordToDraw());
        guess.setSketch(drawing);
        guess.setLanguageCode(match.getLanguageCode());
        guess.setCardCategory(match.getCard().getCategoryName());
        guess.setOpponent(new OpponentDto(123L, opponentName, opponentName));
        guess.setHintPrice(new HintPrice(new CapitalDto(Currency.COINS, 0)));
        return guess;
    }

    private String createPlayerName() {
        return ResourceProvider.getInstance().getFormattedString(R.string.player_x, 2);
    }

    /**
     * TransitionNotAllowedException ends the round like a success but without logging stats; other
     * errors re-enable the send button for another attempt.
     */
    private void onSubmitError(Throwable t) {
        if (t instanceof TransitionNotAllowedException) {
            finishRound();
        } else {
            view.enableSendButton();
        }
    }

    /**
     * When the back press is handled, the confirmation shows now; otherwise the match id is stored
     * so onResume shows it on return.
     */
    private void finishRound() {
        submitted = true;
        rateManager.incrementTurnsPlayed();
        discardDrawing(match.getMatchId());
        musicPlayer.stopMusic();
        if (backPressHandler.handleBackPressed()) {
            view.showSentConfirmation();
        } else {
            matchTracker.setGameId(match.getMatchId());
        }
    }

    private void logDrawingStats() {
        // Reports unused when no reference drawing was found, otherwise modified or unmodified
        // according to isModified.
        String drawingState = optionalDrawing.map(draw -> isModified(draw) ? "modified" : "unmodified").orElse("unused");
        analytics.trackMatchPlayed(
                match.getCard().getWordToDraw(),
                match.getCard().getCategoryName(),
                match.getCurrentRound(),
                match.getOpponent(),
                zoomUsed,
                undoUsed,
                match.getMatchId(),
                match.getGameMode(),
                drawingState
        );
    }

    /**
     * Compares segment counts only: a reference of 12 segments sent with 15 is modified, while an
     * edit that keeps 12 counts as unmodified. Reads drawing, so onDrawingSaved must have run.
     */
    private boolean isModified(DrawingDto draw) {
        return draw.getSegmentDtos().size() != drawing.getSegmentDtos().size();
    }

    private void logInteraction() {
        analytics.trackVideoRewardTool();
    }

    private void logToolUsed(ToolDescriptor tool) {
        analytics.trackToolEvent(tool.getName());
    }

    private Optional<ToolDescriptor> findToolById(int id) {
        return Stream.of(tools)
                .filter(tool -> tool.getId() == id)
                .findFirst();
    }

    /**
     * A reward tool not already granted is locked in the store so its colour, stroke and selection
     * are not saved, flagged with select(), moved to the front and the list redrawn; selectedTool
     * is then reapplied to refresh colours and strokes.
     */
    private void observeToolBoard() {
        toolBoard.requestFreeTool(new FreeToolReward.ToolUnlockListener() {
            @Override
            public void onToolUnlocked(ToolDescriptor tool) {
                if (usedTools.contains(tool)) {
                    return;
                }

                toolStore.lockTool(tool.getName());

                tool.select();
                moveToolToFront(tools, tool);
                view.showTools(tools);
                applyDrawing(selectedTool);
            }

            @Override
            public void onNoTool() {
            }
        });
    }

    /**
     * Removes every entry with the descriptor's id before inserting it at index 0, so one copy
     * remains; the list passed in is changed in place.
     */
    private void moveToolToFront(List<ToolDescriptor> tools2, ToolDescriptor descriptor) {
        List<ToolDescriptor> sameTool = Stream.of(tools2).filter(tool -> tool.getId() == descriptor.getId()).toList();
        tools2.removeAll(sameTool);
        tools2.add(0, descriptor);
    }

    /**
     * Unknown ids are ignored. A tool flagged by select() is an offered reward, so clicking it
     * logs the tool and starts the reward flow instead of switching. Disabled tools show a
     * tooltip. Otherwise a different tool is applied and its name stored; reselecting the current
     * tool does nothing.
     */
    @Override
    public void onToolSelected(int id) {
        Optional<ToolDescriptor> optionalTool = findToolById(id);
        if (!optionalTool.isPresent()) {
            return;
        }

        ToolDescriptor tool = optionalTool.get();
        if (tool.isSelected()) {
            logToolUsed(tool);
            observeToolUnlocks();
            return;
        }

        if (!tool.isEnabled()) {
            view.showLockedToolTooltip(tool.getId());
            return;
        }

        if (tool.getId() != selectedTool.getId()) {
            applyDrawing(tool);
            toolStore.setTool(tool.getName());
        }
    }

    /**
     * On reward, the tool joins usedTools so observeToolBoard skips it later, is deselected so the
     * next click switches to it normally, and is applied; its name is not stored as the current
     * tool.
     */
    private void observeToolUnlocks() {
        toolBoard.requestFreeToolWithListener(new FreeToolReward.ToolRewardListener() {
            @Override
            public void onToolUnlocked(ToolDescriptor tool) {
                logInteraction();

                Optional<ToolDescriptor> optTool = findToolById(tool.getId());
                if (!optTool.isPresent()) {
                    return;
                }

                usedTools.add(tool);
                optTool.get().deselect();
                view.showTools(tools);
                applyDrawing(optTool.get());
            }

            @Override
            public void onNoTool() {

            }
        });
    }

    @Override
    public void onPanUsed() {
        // Sets the flag that logDrawingStats reports as undo usage.
        undoUsed = true;
    }


    @Override
    public void onZoomChanged(float zoom) {
        // Marks zoom as used for analytics and passes the level on to the view.
        zoomUsed = true;
        view.setZoom(zoom);
    }

    @Override
    public void onStrokeEnded() {
        getToolsView().onReset(this);
    }

    @Override
    public void onStrokeSelectorClicked() {
        view.toggleStrokeSelector();
    }

    @Override
    public void onCanvasCleared() {
        // A cleared canvas shows the same empty-canvas hint as a failed load.
        showLoadError();
    }

    @Override
    public void onFirstStroke() {
        view.hideEmptyCanvasHint();
    }

    /**
     * For guests the saved canvas is deleted and submitted set, so persistDrawing skips it
     * afterwards.
     */
    private void resumeIfActive() {
        if (preferences.isGuest()) {
            discardDrawing(match.getMatchId());
            submitted = true;
        }
    }

    private void loadInterstitial() {
        view.loadInterstitial();
    }

    @Override
    public void onClose() {
        // Closing happens only while canRestore is set.
        if (canRestore) {
            resumeIfActive();
            activityNavigator.close();
        }
    }

    private void loadWordIfReplay() {
        if (replay) {
            loadWordCard();
        }
    }

    /**
     * Looks up a drawing for the card's language and word off the main thread; loading shows on
     * subscribe and StartAction hides it when the call ends. onRetry repeats this after an error.
     */
    private void loadWordCard() {
        CardDto card = match.getCard();
        Single<Drawing> subscribe = guessFetcher.findDrawingByWord(card.getLanguageCode(), card.getWordToDraw())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((result) -> view.showLoading())
                .doFinally(StartAction.create(view));

        io.reactivex.disposables.Disposable subscription = subscribe
                .subscribe(this::showFoundDrawing, this::showLoadWordError);

        disposables.add(subscription);
    }

    /**
     * Two DrawingDto objects are built from the result: one goes to the view, the other is kept in
     * optionalDrawing as the baseline for isModified.
     */
    private void showFoundDrawing(Drawing foundDrawing) {
        DrawingDto drawing = new DrawingDto(foundDrawing);
        optionalDrawing = Optional.of(new DrawingDto(foundDrawing));
        view.showDrawing(drawing);
    }

    private void showLoadWordError(Throwable throwable) {
        view.showRetryError(ResourceProvider.getInstance().getString(R.string.error));
    }

    @Override
    public void onRetry() {
        loadWordCard();
    }
}
