/*
 * Requests a changeable word card for a match without charging the user. A concrete category is
 * used as given, while a CAT_RANDOM choice is replaced by an entry the injected selector picks
 * from the filtered catalog. If that yields nothing, the placeholder id -1 is used. The chosen id,
 * the user id, the match id and the game mode form a FindCardCriteria, and the repository's Single
 * is returned unchanged.
 */
package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.boardgame.ChangeableWordCard;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.criteria.FindCardCriteria;
import com.drabenex.pictionary.collections.ListSelector;
import com.drabenex.pictionary.collections.ListTransformer;
import com.drabenex.pictionary.data.time.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class SelectCategoryUseCase {
   private final ListTransformer<CardCategoryCatalogData> filter;
   private final CriteriaRepository cardsRepository;
   private final ListSelector<CardCategoryCatalogData> selector;
   private final TimeProvider loggedUserFinder;

   /**
    * Unlike the paid category change, no wallet is involved here, and repository errors reach
    * subscribers as they are.
    */
   public final Single<ChangeableWordCard> selectCategory(long matchId, CardCategoryCatalog categoriesCatalog, CardCategory cardCategory, String gameMode) {
      Intrinsics.checkParameterIsNotNull(categoriesCatalog, "categoriesCatalog");
      Intrinsics.checkParameterIsNotNull(cardCategory, "cardCategory");
      Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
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

      FindCardCriteria criteria = new FindCardCriteria(this.loggedUserFinder.getUserId(), matchId, categoryId, gameMode);
      return this.cardsRepository.findCard(criteria);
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
   public SelectCategoryUseCase(TimeProvider loggedUserFinder, CriteriaRepository cardsRepository, ListTransformer<CardCategoryCatalogData> filter, ListSelector<CardCategoryCatalogData> selector) {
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
