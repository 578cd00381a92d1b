package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.domain.rewards.repository.RewardsRepository;
import com.drabenex.pictionary.data.time.TimeProvider;

import f.c.b.j_2;

import io.b.u;

/**
 * Turns a word card into a WordRound through the rewards repository. The card is passed on
 * unchanged together with loggedUserFinder.getRemainingTime().
 */
public final class GetPassAndPlayWordCardUseCase {
   private final TimeProvider loggedUserFinder;
   private final RewardsRepository passAndPlayGameRepository;

   public final u<WordRound> getPassAndPlayWordCard(WordCard wordCard) {
      j_2.b(wordCard, "wordCard");
      return this.passAndPlayGameRepository.getRewardsFor(this.loggedUserFinder.getRemainingTime(), wordCard);
   }

   public GetPassAndPlayWordCardUseCase(TimeProvider loggedUserFinder, RewardsRepository passAndPlayGameRepository) {
      j_2.b(loggedUserFinder, "loggedUserFinder");
      j_2.b(passAndPlayGameRepository, "passAndPlayGameRepository");
      this.loggedUserFinder = loggedUserFinder;
      this.passAndPlayGameRepository = passAndPlayGameRepository;
   }
}
