/*
 * Serves the rewards repository for pass-and-play games on top of the HTTP service.
 * getPendingRewards calls the finish endpoint and maps its reply to a RoundReward2 through
 * PassAndPlayFinishFunction. getRewardsFor posts the card's word and category id and maps the
 * reply to a WordRound through PassAndPlayCardFunction. Neither Single sets a scheduler, so the
 * subscriber decides where the request runs.
 */
package com.drabenex.pictionary.data.passandplay;

import com.drabenex.pictionary.data.categories.api.request.StartPassAndPlayRoundRequest;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.reward2.RoundReward2;
import com.drabenex.pictionary.domain.rewards.repository.RewardsRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import io.reactivex.Single;

public final class PassAndPlayGameRepository implements RewardsRepository {
    private final PassAndPlayGameService retrofitService;

    public PassAndPlayGameRepository(PassAndPlayGameService retrofitPassAndPlayGameService) {
        Intrinsics.checkParameterIsNotNull(retrofitPassAndPlayGameService, "retrofitPassAndPlayGameService");
        this.retrofitService = retrofitPassAndPlayGameService;
    }

    @Override
    public Single<RoundReward2> getPendingRewards(long userId) {
        Single reward = this.retrofitService.finishPassAndPlayGame(userId)
        .map((Function) PassAndPlayFinishFunction.INSTANCE);

        // The string is only the label used if the mapped Single were null; it does not change the
        // chain.
        Intrinsics.checkExpressionValueIsNotNull(reward, "retrofitPassAndPlayGameS\u2026ardFactory().create(it) }");
        return reward;
    }

    @Override
    public Single<WordRound> getRewardsFor(long userId, final WordCard card) {
        Intrinsics.checkParameterIsNotNull(card, "card");
        // The request body is built when this method is called, so the word and the category id
        // are read then, not at subscription.
        Single round = this.retrofitService
        .sendPassAndPlayCard(userId, new StartPassAndPlayRoundRequest(card.getWord(), card.getCardCategory().getId()))
        .map((Function) PassAndPlayCardFunction.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(round, "retrofitPassAndPlayGameS\u2026undFactory().create(it) }");
        return round;
    }
}
