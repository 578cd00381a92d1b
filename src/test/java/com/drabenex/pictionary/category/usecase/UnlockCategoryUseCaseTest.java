package com.drabenex.pictionary.category.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.boardgame.ChangeableWordCard;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.capital.Currency;
import com.drabenex.pictionary.capital.exceptions.CapitalLimitException;
import com.drabenex.pictionary.capital.exceptions.NotEnoughCapitalException;
import com.drabenex.pictionary.capital.exceptions.UnknownCurrencyException;
import com.drabenex.pictionary.criteria.ChangeCardCriteria;
import com.drabenex.pictionary.criteria.CriteriaRepository;
import com.drabenex.pictionary.criteria.FindCardBoardCriteria;
import com.drabenex.pictionary.criteria.FindCardCriteria;
import com.drabenex.pictionary.criteria.FindCategoriesCriteria;
import com.drabenex.pictionary.criteria.UnlockCategoryCriteria;
import com.drabenex.pictionary.data.time.TimeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Unlocking a locked deck pays its price once the server agrees; a player short of coins or gems
 * gets the error that the category screen turns into its coins or gems dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnlockCategoryUseCaseTest {

    private Completable serverAnswer;
    private Capital withdrawn;
    private int balance;

    private final UnlockCategoryUseCase useCase = new UnlockCategoryUseCase(new TimeProvider() {
        @Override
        public long getUserId() {
            return 42L;
        }

        @Override
        public boolean isLoggedIn() {
            return true;
        }
    }, new CapitalWallet() {
        @Override
        public void withdraw(Capital capital) {
            withdrawn = capital;
        }

        @Override
        public void deposit(Capital capital) {
        }

        @Override
        public boolean canAfford(Capital capital) {
            return balance >= capital.getAmount();
        }
    }, new CriteriaRepository() {
        @Override
        public Single<CardCategoryCatalog> findCategories(FindCategoriesCriteria criteria) {
            throw new AssertionError();
        }

        @Override
        public Single<ChangeableWordCard> findCard(FindCardCriteria criteria) {
            throw new AssertionError();
        }

        @Override
        public Single<ChangeableWordCard> changeCard(ChangeCardCriteria criteria) {
            throw new AssertionError();
        }

        @Override
        public Single<WordCard> findCardBoard(FindCardBoardCriteria criteria) {
            throw new AssertionError();
        }

        @Override
        public Completable unlockCategory(UnlockCategoryCriteria criteria) {
            return serverAnswer;
        }
    });

    private CardCategoryCatalogData deck(Currency currency) {
        return new CardCategoryCatalogData(new CardCategory(7L, CardCategoryGroup.CAT_ANIMALS, "Animals"),
                new Capital(currency, 50), true);
    }

    @Test
    public void anUnlockedDeckIsPaidForOnceTheServerAgrees() {
        balance = 80;
        serverAnswer = Completable.complete();

        useCase.unlockCategory(deck(Currency.factory.coins())).test().assertComplete();

        assertEquals(new Capital(Currency.factory.coins(), 50), withdrawn);
    }

    @Test
    public void tooFewCoinsFailsWithoutAskingTheServer() {
        balance = 10;

        useCase.unlockCategory(deck(Currency.factory.coins())).test().assertError(UnknownCurrencyException.class);
        assertNull(withdrawn);
    }

    @Test
    public void aServerRefusalForGemsMapsToTheGemsError() {
        balance = 80;
        serverAnswer = Completable.error(new NotEnoughCapitalException());

        useCase.unlockCategory(deck(Currency.factory.gems())).test().assertError(CapitalLimitException.class);
        assertNull(withdrawn);
    }
}
