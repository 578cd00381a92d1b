package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.criteria.FindCardBoardCriteria;
import com.drabenex.pictionary.data.time.TimeProvider;

import f.c.b.j_2;

import io.b.u;

/**
 * Fetches a board word card for an exact category id. Unlike GetRandomWordCardUseCase, a
 * random-group id is passed through unchanged and there is no catalog fallback.
 */
public final class GetWordCardUseCase {
   private final CriteriaRepository cardsRepository;
   private final TimeProvider loggedUserFinder;

   public final u<WordCard> getWordCard(long categoryId) {
      FindCardBoardCriteria criteria = new FindCardBoardCriteria(this.loggedUserFinder.getRemainingTime(), categoryId);
      return this.cardsRepository.findCardBoard(criteria);
   }

   public GetWordCardUseCase(TimeProvider loggedUserFinder, CriteriaRepository cardsRepository) {
      j_2.b(loggedUserFinder, "loggedUserFinder");
      j_2.b(cardsRepository, "cardsRepository");
      this.loggedUserFinder = loggedUserFinder;
      this.cardsRepository = cardsRepository;
   }
}
