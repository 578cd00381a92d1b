package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.criteria.FindCategoriesCriteria;
import com.drabenex.pictionary.sorting.CatalogSorter;
import com.drabenex.pictionary.data.time.TimeProvider;

import f.c.b.j_2;

import io.b.d.g_2;
import io.b.u;

/**
 * Works like GetCategoriesCatalogUseCase, but the game mode is supplied on each call, so one
 * instance serves every mode.
 */
public final class GetGameModeCategoriesUseCase {
   private final CriteriaRepository cardsRepository;
   private final CatalogSorter catalogSorter;
   private final TimeProvider loggedUserFinder;

   public final u<CardCategoryCatalog> getCategoriesCatalogForMode(String languageCode, String gameMode) {
      j_2.b(languageCode, "languageCode");
      j_2.b(gameMode, "gameMode");
      FindCategoriesCriteria criteria = new FindCategoriesCriteria(this.loggedUserFinder.getRemainingTime(), languageCode, gameMode);
      u result = this.cardsRepository.findCategories(criteria).d((g_2)(new g_2() {
         @Override
         public Object apply(Object catalog) {
            return this.sortCatalog((CardCategoryCatalog)catalog);
         }

         public final CardCategoryCatalog sortCatalog(CardCategoryCatalog it) {
            j_2.b(it, "it");
            // Callers receive the sorted catalog, not the fetched one, so sort must accept every
            // catalog the repository returns.
            return GetGameModeCategoriesUseCase.this.catalogSorter.sort(it);
         }
      }));
      j_2.a(result, "cardsRepository.findCate… catalogSorter.sort(it) }");
      return result;
   }

   public GetGameModeCategoriesUseCase(TimeProvider loggedUserFinder, CriteriaRepository cardsRepository, CatalogSorter catalogSorter) {
      j_2.b(loggedUserFinder, "loggedUserFinder");
      j_2.b(cardsRepository, "cardsRepository");
      j_2.b(catalogSorter, "catalogSorter");
      this.loggedUserFinder = loggedUserFinder;
      this.cardsRepository = cardsRepository;
      this.catalogSorter = catalogSorter;
   }
}
