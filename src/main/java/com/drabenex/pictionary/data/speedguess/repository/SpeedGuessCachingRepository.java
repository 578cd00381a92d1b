/*
 * Wraps another MatchService and, when a match is fetched, stores each of its drawings in a
 * DrawingRepository before passing the match on; finishing a match is handed on unchanged.
 */
package com.drabenex.pictionary.data.speedguess.repository;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.drawing.repository.DrawingRepository;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.speedguess.model.MatchDrawings;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.game.results.GameResult;
import com.drabenex.pictionary.game.service.MatchService;

import io.reactivex.Single;

public class SpeedGuessCachingRepository implements MatchService {

    private final MatchService remoteRepository;
    private final DrawingRepository cache;

    public SpeedGuessCachingRepository(MatchService remoteRepository, DrawingRepository cache) {
        this.remoteRepository = remoteRepository;
        this.cache = cache;
    }

    @Override
    public Single<MatchDrawings> fetchMatch(LanguageCode languageCode) {
        // doOnSuccess runs the saves as a side effect, so the caller receives the same match
        // whatever the saves do.
        return remoteRepository.fetchMatch(languageCode).doOnSuccess(match -> {
            Stream.of(match.getDrawings()).forEach(drawing -> {
                // Each save is subscribed on its own with empty handlers, so a failed save ends
                // quietly and stops neither the other saves nor the fetch.
                cache.saveDrawing(drawing).subscribe(() -> { }, throwable -> { });
            });
        });
    }

    @Override
    public void loadMatch(SpeedGuessMatch match, Callback<GameResult> callback) {
        remoteRepository.loadMatch(match, callback);
    }
}
