package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.domain.capital.Capital;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.domain.capital.Currency;
import com.drabenex.pictionary.capital.exceptions.CapitalLimitException;
import com.drabenex.pictionary.capital.exceptions.NotEnoughCapitalException;
import com.drabenex.pictionary.capital.exceptions.UnknownCurrencyException;
import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.boardgame.ChangeableWordCard;
import com.drabenex.pictionary.criteria.ChangeCardCriteria;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.collections.ListSelector;
import com.drabenex.pictionary.collections.ListTransformer;
import com.drabenex.pictionary.data.time.TimeProvider;

import f.c.b.j_2;

import io.b.d.f_2;
import io.b.d.g_2;
import io.b.u;

/**
 * Requests a replacement word card for a match in another category, paying priceToChange from the
 * user's wallet.
 */
public final class ChangeCategoryUseCase {
   private final ListTransformer<CardCategoryCatalogData> filter;
   private final CriteriaRepository cardsRepository;
   private final ListSelector<CardCategoryCatalogData> selector;
   private final CapitalWallet userWallet;
   private final TimeProvider loggedUserFinder;

   public final u<ChangeableWordCard> changeCategory(final Capital priceToChange, CardCategory categorySelected, CardCategoryCatalog cardCategoriesCatalog, long matchId, String gameMode) {
      j_2.b(priceToChange, "priceToChange");
      j_2.b(categorySelected, "categorySelected");
      j_2.b(cardCategoriesCatalog, "cardCategoriesCatalog");
      j_2.b(gameMode, "gameMode");
      // Affordability is checked first. When it fails, no repository call is made and the returned
      // error comes from createError for the price's currency.
      if(this.userWallet.canAfford(priceToChange)) {
         // A category in the random group is never sent as chosen; it is dropped so a concrete
         // category is picked from the catalog instead.
         if(!this.isNotRandomCategory(categorySelected)) {
            categorySelected = (CardCategory)null;
         }

         long categoryId;
         if(categorySelected == null) {
            categoryId = this.getDefaultCategory(cardCategoriesCatalog).getId();
         } else {
            categoryId = categorySelected.getId();
         }

         // The user's choice and the catalog fallback both end up as a single category id here.
         // The placeholder fallback sends id -1.
         ChangeCardCriteria criteria = new ChangeCardCriteria(this.loggedUserFinder.getRemainingTime(), matchId, categoryId, gameMode);
         u result = this.cardsRepository.changeCard(criteria).c((f_2)(new f_2<ChangeableWordCard>() {
            @Override
            public final void a(ChangeableWordCard it) {
               // The price is withdrawn only in this callback; the wallet is touched nowhere else
               // in this class.
               ChangeCategoryUseCase.this.userWallet.withdraw(priceToChange);
            }
         })).f((g_2)(new g_2() {
            @Override
            public Object apply(Object error) {
               return this.onError((Throwable)error);
            }

            public final u onError(Throwable it) {
               j_2.b(it, "it");
               return ChangeCategoryUseCase.this.handleError(it, priceToChange);
            }
         }));
         j_2.a(result, "cardsRepository.changeCa…rror(it, priceToChange) }");
         return result;
      } else {
         u error = u.a((Throwable)this.createError(priceToChange.getCurrency()));
         j_2.a(error, "Single.error(createError(priceToChange.currency))");
         return error;
      }
   }

   private final boolean isNotRandomCategory(CardCategory category) {
      return category.getGroupId() != CardCategoryGroup.CAT_RANDOM;
   }

   // Selects an unlocked, non-random category, or falls back to a random-category placeholder.
   private final CardCategory getDefaultCategory(CardCategoryCatalog catalog) {
      CardCategory category;
      found: {
         CardCategoryCatalogData data = (CardCategoryCatalogData)this.selector.select(this.filter.transform((Iterable)catalog));
         if(data != null) {
            category = data.getCardCategory();
            if(category != null) {
               break found;
            }
         }

         // Reached when the selector yields null or an entry without a category. The placeholder
         // has id -1 in the random group, and that id is what gets requested.
         category = new CardCategory(-1L, CardCategoryGroup.CAT_RANDOM, "");
      }

      return category;
   }

   private final u handleError(Throwable throwable, Capital priceToChange) {
      // A NotEnoughCapitalException is replaced by the currency-specific error from createError;
      // every other error passes through unchanged.
      if(throwable instanceof NotEnoughCapitalException) {
         u error = u.a((Throwable)this.createError(priceToChange.getCurrency()));
         j_2.a(error, "Single.error(createError(priceToChange.currency))");
         return error;
      } else {
         u error = u.a(throwable);
         j_2.a(error, "Single.error(throwable)");
         return error;
      }
   }

   private final RuntimeException createError(Currency currency) {
      // Any currency other than coins or gems yields NotEnoughCapitalException.
      return j_2.a(currency, Currency.Companion.getCoins())?(RuntimeException)(new UnknownCurrencyException()):(j_2.a(currency, Currency.Companion.getGems())?(RuntimeException)(new CapitalLimitException()):(RuntimeException)(new NotEnoughCapitalException()));
   }

   public ChangeCategoryUseCase(TimeProvider loggedUserFinder, CapitalWallet userWallet, CriteriaRepository cardsRepository, ListTransformer<CardCategoryCatalogData> filter, ListSelector<CardCategoryCatalogData> selector) {
      j_2.b(loggedUserFinder, "loggedUserFinder");
      j_2.b(userWallet, "userWallet");
      j_2.b(cardsRepository, "cardsRepository");
      j_2.b(filter, "filter");
      j_2.b(selector, "selector");
      this.loggedUserFinder = loggedUserFinder;
      this.userWallet = userWallet;
      this.cardsRepository = cardsRepository;
      this.filter = filter;
      this.selector = selector;
   }
}
