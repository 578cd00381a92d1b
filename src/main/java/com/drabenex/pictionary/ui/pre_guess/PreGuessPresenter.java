/*
 * Decides which result the pre-guess view shows and loads the previous round's sketch for it. The
 * constructor copies the guessed flag, sketch id and word from the DTO. start picks the correct or
 * not-guessed display with the word spaced out. resume fetches the drawing through the repository
 * off the main thread and caches it, so a later resume redraws without fetching again. stop
 * disposes the pending load.
 */
package com.drabenex.pictionary.ui.pre_guess;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.repository.drawing.CachedDrawingRepository;
import com.drabenex.pictionary.ui.turnbased.guess.GuessView;

public class PreGuessPresenter implements PreGuessContract.Presenter {

    private final String previousWord;
    private final GuessView tracker;
    private PreGuessContract.View2 view;
    private DrawingDto drawing;
    private Long previousSketchId;
    private boolean previousRoundGuessed;
    private CachedDrawingRepository drawingRepository;
    private io.reactivex.disposables.Disposable subscription;

    public PreGuessPresenter(PreGuessContract.View2 view, PreGuessArguments arguments,
                             CachedDrawingRepository drawingRepository, GuessView tracker) {
        this.view = view;
        // All three values are read once here, so start and fetchDrawing use this snapshot rather
        // than the DTO.
        this.previousRoundGuessed = arguments.getGameDto().wasPreviousRoundGuessed();
        this.previousSketchId = arguments.getGameDto().getPreviousRoundSketchId();
        this.previousWord = arguments.getGameDto().getPreviousRoundWord();
        this.drawingRepository = drawingRepository;
        this.tracker = tracker;
    }

    @Override
    public void start() {
        if(previousRoundGuessed)
            view.showCorrectGuess(withSpaces());
        else
            view.showNotGuessed(withSpaces());
    }

    @Override
    public void onContinueClicked() {
        // The tracker is told before the dialog closes.
        tracker.trackPreGuess();
        view.closeGuess();
    }

    @Override
    public void resume() {
        loadDrawingThenShow();
    }

    private void loadDrawingThenShow() {
        // The fetch happens only while no drawing is cached; once loaded, each resume redraws
        // straight from the field.
        if (drawing == null)
            fetchDrawing(() -> showDrawing());
        else
            showDrawing();
    }

    @Override
    public void stop() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private void fetchDrawing(DrawingCallback drawingCallback) {
        // Work runs on an io thread and results come back on the main thread, so the view can be
        // updated. doFinally hides the spinner after either success or error.
        subscription = drawingRepository.observe(previousSketchId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> view.hideLoading())
                .subscribe(drawing -> onDrawingLoaded(drawing, drawingCallback),
                        throwable -> {
                            // doFinally hides the loading indicator; the sketch is left undrawn.
                        });
    }

    private void onDrawingLoaded(DrawingDto drawing, DrawingCallback callback) {
        // Caches the drawing before the callback runs, so showDrawing and later resumes read this
        // same value.
        this.drawing = drawing;
        callback.onReady();
    }

    private void showDrawing() {
        view.drawSketch(drawing);
    }

    // Puts a space between every two characters of the previous word.
    private String withSpaces() {
        // For "cat", limit is 2. Pass 0 inserts at 1, giving "c at". Pass 1 inserts at 0+1+1...
        // that is, at 1+1+1=3, giving "c a t". An empty or one-character word skips the loop and
        // comes back unchanged, while a null word throws in the StringBuilder constructor.
        StringBuilder text = new StringBuilder(previousWord);
        int spacesToAdd = 0;
        int limit = text.length() - 1;
        for (int spaceIndex = 0; spaceIndex < limit; spaceIndex++) {
            // spacesToAdd counts the spaces already inserted, shifting each new insert past them.
            text.insert(spaceIndex + spacesToAdd + 1, String.valueOf(' '));
            spacesToAdd++;
        }
        return text.toString();
    }

    private interface DrawingCallback {
        void onReady();
    }
}
