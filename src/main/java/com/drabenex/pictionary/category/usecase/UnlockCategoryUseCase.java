package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.domain.capital.Capital;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.domain.capital.Currency;
import com.drabenex.pictionary.capital.exceptions.CapitalLimitException;
import com.drabenex.pictionary.capital.exceptions.NotEnoughCapitalException;
import com.drabenex.pictionary.capital.exceptions.UnknownCurrencyException;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.criteria.UnlockCategoryCriteria;
import com.drabenex.pictionary.data.time.TimeProvider;

import f.c.b.j_2;

import io.b.b_2;
import io.b.d.a_2;
import io.b.d.g_2;

/**
 * Unlocks a catalog category and pays its price from the user's wallet.
 */
public final class UnlockCategoryUseCase {
   private final CriteriaRepository cardsRepository;
   private final CapitalWallet userWallet;
   private final TimeProvider loggedUserFinder;

   public final b_2 unlockCategory(final CardCategoryCatalogData categoryCatalogData) {
      j_2.b(categoryCatalogData, "categoryCatalogData");
      final Capital capital = categoryCatalogData.getPrice();
      // When the price cannot be afforded, no repository call is made and the error is built from
      // the price's currency.
      if(this.userWallet.canAfford(capital)) {
         // The criteria carry the category's group id, not the category's own id.
         UnlockCategoryCriteria criteria = new UnlockCategoryCriteria(this.loggedUserFinder.getRemainingTime(), categoryCatalogData.getCardCategory().getGroupId());
         b_2 result = this.cardsRepository.unlockCategory(criteria).a((a_2)(new a_2() {
            @Override
            public final void a() {
               // The wallet is withdrawn only in this callback, using the price read once at the
               // start of unlockCategory.
               UnlockCategoryUseCase.this.userWallet.withdraw(capital);
            }
         })).a((g_2)(new g_2() {
            @Override
            public Object apply(Object error) {
               return this.onError((Throwable)error);
            }

            public final b_2 onError(Throwable it) {
               j_2.b(it, "it");
               return UnlockCategoryUseCase.this.handleError(it, categoryCatalogData);
            }
         }));
         j_2.a(result, "cardsRepository.unlockCa…t, categoryCatalogData) }");
         return result;
      } else {
         b_2 error = b_2.a((Throwable)this.createError(capital.getCurrency()));
         j_2.a(error, "Completable.error(createError(capital.currency))");
         return error;
      }
   }

   private final b_2 handleError(Throwable throwable, CardCategoryCatalogData categoryCatalogData) {
      // On NotEnoughCapitalException, the error's currency comes from currencyPrice() rather than
      // from getPrice().getCurrency(). Other errors pass through unchanged.
      if(throwable instanceof NotEnoughCapitalException) {
         b_2 error = b_2.a((Throwable)this.createError(categoryCatalogData.currencyPrice()));
         j_2.a(error, "Completable.error(create…logData.currencyPrice()))");
         return error;
      } else {
         b_2 error = b_2.a(throwable);
         j_2.a(error, "Completable.error(throwable)");
         return error;
      }
   }

   private final RuntimeException createError(Currency currency) {
      return j_2.a(currency, Currency.Companion.getCoins())?(RuntimeException)(new UnknownCurrencyException()):(j_2.a(currency, Currency.Companion.getGems())?(RuntimeException)(new CapitalLimitException()):(RuntimeException)(new NotEnoughCapitalException()));
   }

   public UnlockCategoryUseCase(TimeProvider loggedUserFinder, CapitalWallet userWallet, CriteriaRepository cardsRepository) {
      j_2.b(loggedUserFinder, "loggedUserFinder");
      j_2.b(userWallet, "userWallet");
      j_2.b(cardsRepository, "cardsRepository");
      this.loggedUserFinder = loggedUserFinder;
      this.userWallet = userWallet;
      this.cardsRepository = cardsRepository;
   }
}
