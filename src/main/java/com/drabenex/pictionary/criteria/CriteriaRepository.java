/*
 * Each method takes one criteria value object. The four lookups return an RxJava Single that emits
 * one result or an error. unlockCategory returns a Completable that signals only completion or
 * error.
 */
package com.drabenex.pictionary.criteria;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.ChangeableWordCard;
import com.drabenex.pictionary.boardgame.WordCard;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CriteriaRepository {

    Single<CardCategoryCatalog> findCategories(FindCategoriesCriteria criteria);

    Single<ChangeableWordCard> findCard(FindCardCriteria criteria);

    Single<ChangeableWordCard> changeCard(ChangeCardCriteria criteria);

    Single<WordCard> findCardBoard(FindCardBoardCriteria criteria);

    Completable unlockCategory(UnlockCategoryCriteria criteria);

}
