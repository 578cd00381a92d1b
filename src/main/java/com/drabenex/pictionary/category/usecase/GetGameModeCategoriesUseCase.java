/*
 * Fetches the logged-in user's category catalog for a given language and a caller-chosen game
 * mode, then returns it sorted. The criteria are built when the method is called. The repository's
 * Single is mapped through the injected CatalogSorter, so subscribers get either the sorted
 * catalog or the repository's error unchanged.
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

public final class GetGameModeCategoriesUseCase {
   private final CriteriaRepository cardsRepository;
   private final CatalogSorter catalogSorter;
   private final TimeProvider loggedUserFinder;

   /**
    * Both strings must be non-null, and gameMode is forwarded without any check against known
    * modes.
    */
   public final Single<CardCategoryCatalog> getCategoriesCatalogForMode(String languageCode, String gameMode) {
      Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
      Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
      // The user id is read when this method runs, before any subscription, and goes into the
      // criteria with the two arguments.
      FindCategoriesCriteria criteria = new FindCategoriesCriteria(this.loggedUserFinder.getUserId(), languageCode, gameMode);
      Single result = this.cardsRepository.findCategories(criteria).map((Function)(new Function() {
         @Override
         public Object apply(Object catalog) {
            return this.sortCatalog((CardCategoryCatalog)catalog);
         }

         public final CardCategoryCatalog sortCatalog(CardCategoryCatalog it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Subscribers receive whatever sort returns, not the catalog fetched from the
            // repository.
            return GetGameModeCategoriesUseCase.this.catalogSorter.sort(it);
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(result, "cardsRepository.findCate… catalogSorter.sort(it) }");
      return result;
   }

   /**
    * All three collaborators are checked for null before being stored.
    */
   public GetGameModeCategoriesUseCase(TimeProvider loggedUserFinder, CriteriaRepository cardsRepository, CatalogSorter catalogSorter) {
      Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
      Intrinsics.checkParameterIsNotNull(cardsRepository, "cardsRepository");
      Intrinsics.checkParameterIsNotNull(catalogSorter, "catalogSorter");
      this.loggedUserFinder = loggedUserFinder;
      this.cardsRepository = cardsRepository;
      this.catalogSorter = catalogSorter;
   }
}
