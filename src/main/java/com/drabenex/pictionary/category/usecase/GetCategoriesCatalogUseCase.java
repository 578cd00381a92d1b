/*
 * Fetches the logged-in user's category catalog for a language, always in the fixed game mode
 * "BOARD", and returns it sorted. The criteria are built when the method is called. The
 * repository's Single is then mapped through the injected CatalogSorter, so subscribers get either
 * the sorted catalog or the repository's error unchanged.
 */
package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.criteria.FindCategoriesCriteria;
import com.drabenex.pictionary.sorting.CatalogSorter;
import com.drabenex.pictionary.data.time.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import io.reactivex.Single;

public final class GetCategoriesCatalogUseCase {
   private final CriteriaRepository cardsRepository;
   private final CatalogSorter catalogSorter;
   /**
    * Set only in the constructor, to "BOARD", so callers of this class cannot request another
    * mode.
    */
   private final String gameMode;
   private final TimeProvider loggedUserFinder;

   public final Single<CardCategoryCatalog> getCategoriesCatalog(String languageCode) {
      Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
      // The user id is read when this method runs, not on subscription.
      FindCategoriesCriteria criteria = new FindCategoriesCriteria(this.loggedUserFinder.getUserId(), languageCode, this.gameMode);
      Single result = this.cardsRepository.findCategories(criteria).map((Function)(new Function() {
         @Override
         public Object apply(Object catalog) {
            return this.sortCatalog((CardCategoryCatalog)catalog);
         }

         public final CardCategoryCatalog sortCatalog(CardCategoryCatalog it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Subscribers receive whatever sort returns, not the catalog fetched from the
            // repository.
            return GetCategoriesCatalogUseCase.this.catalogSorter.sort(it);
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(result, "cardsRepository.findCate… catalogSorter.sort(it) }");
      return result;
   }

   /**
    * The game mode is not a parameter; it is fixed here alongside the three injected
    * collaborators.
    */
   public GetCategoriesCatalogUseCase(TimeProvider loggedUserFinder, CriteriaRepository cardsRepository, CatalogSorter catalogSorter) {
      Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
      Intrinsics.checkParameterIsNotNull(cardsRepository, "cardsRepository");
      Intrinsics.checkParameterIsNotNull(catalogSorter, "catalogSorter");
      this.loggedUserFinder = loggedUserFinder;
      this.cardsRepository = cardsRepository;
      this.catalogSorter = catalogSorter;
      this.gameMode = "BOARD";
   }
}
