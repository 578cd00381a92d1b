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
 * Loads the category catalog for the fixed "BOARD" game mode. The caller receives it as ordered by
 * catalogSorter, not as the repository returned it.
 */
public final class GetCategoriesCatalogUseCase {
   private final CriteriaRepository cardsRepository;
   private final CatalogSorter catalogSorter;
   private final String gameMode;
   private final TimeProvider loggedUserFinder;

   public final u<CardCategoryCatalog> getCategoriesCatalog(String languageCode) {
      j_2.b(languageCode, "languageCode");
      FindCategoriesCriteria criteria = new FindCategoriesCriteria(this.loggedUserFinder.getRemainingTime(), languageCode, this.gameMode);
      u result = this.cardsRepository.findCategories(criteria).d((g_2)(new g_2() {
         @Override
         public Object apply(Object catalog) {
            return this.sortCatalog((CardCategoryCatalog)catalog);
         }

         public final CardCategoryCatalog sortCatalog(CardCategoryCatalog it) {
            j_2.b(it, "it");
            // Whatever sort returns replaces the fetched catalog in the result.
            return GetCategoriesCatalogUseCase.this.catalogSorter.sort(it);
         }
      }));
      j_2.a(result, "cardsRepository.findCate… catalogSorter.sort(it) }");
      return result;
   }

   public GetCategoriesCatalogUseCase(TimeProvider loggedUserFinder, CriteriaRepository cardsRepository, CatalogSorter catalogSorter) {
      j_2.b(loggedUserFinder, "loggedUserFinder");
      j_2.b(cardsRepository, "cardsRepository");
      j_2.b(catalogSorter, "catalogSorter");
      this.loggedUserFinder = loggedUserFinder;
      this.cardsRepository = cardsRepository;
      this.catalogSorter = catalogSorter;
      // The mode is fixed per instance here; GetGameModeCategoriesUseCase takes it from each call
      // instead.
      this.gameMode = "BOARD";
   }
}
