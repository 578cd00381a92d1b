package com.drabenex.pictionary.drawing2;

import com.drabenex.pictionary.drawing.repository.DrawingRepository;
import com.drabenex.pictionary.data.time.TimeProvider;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class FindDrawingByWordUseCase {

    private final TimeProvider userFinder;
    private final DrawingRepository drawingRepository;

    public FindDrawingByWordUseCase(TimeProvider userFinder, DrawingRepository drawingRepository) {
        this.userFinder = userFinder;
        this.drawingRepository = drawingRepository;
    }

    public final Single<Drawing> findDrawingByWord(String languageCode, String word) {
        // A user id of 0L is always passed. If the check fails, the repository is not queried and
        // NotLoggedUserError.INSTANCE goes to Single.b.
        if (userFinder.isLoggedIn()) {
            return drawingRepository.getDrawingByWord(0L, languageCode, word);
        } else {
            Single<Drawing> error = Single.error((Callable<? extends Throwable>) NotLoggedUserError.INSTANCE);
            return error;
        }
    }
}
