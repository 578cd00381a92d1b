package com.drabenex.pictionary.data.passandplay;

import com.drabenex.pictionary.data.categories.api.request.StartPassAndPlayRoundRequest;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.reward2.RoundReward2;
import com.drabenex.pictionary.domain.rewards.repository.RewardsRepository;

import f.c.b.Intrinsics;

import io.b.d.Function;
import io.b.u;

/**
 * Pass-and-play rewards repository: finishing a game yields its round reward, and sending a card
 * starts a round.
 */
public final class PassAndPlayGameRepository implements RewardsRepository {
    private final PassAndPlayGameService retrofitService;

    public PassAndPlayGameRepository(PassAndPlayGameService retrofitPassAndPlayGameService) {
        Intrinsics.b(retrofitPassAndPlayGameService, "retrofitPassAndPlayGameService");
        this.retrofitService = retrofitPassAndPlayGameService;
    }

    @Override
    public u<RoundReward2> getPendingRewards(long userId) {
        // The finish response goes through PassAndPlayFinishMapper to give the pending reward.
        u reward = this.retrofitService.finishPassAndPlayGame(userId)
        .d((Function) PassAndPlayFinishFunction.INSTANCE);

        Intrinsics.a(reward, "retrofitPassAndPlayGameS\u2026ardFactory().create(it) }");
        return reward;
    }

    @Override
    public u<WordRound> getRewardsFor(long userId, final WordCard card) {
        Intrinsics.b(card, "card");
        // Only the card's word and its category name are sent; nothing else from WordCard is used.
        u round = this.retrofitService
        .sendPassAndPlayCard(userId, new StartPassAndPlayRoundRequest(card.getWord(), card.getCardCategory().getName()))
        .d((Function) PassAndPlayCardFunction.INSTANCE);
        Intrinsics.a(round, "retrofitPassAndPlayGameS\u2026undFactory().create(it) }");
        return round;
    }
}
