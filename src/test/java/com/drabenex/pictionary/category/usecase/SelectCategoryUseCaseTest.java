package com.drabenex.pictionary.category.usecase;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.boardgame.ChangeableWordCard;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.Currency;
import com.drabenex.pictionary.category.filter.CategoryCatalogFilter;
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

import java.util.Arrays;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Choosing a deck on the category screen asks the server for a word card of that deck; the random
 * deck stands for the first unlocked, non-random deck of the catalog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectCategoryUseCaseTest {

    private FindCardCriteria asked;

    private final CardCategory random = new CardCategory(-1L, CardCategoryGroup.CAT_RANDOM, "Random");
    private final CardCategory lockedAnimals = new CardCategory(7L, CardCategoryGroup.CAT_ANIMALS, "Animals");
    private final CardCategory objects = new CardCategory(9L, CardCategoryGroup.CAT_OBJECTS, "Objects");
    private final CardCategoryCatalog catalog = new CardCategoryCatalog(Arrays.asList(
            new CardCategoryCatalogData(random),
            new CardCategoryCatalogData(lockedAnimals, new Capital(Currency.factory.coins(), 50), true),
            new CardCategoryCatalogData(objects)));

    private final SelectCategoryUseCase useCase = new SelectCategoryUseCase(new TimeProvider() {
        @Override
        public long getUserId() {
            return 42L;
        }

        @Override
        public boolean isLoggedIn() {
            return true;
        }
    }, new CriteriaRepository() {
        @Override
        public Single<CardCategoryCatalog> findCategories(FindCategoriesCriteria criteria) {
            throw new AssertionError();
        }

        @Override
        public Single<ChangeableWordCard> findCard(FindCardCriteria criteria) {
            asked = criteria;
            return Single.never();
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
            throw new AssertionError();
        }
    }, new CategoryCatalogFilter(), items -> items.get(0));

    @Test
    public void aChosenDeckAsksForACardOfThatDeckInTheMatch() {
        useCase.selectCategory(3L, catalog, objects, "CLASSIC");

        assertEquals(new FindCardCriteria(42L, 3L, 9L, "CLASSIC"), asked);
    }

    @Test
    public void theRandomDeckAsksForTheFirstUnlockedRealDeck() {
        useCase.selectCategory(3L, catalog, random, "CLASSIC");

        // The locked animals deck and the random deck itself are passed over.
        assertEquals(9L, asked.getCategoryId());
    }
}
