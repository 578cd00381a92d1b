/*
 * Fetches a board word card for an explicit category id and the current user, with no catalog
 * lookup and no CAT_RANDOM handling. The repository's Single is returned as is.
 */
package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.criteria.FindCardBoardCriteria;
import com.drabenex.pictionary.data.time.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetWordCardUseCase {
   private final CriteriaRepository cardsRepository;
   private final TimeProvider loggedUserFinder;

   /**
    * categoryId is passed through unchecked, so -1 or any other value reaches the repository. The
    * user id is read now, not on subscription.
    */
   public final Single<WordCard> getWordCard(long categoryId) {
      FindCardBoardCriteria criteria = new FindCardBoardCriteria(this.loggedUserFinder.getUserId(), categoryId);
      return this.cardsRepository.findCardBoard(criteria);
   }

   /**
    * Both collaborators are checked for null before being stored.
    */
   public GetWordCardUseCase(TimeProvider loggedUserFinder, CriteriaRepository cardsRepository) {
      Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
      Intrinsics.checkParameterIsNotNull(cardsRepository, "cardsRepository");
      this.loggedUserFinder = loggedUserFinder;
      this.cardsRepository = cardsRepository;
   }
}
