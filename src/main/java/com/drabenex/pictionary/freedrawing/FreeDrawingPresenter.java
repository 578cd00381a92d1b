/*
 * Drives the free-drawing canvas screen through DrawingContract callbacks. onReady loads the
 * toolbox on the io scheduler; once it arrives, the presenter shows the tools, sets up zoom from
 * the magnifying-glass tool and starts listening for free-tool rewards. Later selection and reward
 * callbacks mutate the shared tools list and selectedTool. onPause saves the canvas under one
 * fixed id and onResume loads it back, until a successful send deletes it. Sending posts the
 * drawing, then either shows the sent dialog at once or leaves a marker that the next onResume
 * turns into the dialog. All Rx work is held in subscriptions and cleared by onDestroyView.
 */
package com.drabenex.pictionary.freedrawing;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.db.DrawingRepository;
import com.drabenex.pictionary.db.NegatedIdDrawingRepository;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.drawing.TransitionNotAllowedException;
import com.drabenex.pictionary.freetool.FreeToolReward;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.fragment.drawing.DrawingContract;
import com.drabenex.pictionary.fragment.drawing.DrawingToolStore;
import com.drabenex.pictionary.fragment.drawing.prefs.GameplayPreferences;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.tool.Augmentation;
import com.drabenex.pictionary.preferences.DrawingToolsStateStorage;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.backpress.BackPressHandler;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLayerView;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FreeDrawingPresenter
        implements DrawingContract.DrawingActions {
    private final DrawingContract.DrawingView view;
    private final WalletFacade userDataProvider;
    private final NegatedIdDrawingRepository drawingStorage;
    private final ActivityNavigator navigator;
    /**
     * Holds the per-tool color and stroke choices and the current tool name; it is built here over
     * toolsStateStorage rather than injected.
     */
    private final DrawingToolStore drawingController;
    private final BackPressHandler backPressHandler;
    /**
     * Used only for its game-id marker: onDrawingSent sets it to drawId and onResume consumes it.
     */
    private final GameplayPreferences drawingLoader;
    private final MusicPlayer musicPlayer;

    // Fixed local id under which the free drawing is stored.
    private final long drawId = -333666L;
    /**
     * Set once a send succeeds; from then on onPause no longer saves, so the deleted drawing is
     * not written back.
     */
    private boolean drawSent = false;
    /**
     * onPause sets this back to true, so the drawing is reloaded on every resume that follows a
     * pause, not just the first.
     */
    private boolean firstResume = true;
    /**
     * Tools already unlocked through unlockTool; the free-tool listener in subscribeToSelection
     * skips any tool equal to one of these.
     */
    private List<ToolDescriptor> unlockedTools = new ArrayList<>();
    private FreeToolReward toolsPresenter;
    private FreeDrawingRepository repository;
    /**
     * Replaced in onDestroyView, because a disposed CompositeDisposable immediately disposes anything
     * added to it later.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Null until the toolbox loads. The order here is the order shown, and replaceTool edits it in
     * place.
     */
    private List<ToolDescriptor> tools;
    /**
     * Tool whose colors and strokes are shown and changed; setTools first sets it to the default
     * tool.
     */
    private ToolDescriptor selectedTool;
    /**
     * Used only to run the delayed navigator.close after a toolbox error.
     */
    private Scheduler scheduler;
    private final LanguageSettings languageSettings;
    private final FreeDrawingTracker tracker;

    public FreeDrawingPresenter(DrawingContract.DrawingView view, Context context, WalletFacade userDataProvider,
            NegatedIdDrawingRepository drawingStorage, ActivityNavigator navigator,
            DrawingToolsStateStorage toolsStateStorage, BackPressHandler backPressHandler, MusicPlayer musicPlayer,
            FreeToolReward toolsPresenter, FreeDrawingRepository repository, Scheduler scheduler,
            LanguageSettings languageSettings, FreeDrawingTracker tracker) {
        this.view = view;
        this.userDataProvider = userDataProvider;
        this.drawingStorage = drawingStorage;
        this.navigator = navigator;
        this.drawingController = new DrawingToolStore(toolsStateStorage);
        this.backPressHandler = backPressHandler;
        this.drawingLoader = new GameplayPreferences(context);
        this.musicPlayer = musicPlayer;
        this.toolsPresenter = toolsPresenter;
        this.repository = repository;
        this.scheduler = scheduler;
        this.languageSettings = languageSettings;
        this.tracker = tracker;
    }

    @Override
    public void onReady() {
        // Tool loading starts before the open event is tracked; its result arrives later on the
        // main thread.
        subscribeToTools();
        tracker.trackDrawingOpened();
    }

    @Override
    public void onResume() {
        if (firstResume) {
            firstResume = false;
            // Loads what onPause saved under the same id.
            loadDrawing(drawId);
        }
        // onDrawingSent sets this marker when the back-press handler declined, so the sent dialog
        // appears here instead. Clearing the marker first keeps the dialog from showing again on
        // the next resume.
        if (drawingLoader.isCurrentGame(drawId)) {
            drawingLoader.clearGameId();
            // The word is not stored with the marker, so an empty string is passed.
            view.showSentDialog("");
            Crashlytics.log("FreeDrawingPresenter - onResumed with draw sent");
        }
    }

    @Override
    public void onPause() {
        firstResume = true;
        // Saved under drawId so onResume can restore it; saveDrawing does nothing once drawSent is
        // true.
        saveDrawing(view.getDrawing(), drawId);
        resetCanvas();
    }

    @Override
    public void onStart() {
        musicPlayer.playMusic();
    }

    @Override
    public void onStop() {
        musicPlayer.stopMusic();
    }

    private void resetCanvas() {
        // Only asks the tool store to persist its state; the canvas itself is not touched here.
        drawingController.save();
    }

    private void saveDrawing(DrawingDto drawingDto, Long drawId) {
        if (!drawSent) {
            drawingStorage.save(drawingDto, drawId);
        }
    }

    private void loadDrawing(Long drawId) {
        drawingStorage.load(drawId, new DrawingRepository.ResultCallback<DrawingDto>() {
            @Override
            public void onSuccess(DrawingDto drawingDto) {
                // An empty saved drawing is treated like a failed load: both show the empty-canvas
                // hint instead of a drawing.
                if (drawingDto.isEmpty()) {
                    showLoadError();
                } else {
                    view.hideEmptyCanvasHint();
                    view.showDrawing(drawingDto);
                }
            }

            @Override
            public void onError(Exception e) {
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        view.showEmptyCanvasHint();
    }

    private void deleteDrawing(Long drawId) {
        drawingStorage.delete(drawId);
    }

    private void subscribeToTools() {
        // Fetched on io and delivered on the main thread; kept in subscriptions so onDestroyView
        // cancels a load still in flight.
        Disposable subscription = repository.getToolbox()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(toolbox -> onToolboxLoaded(toolbox),
                        e -> onToolboxError(e));
        subscriptions.add(subscription);
    }

    private void onToolboxLoaded(Toolbox toolbox) {
        // setTools runs before subscribeToSelection, whose unlock callback edits the tools list
        // and reapplies selectedTool.
        setTools(toolbox.getDefaultDrawingTool(), toolbox.getAllDrawingTools());
        highlightMagnifier(toolbox.getAvailableGlobalTools());
        subscribeToSelection();
    }

    // Reports the error and closes the screen after a short delay.
    private void onToolboxError(Throwable e) {
        Crashlytics.logException(e);
        Logger.error("FREEDRAWING", "error", e);
        // Shows the error first, since the screen stays open during the 3-second wait.
        view.showUnknownError();
        // The error serves only as the emitted value. navigator.close runs on the injected
        // scheduler, and is dropped if onDestroyView disposes the subscription first.
        Disposable subscription = Single.just((Object) e)
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe(e1 -> navigator.close());
        subscriptions.add(subscription);

    }

    private void setTools(ToolDescriptor defaultDrawingTool, List<ToolDescriptor> allDrawingTools) {
        tools = allDrawingTools;
        view.showTools(tools);
        selectedTool = defaultDrawingTool;
        // The stored tool name wins over the default. If it matches a listed tool, ignoring case,
        // findToolByName replaces selectedTool; if none matches, the default stays. For example, a
        // stored "BRUSH" picks a tool named "brush".
        String currentTool = drawingController.getCurrentTool(selectedTool.getName());
        findToolByName(currentTool, tools);
        applyTool(selectedTool);
    }

    private void highlightMagnifier(List<ToolDescriptor> availableGlobalTools) {
        // A null list gives an empty stream, so without a magnifying glass zoom is never enabled.
        // If several tools share that name, each one runs setupZoom.
        com.annimon.stream.Stream.ofNullable(availableGlobalTools)
                .filter((com.annimon.stream.function.Predicate<ToolDescriptor>) tool -> "magnifying-glass".equals(tool.getName()))
                .forEach(tool -> {
                    setupZoom(tool);
                });
    }

    private void setupZoom(ToolDescriptor magnifyingGlass) {
        // Picks the augmentation with the highest zoomLevel; with no augmentations, or a null
        // list, nothing is applied.
        com.annimon.stream.Stream.ofNullable(magnifyingGlass.getAugmentations())
                .max((augmentation, augmentation1) -> Float.compare(
                        augmentation.zoomLevel,
                        augmentation1.zoomLevel))
                .ifPresent(augmentation -> applyZoom(magnifyingGlass, augmentation));
    }

    private void applyZoom(ToolDescriptor magnifyingGlass, Augmentation augmentation) {
        view.setMaxZoom(augmentation.zoomLevel);
        // Max zoom comes from the largest level, and the layer gets the count of augmentations.
        // For example, levels 1.5, 2 and 3 give max zoom 3 and ZoomLevel(3).
        view.showZoomLayer(new ZoomLayerView.ZoomLevel(magnifyingGlass.getAugmentations().size()));
        view.enableZoom();
    }

    private void findToolByName(String currentTool, List<ToolDescriptor> tools) {
        for (ToolDescriptor tool : tools) {
            // Stops at the first match, so with duplicate names the earlier tool in the list wins.
            if (tool.getName().equalsIgnoreCase(currentTool)) {
                selectedTool = tool;
                return;
            }
        }
    }

    private void applyTool(ToolDescriptor toolDescriptor) {
        try {
            // selectedTool is set before any view call, so it changes even if a later step throws.
            selectedTool = toolDescriptor;
            view.showTool(toolDescriptor);
            ColorSlot color = drawingController.getColor(toolDescriptor);
            view.showColors(toolDescriptor.getColorSlots());
            view.showColor(color);
            Stroke stroke = drawingController.getStroke(toolDescriptor);
            view.showStrokes(toolDescriptor.getStrokes());
            view.showStroke(stroke);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Logger.error("FREEDRAWING", "error", e);
        }
    }

    @Override
    public void onPanUsed() {
    }

    @Override
    public void onStrokeSelectorClicked() {
        view.toggleStrokeSelector();
    }

    @Override
    public void onColorChanged(ColorSlot colorSlot) {
        // The color is stored against the current tool, and applyTool reads it back per tool.
        drawingController.setColor(selectedTool, colorSlot);
        view.showColor(colorSlot);
    }

    @Override
    public void onStrokeChanged(Stroke stroke) {
        // Stored per tool, like the color.
        drawingController.setStroke(selectedTool, stroke);
        view.showStroke(stroke);
    }

    @Override
    public void sendDrawing(DrawingDto drawingDto, String word, String languageCode, String eventId) {
        view.showLoading();
        // disableSendButton only disables Send while the upload runs; the canvas keeps the drawing.
        view.disableSendButton();
        // Mutates the caller's DrawingDto; the request's sketch sets its game mode separately in
        // DrawRequestBody's factory.
        drawingDto.setGameMode("FREE_DRAWING");
        Language language = parseLanguage(languageCode);
        FreeDrawingInput freeDrawingInput = new FreeDrawingInput(drawingDto, word, language, eventId);
        // Posted on io, with results back on the main thread. A TransitionNotAllowedException
        // counts as sent; any other error enables Send again (enableSendButton), the drawing untouched.
        Disposable subscription = repository.saveDrawing(freeDrawingInput)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CompleteActionAdapter.create(view))
                .subscribe(() -> sendDrawing(word), e -> onDrawingError(e, word));
        // Held in subscriptions so onDestroyView can cancel the upload. doFinally hides the
        // loading dialog after completion, error or disposal alike.
        subscriptions.add(subscription);
    }

    // Falls back to the selected language when the code is missing or unknown.
    private Language parseLanguage(String languageCode) {
        try {
            // For example, null or "  " uses the selected language. A code that makes Language.get
            // throw is caught below and gets the same fallback.
            return org.apache.commons.lang3.StringUtils.isBlank(languageCode) ?
                    languageSettings.getSelectedLanguage() :
                    Language.get(languageCode);
        } catch (Exception e) {
            return languageSettings.getSelectedLanguage();
        }
    }

    private void sendDrawing(String word) {
        // The shared event is tracked only for a completed upload; the
        // TransitionNotAllowedException path in onDrawingError goes straight to onDrawingSent
        // without it.
        trackSend();
        onDrawingSent(word);
    }

    @Override
    public void onDestroyView() {
        // Cancels the toolbox load, any pending send and any delayed close.
        subscriptions.dispose();
        subscriptions = new CompositeDisposable();
    }

    private void onDrawingError(Throwable e, String word) {
        if (e instanceof TransitionNotAllowedException) {
            onDrawingSent(word);
        } else {
            view.enableSendButton();
        }
    }

    private void onDrawingSent(String word) {
        // Set first so the next onPause skips saving the drawing that is deleted right after.
        drawSent = true;
        deleteDrawing(drawId);
        musicPlayer.stopMusic();
        // If the back-press handler takes it, the dialog shows now with the word. Otherwise drawId
        // is stored as a marker, and onResume shows the dialog later without the word.
        if (backPressHandler.handleBackPressed()) {
            view.showSentDialog(word);
        } else {
            drawingLoader.setGameId(drawId);
        }
    }

    @Override
    public void onSendClicked() {
        // Only asks the view to confirm and tracks the closed event; the upload itself begins when
        // sendDrawing is called.
        view.confirmSend();
        tracker.trackDrawingClosed();
    }

    @Override
    public void onClear() {
        // Clearing just shows the empty-canvas hint; the saved drawing is left as it is.
        showLoadError();
    }

    private void trackSend() {
        tracker.trackDrawingShared();
    }

    @Override
    public void onNavigateBack() {
        navigator.close();
    }

    private com.annimon.stream.Optional<ToolDescriptor> findToolById(int toolId) {
        // Returns an empty Optional when no tool has the id; for duplicate ids the first match
        // wins.
        return com.annimon.stream.Stream.of(tools)
                .filter(tool -> tool.getId() == toolId)
                .findFirst();
    }

    private void subscribeToSelection() {
        toolsPresenter.requestFreeTool(new FreeToolReward.ToolUnlockListener() {
            @Override
            public void onToolUnlocked(ToolDescriptor tool) {
                // List.contains uses equals, so this skips tools already unlocked through
                // unlockTool.
                if (unlockedTools.contains(tool)) {
                    return;
                }
                // The tool store locks the tool by name, and the descriptor is flagged selected
                // and moved to the front. The list is then redrawn and the current tool reapplied,
                // not the unlocked one.
                drawingController.lockTool(tool.getName());
                tool.select();
                replaceTool(tools, tool);
                view.showTools(tools);
                applyTool(selectedTool);
            }

            @Override
            public void onNoTool() {}
        });
    }

    // Puts the tool first, replacing any tool with the same id.
    private void replaceTool(List<ToolDescriptor> tools, ToolDescriptor tool) {
        // For example, [A(1), B(2), C(1)] with a new tool D(1) becomes [D, B]: every entry with id
        // 1 is removed before D is inserted at index 0.
        tools.removeAll(com.annimon.stream.Stream.of(tools)
                .filter(value -> value.getId() == tool.getId())
                .toList());
        tools.add(0, tool);
    }

    @Override
    public void onToolSelected(int toolId) {
        com.annimon.stream.Optional<ToolDescriptor> optionalTool = findToolById(toolId);
        // Unknown ids are ignored.
        if (!optionalTool.isPresent()) {
            return;
        }
        ToolDescriptor tool = optionalTool.get();
        // A tool marked selected by the free-tool listener opens the reward request instead of
        // being switched to.
        if (tool.isSelected()) {
            unlockTool();
            return;
        }
        // A disabled tool only passes its id to showLockedToolTooltip.
        if (!tool.isEnabled()) {
            view.showLockedToolTooltip(tool.getId());
            return;
        }

        // Re-tapping the current tool does nothing; otherwise the tool is shown and its name
        // stored as current.
        if (tool.getId() != selectedTool.getId()) {
            applyTool(tool);
            drawingController.setTool(tool.getName());
        }
    }

    private void unlockTool() {
        toolsPresenter.requestFreeToolWithListener(new FreeToolReward.ToolRewardListener() {
            @Override
            public void onToolUnlocked(ToolDescriptor toolDescriptor) {
                // The id is looked up again in the current list, since that entry is the one the
                // view shows; a tool no longer listed is ignored.
                com.annimon.stream.Optional<ToolDescriptor> optionalTool = findToolById(toolDescriptor.getId());
                if (!optionalTool.isPresent()) {
                    return;
                }
                // Recording the tool stops the free-tool listener from locking and reselecting it
                // again; deselecting it lets a later tap switch to it normally.
                unlockedTools.add(toolDescriptor);
                optionalTool.get().deselect();
                view.showTools(tools);
                applyTool(optionalTool.get());
            }

            @Override
            public void onNoTool() {}
        });
    }

    @Override
    public void onZoomChanged(float zoom) {
        view.setZoom(zoom);
    }
}
