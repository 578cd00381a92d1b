/*
 * Charges the user a price to swap the current match card for a card from another category. The
 * wallet is checked first, and if it cannot cover the price, an error chosen by the price's
 * currency is returned without calling the repository. A CAT_RANDOM choice is replaced by a
 * default category, which the injected filter and selector take from the catalog. The chosen id,
 * the user id, the match id and the game mode form a ChangeCardCriteria. The wallet is debited
 * only when the repository's Single succeeds, and a NotEnoughCapitalException from the repository
 * is remapped by currency.
 */
package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.capital.Currency;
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

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

public final class ChangeCategoryUseCase {
   /**
    * Narrows the catalog before the selector picks a default. Both are injected, so the
    * eligibility and choice rules are defined outside this class.
    */
   private final ListTransformer<CardCategoryCatalogData> filter;
   private final CriteriaRepository cardsRepository;
   private final ListSelector<CardCategoryCatalogData> selector;
   private final CapitalWallet userWallet;
   /**
    * Used only for getUserId(), which fills the user field of the criteria.
    */
   private final TimeProvider loggedUserFinder;

   public final Single<ChangeableWordCard> changeCategory(final Capital priceToChange, CardCategory categorySelected, CardCategoryCatalog cardCategoriesCatalog, long matchId, String gameMode) {
      Intrinsics.checkParameterIsNotNull(priceToChange, "priceToChange");
      Intrinsics.checkParameterIsNotNull(categorySelected, "categorySelected");
      Intrinsics.checkParameterIsNotNull(cardCategoriesCatalog, "cardCategoriesCatalog");
      Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
      // The affordability check runs when changeCategory is called, not when the returned Single
      // is subscribed. A balance change between those two moments is therefore not seen here.
      if(this.userWallet.canAfford(priceToChange)) {
         // A category in the CAT_RANDOM group is dropped, so its own id is never sent and
         // getDefaultCategory supplies one instead.
         if(!this.isNotRandomCategory(categorySelected)) {
            categorySelected = (CardCategory)null;
         }

         long categoryId;
         if(categorySelected == null) {
            // If no eligible entry is found, this yields the placeholder id -1, which is sent to
            // the repository as is.
            categoryId = this.getDefaultCategory(cardCategoriesCatalog).getId();
         } else {
            categoryId = categorySelected.getId();
         }

         ChangeCardCriteria criteria = new ChangeCardCriteria(this.loggedUserFinder.getUserId(), matchId, categoryId, gameMode);
         // The withdrawal is tied to success, so a failed change never debits the wallet. Because
         // doOnSuccess fires per subscriber, each successful subscription withdraws the price
         // once.
         Single result = this.cardsRepository.changeCard(criteria).doOnSuccess((Consumer)(new Consumer<ChangeableWordCard>() {
            @Override
            public final void accept(ChangeableWordCard it) {
               ChangeCategoryUseCase.this.userWallet.withdraw(priceToChange);
            }
         })).onErrorResumeNext((Function)(new Function() {
            @Override
            public Object apply(Object error) {
               // The raw Function type hands the error in as Object. onErrorResumeNext only passes
               // Throwables, so the cast holds.
               return this.onError((Throwable)error);
            }

            public final Single onError(Throwable it) {
               Intrinsics.checkParameterIsNotNull(it, "it");
               return ChangeCategoryUseCase.this.handleError(it, priceToChange);
            }
         }));
         // Only asserts the chained Single is non-null; the string is the message used if that
         // assertion fails.
         Intrinsics.checkExpressionValueIsNotNull(result, "cardsRepository.changeCa…rror(it, priceToChange) }");
         return result;
      } else {
         Single error = Single.error((Throwable)this.createError(priceToChange.getCurrency()));
         Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(createError(priceToChange.currency))");
         return error;
      }
   }

   /**
    * Returns true for every group except CAT_RANDOM. This is the only test that decides whether a
    * default category is looked up.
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

         // The placeholder has id -1, group CAT_RANDOM and an empty name; only its id is used by
         // the caller.
         category = new CardCategory(-1L, CardCategoryGroup.CAT_RANDOM, "");
      }

      return category;
   }

   /**
    * Only NotEnoughCapitalException is rewritten, into the same currency-based error as the
    * up-front check. Any other failure reaches subscribers unchanged.
    */
   private final Single handleError(Throwable throwable, Capital priceToChange) {
      if(throwable instanceof NotEnoughCapitalException) {
         Single error = Single.error((Throwable)this.createError(priceToChange.getCurrency()));
         Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(createError(priceToChange.currency))");
         return error;
      } else {
         Single error = Single.error(throwable);
         Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(throwable)");
         return error;
      }
   }

   /**
    * Coins map to UnknownCurrencyException, gems to CapitalLimitException, and any other currency
    * to NotEnoughCapitalException. For example, a gems price that cannot be afforded yields
    * CapitalLimitException.
    */
   private final RuntimeException createError(Currency currency) {
      return Intrinsics.areEqual(currency, Currency.factory.coins())?(RuntimeException)(new UnknownCurrencyException()):(Intrinsics.areEqual(currency, Currency.factory.gems())?(RuntimeException)(new CapitalLimitException()):(RuntimeException)(new NotEnoughCapitalException()));
   }

   /**
    * All five collaborators must be non-null, and each is checked before anything is stored.
    */
   public ChangeCategoryUseCase(TimeProvider loggedUserFinder, CapitalWallet userWallet, CriteriaRepository cardsRepository, ListTransformer<CardCategoryCatalogData> filter, ListSelector<CardCategoryCatalogData> selector) {
      Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
      Intrinsics.checkParameterIsNotNull(userWallet, "userWallet");
      Intrinsics.checkParameterIsNotNull(cardsRepository, "cardsRepository");
      Intrinsics.checkParameterIsNotNull(filter, "filter");
      Intrinsics.checkParameterIsNotNull(selector, "selector");
      this.loggedUserFinder = loggedUserFinder;
      this.userWallet = userWallet;
      this.cardsRepository = cardsRepository;
      this.filter = filter;
      this.selector = selector;
   }
}
