/*
 * Turns a correct guess into a saved like. execute records the event with LikeMetricTracker, then
 * parses the sketch id and asks ReactionRepository to save a like from the current user for that
 * sketch. A non-numeric sketch id yields a failed Completable instead of a save.
 */
package com.drabenex.pictionary.guess;

import com.drabenex.pictionary.guess.reaction.LikeReactionCriteria;
import com.drabenex.pictionary.guess.reaction.ReactionRepository;
import com.drabenex.pictionary.data.time.TimeProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.Completable;

public final class GuessEventUseCase {
    private final LikeMetricTracker likeMetricTracker;
    private final TimeProvider loggedUserFinder;
    private final ReactionRepository reactionRepository;

    public GuessEventUseCase(ReactionRepository reactionRepository, LikeMetricTracker likeMetricTracker, TimeProvider loggedUserFinder) {
        Intrinsics.checkParameterIsNotNull(reactionRepository, "reactionRepository");
        Intrinsics.checkParameterIsNotNull(likeMetricTracker, "likeMetricTracker");
        Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
        this.reactionRepository = reactionRepository;
        this.likeMetricTracker = likeMetricTracker;
        this.loggedUserFinder = loggedUserFinder;
    }

    public final Completable execute(GuessEvent guessEvent) {
        Intrinsics.checkParameterIsNotNull(guessEvent, "guessEvent");
        // Runs right away, before the returned Completable is subscribed and even when the sketch
        // id turns out invalid.
        this.likeMetricTracker.track(guessEvent);
        // Parses the sketch id as a number; null when it is not numeric
        Long parsedSketchId = StringsKt.toLongOrNull(guessEvent.getSketchId());
        Completable completable;
        if (parsedSketchId != null) {
            long sketchId = parsedSketchId.longValue();
            // Example: sketch id "42" gives LikeReactionCriteria(userId, 42); the user id is read
            // now, at call time, not at subscription.
            return this.reactionRepository.saveLike(new LikeReactionCriteria(this.loggedUserFinder.getUserId(), sketchId));
        }
        // The error reaches subscribers rather than being thrown from execute, e.g. for sketch id
        // "abc".
        completable = Completable.error(new NumberFormatException("Sketch not is number"));
        Intrinsics.areEqual(completable, "Completable.error(Number…(\"Sketch not is number\"))");
        return completable;
    }
}
