/*
 * Fetches a board word card for a category. A concrete category is used as given, while a
 * CAT_RANDOM choice is replaced by an entry picked from the catalog. The injected filter narrows
 * the catalog and the selector picks one entry; if that yields nothing, the placeholder id -1 is
 * used. The chosen id and the user id form a FindCardBoardCriteria, and the repository's Single is
 * returned without further handling.
 */
package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.criteria.FindCardBoardCriteria;
import com.drabenex.pictionary.collections.ListSelector;
import com.drabenex.pictionary.collections.ListTransformer;
import com.drabenex.pictionary.data.time.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetRandomWordCardUseCase {
   private final ListTransformer<CardCategoryCatalogData> filter;
   private final CriteriaRepository cardsRepository;
   private final ListSelector<CardCategoryCatalogData> selector;
   private final TimeProvider loggedUserFinder;

   public final Single<WordCard> getRandomWordCard(CardCategoryCatalog categoriesCatalog, CardCategory cardCategory) {
      Intrinsics.checkParameterIsNotNull(categoriesCatalog, "categoriesCatalog");
      Intrinsics.checkParameterIsNotNull(cardCategory, "cardCategory");
      CardCategory selected;
      // A category in any group but CAT_RANDOM keeps its own id. For a CAT_RANDOM category, its
      // own id is ignored.
      if(this.isNotRandomCategory(cardCategory)) {
         selected = cardCategory;
      } else {
         selected = (CardCategory)null;
      }

      long categoryId;
      if(selected != null) {
         categoryId = selected.getId();
      } else {
         // The catalog is consulted only on this branch, so for a concrete category its contents
         // do not matter.
         categoryId = this.getDefaultCategory(categoriesCatalog).getId();
      }

      FindCardBoardCriteria criteria = new FindCardBoardCriteria(this.loggedUserFinder.getUserId(), categoryId);
      // Nothing is checked or charged here, and repository errors pass through as is.
      return this.cardsRepository.findCardBoard(criteria);
   }

   /**
    * Returns true for every group except CAT_RANDOM, which is the only case that triggers a
    * default lookup.
    */
   private final boolean isNotRandomCategory(CardCategory category) {
      return category.getGroupId() != CardCategoryGroup.CAT_RANDOM;
   }

   // Selects an unlocked, non-random category, or falls back to a random-category placeholder.
   private final CardCategory getDefaultCategory(CardCategoryCatalog catalog) {
      CardCategory category;
      found: {
         // The whole catalog is filtered on each call. A null entry from the selector, or a null
         // category on that entry, falls through to the placeholder.
         CardCategoryCatalogData data = (CardCategoryCatalogData)this.selector.select(this.filter.transform((Iterable)catalog));
         if(data != null) {
            category = data.getCardCategory();
            if(category != null) {
               break found;
            }
         }

         // The placeholder has id -1, group CAT_RANDOM and an empty name, and only its id is used
         // afterwards.
         category = new CardCategory(-1L, CardCategoryGroup.CAT_RANDOM, "");
      }

      return category;
   }

   /**
    * All four collaborators are checked for null before being stored.
    */
   public GetRandomWordCardUseCase(TimeProvider loggedUserFinder, CriteriaRepository cardsRepository, ListTransformer<CardCategoryCatalogData> filter, ListSelector<CardCategoryCatalogData> selector) {
      Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
      Intrinsics.checkParameterIsNotNull(cardsRepository, "cardsRepository");
      Intrinsics.checkParameterIsNotNull(filter, "filter");
      Intrinsics.checkParameterIsNotNull(selector, "selector");
      this.loggedUserFinder = loggedUserFinder;
      this.cardsRepository = cardsRepository;
      this.filter = filter;
      this.selector = selector;
   }
}
