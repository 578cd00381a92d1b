/*
 * Unlocks a catalog entry's category group for the user, paying the entry's own price. The wallet
 * is checked first, and if it cannot cover the price, an error chosen by currency is returned
 * without calling the repository. Otherwise an UnlockCategoryCriteria holding the user id and the
 * category's group id is sent. The price is withdrawn only after the repository's Completable
 * completes, and a NotEnoughCapitalException from the repository is remapped by the entry's price
 * currency.
 */
package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.capital.Currency;
import com.drabenex.pictionary.capital.exceptions.CapitalLimitException;
import com.drabenex.pictionary.capital.exceptions.NotEnoughCapitalException;
import com.drabenex.pictionary.capital.exceptions.UnknownCurrencyException;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.criteria.UnlockCategoryCriteria;
import com.drabenex.pictionary.data.time.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class UnlockCategoryUseCase {
   private final CriteriaRepository cardsRepository;
   private final CapitalWallet userWallet;
   private final TimeProvider loggedUserFinder;

   public final Completable unlockCategory(final CardCategoryCatalogData categoryCatalogData) {
      Intrinsics.checkParameterIsNotNull(categoryCatalogData, "categoryCatalogData");
      // The same Capital object is used for the affordability check and the later withdrawal, so
      // both act on one amount.
      final Capital capital = categoryCatalogData.getPrice();
      // The check runs when unlockCategory is called, not when the Completable is subscribed.
      if(this.userWallet.canAfford(capital)) {
         // The unlock is requested by the group id of the entry's category, not by the category's
         // own id.
         UnlockCategoryCriteria criteria = new UnlockCategoryCriteria(this.loggedUserFinder.getUserId(), categoryCatalogData.getCardCategory().getGroupId());
         // The withdrawal runs only on completion, so a failed unlock never debits the wallet. It
         // runs again on each subscription that completes.
         Completable result = this.cardsRepository.unlockCategory(criteria).doOnComplete((Action)(new Action() {
            @Override
            public final void run() {
               UnlockCategoryUseCase.this.userWallet.withdraw(capital);
            }
         })).onErrorResumeNext((Function)(new Function() {
            @Override
            public Object apply(Object error) {
               // The raw Function type hands the error in as Object. onErrorResumeNext only passes
               // Throwables, so the cast holds.
               return this.onError((Throwable)error);
            }

            public final Completable onError(Throwable it) {
               Intrinsics.checkParameterIsNotNull(it, "it");
               return UnlockCategoryUseCase.this.handleError(it, categoryCatalogData);
            }
         }));
         Intrinsics.checkExpressionValueIsNotNull(result, "cardsRepository.unlockCa…t, categoryCatalogData) }");
         return result;
      } else {
         Completable error = Completable.error((Throwable)this.createError(capital.getCurrency()));
         Intrinsics.checkExpressionValueIsNotNull(error, "Completable.error(createError(capital.currency))");
         return error;
      }
   }

   /**
    * The up-front path takes the currency from the Capital, while this path reads
    * getPriceCurrency() from the entry.
    */
   private final Completable handleError(Throwable throwable, CardCategoryCatalogData categoryCatalogData) {
      // On NotEnoughCapitalException, the error follows the currency of the category's price.
      // Other errors pass through unchanged.
      if(throwable instanceof NotEnoughCapitalException) {
         Completable error = Completable.error((Throwable)this.createError(categoryCatalogData.getPriceCurrency()));
         Intrinsics.checkExpressionValueIsNotNull(error, "Completable.error(create…logData.currencyPrice()))");
         return error;
      } else {
         Completable error = Completable.error(throwable);
         Intrinsics.checkExpressionValueIsNotNull(error, "Completable.error(throwable)");
         return error;
      }
   }

   private final RuntimeException createError(Currency currency) {
      // Coins map to UnknownCurrencyException, gems to CapitalLimitException, and any other
      // currency to NotEnoughCapitalException. For example, a coins price that cannot be afforded
      // yields UnknownCurrencyException.
      return Intrinsics.areEqual(currency, Currency.factory.coins())?(RuntimeException)(new UnknownCurrencyException()):(Intrinsics.areEqual(currency, Currency.factory.gems())?(RuntimeException)(new CapitalLimitException()):(RuntimeException)(new NotEnoughCapitalException()));
   }

   /**
    * All three collaborators are checked for null before being stored.
    */
   public UnlockCategoryUseCase(TimeProvider loggedUserFinder, CapitalWallet userWallet, CriteriaRepository cardsRepository) {
      Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
      Intrinsics.checkParameterIsNotNull(userWallet, "userWallet");
      Intrinsics.checkParameterIsNotNull(cardsRepository, "cardsRepository");
      this.loggedUserFinder = loggedUserFinder;
      this.userWallet = userWallet;
      this.cardsRepository = cardsRepository;
   }
}
