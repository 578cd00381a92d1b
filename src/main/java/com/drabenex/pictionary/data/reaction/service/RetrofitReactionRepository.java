/*
 * Implements ReactionRepository by sending each like to ReactionService. The criteria's user id
 * and reactionable id become the userId and sketchId path values, and the returned Completable
 * comes directly from the Retrofit call, so subscribing to it sends the request.
 */
package com.drabenex.pictionary.data.reaction.service;

import com.drabenex.pictionary.guess.reaction.LikeReactionCriteria;
import com.drabenex.pictionary.guess.reaction.ReactionRepository;

public final class RetrofitReactionRepository implements ReactionRepository {

    private final ReactionService reactionService;

    public RetrofitReactionRepository(ReactionService retrofitReactionService) {
        this.reactionService = retrofitReactionService;
    }

    @Override
    public io.reactivex.Completable saveLike(LikeReactionCriteria likeReactionCriteria) {
        return reactionService.likeSketch(likeReactionCriteria.getUserId(), likeReactionCriteria.getReactionableId());
    }
}
