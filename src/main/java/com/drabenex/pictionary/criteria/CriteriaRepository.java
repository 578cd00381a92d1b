package com.drabenex.pictionary.criteria;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.ChangeableWordCard;
import com.drabenex.pictionary.boardgame.WordCard;

import io.b.b_2;
import io.b.u;

/**
 * Lookups and changes keyed by the criteria value objects in this package, with results returned
 * wrapped in u or b_2.
 */
public interface CriteriaRepository {

    u<CardCategoryCatalog> findCategories(FindCategoriesCriteria criteria);

    u<ChangeableWordCard> findCard(FindCardCriteria criteria);

    u<ChangeableWordCard> changeCard(ChangeCardCriteria criteria);

    u<WordCard> findCardBoard(FindCardBoardCriteria criteria);

    b_2 unlockCategory(UnlockCategoryCriteria criteria);

}
