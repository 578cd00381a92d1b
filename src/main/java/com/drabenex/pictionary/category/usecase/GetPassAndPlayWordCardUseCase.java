/*
 * Adds nothing beyond the current user id, so every emission and every error comes straight from
 * the repository's Single.
 */
package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.domain.rewards.repository.RewardsRepository;
import com.drabenex.pictionary.data.time.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

/**
 * Turns a word card into a WordRound through the rewards repository. The card is passed on
 * unchanged together with loggedUserFinder.getUserId().
 */
public final class GetPassAndPlayWordCardUseCase {
   /**
    * Read only through getUserId(), once for each call.
    */
   private final TimeProvider loggedUserFinder;
   private final RewardsRepository passAndPlayGameRepository;

   public final Single<WordRound> getPassAndPlayWordCard(WordCard wordCard) {
      Intrinsics.checkParameterIsNotNull(wordCard, "wordCard");
      // The user id is captured when this method runs, not when the returned Single is subscribed.
      return this.passAndPlayGameRepository.getRewardsFor(this.loggedUserFinder.getUserId(), wordCard);
   }

   /**
    * Both collaborators must be non-null, and each is checked before being stored.
    */
   public GetPassAndPlayWordCardUseCase(TimeProvider loggedUserFinder, RewardsRepository passAndPlayGameRepository) {
      Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
      Intrinsics.checkParameterIsNotNull(passAndPlayGameRepository, "passAndPlayGameRepository");
      this.loggedUserFinder = loggedUserFinder;
      this.passAndPlayGameRepository = passAndPlayGameRepository;
   }
}
