/*
 * Saves a like described by LikeReactionCriteria and reports the outcome as a Completable.
 */
package com.drabenex.pictionary.guess.reaction;

import io.reactivex.Completable;

public interface ReactionRepository {
    Completable saveLike(LikeReactionCriteria likeReactionCriteria);
}
