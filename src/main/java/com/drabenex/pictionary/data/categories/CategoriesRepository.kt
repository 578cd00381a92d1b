/*
 * Reads and changes word-card categories through CategoriesApi, implementing CriteriaRepository.
 * Each method unpacks a criteria object into service arguments and maps the response into a domain
 * type with one of three mappers that live as long as the repository. Unlocking a category and
 * changing a card also send failures through HttpErrorMapper, so callers get its mapped errors
 * rather than the raw ones.
 */
package com.drabenex.pictionary.data.categories

import com.drabenex.pictionary.boardgame.CardCategoryCatalog
import com.drabenex.pictionary.boardgame.ChangeableWordCard
import com.drabenex.pictionary.boardgame.WordCard
import com.drabenex.pictionary.criteria.CriteriaRepository
import com.drabenex.pictionary.criteria.ChangeCardCriteria
import com.drabenex.pictionary.criteria.FindCardBoardCriteria
import com.drabenex.pictionary.criteria.FindCardCriteria
import com.drabenex.pictionary.criteria.FindCategoriesCriteria
import com.drabenex.pictionary.criteria.UnlockCategoryCriteria
import com.drabenex.pictionary.data.categories.api.request.GroupRequest
import com.drabenex.pictionary.data.categories.api.request.StartRoundRequest
import com.drabenex.pictionary.data.categories.mapper.CardCategoriesMapper
import com.drabenex.pictionary.data.categories.mapper.CardDetailMapper
import com.drabenex.pictionary.data.categories.mapper.WordCardMapper
import com.drabenex.pictionary.data.turnbased.HttpErrorMapper
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Locale

class CategoriesRepository(private val categoriesService: CategoriesApi) : CriteriaRepository {

    private val catalogBuilder = CardCategoriesMapper()
    private val cardBoardBuilder = WordCardMapper()
    private val changeableWordCardBuilder = CardDetailMapper()

    override fun findCategories(findCategoriesCriteria: FindCategoriesCriteria): Single<CardCategoryCatalog> {
        val userId: Long = findCategoriesCriteria.userId
        // Lowercasing with a fixed locale keeps the result independent of the device locale; for
        // example "TR" always becomes "tr", and an "I" never turns into a dotless ı as it would
        // under a Turkish default locale.
        val language: String = findCategoriesCriteria.language.toLowerCase(Locale.ENGLISH)
        return categoriesService.getCategories(userId, language, findCategoriesCriteria.gameMode)
            .map { catalogBuilder.toCardCategories(it) }
    }

    override fun findCard(findCardCriteria: FindCardCriteria): Single<ChangeableWordCard> {
        return categoriesService.getMatchCategoriesCard(
            findCardCriteria.userId, findCardCriteria.matchId, findCardCriteria.categoryId, findCardCriteria.gameMode
        ).map { changeableWordCardBuilder.toCardWithPrice(it) }
    }

    override fun findCardBoard(findCardBoardCriteria: FindCardBoardCriteria): Single<WordCard> {
        // Only the response's card field is mapped; the rest of the response is dropped.
        return categoriesService.getBoardGameCard(findCardBoardCriteria.userId, findCardBoardCriteria.categoryId)
            .map { cardBoardBuilder.toCard(it.card) }
    }

    override fun unlockCategory(unlockCategoryCriteria: UnlockCategoryCriteria): Completable {
        // The request carries the group id's name, not the id object itself.
        val groupRequest = GroupRequest(unlockCategoryCriteria.categoryGroupId.name)
        return categoriesService.addCategory(unlockCategoryCriteria.userId, groupRequest)
            .onErrorResumeNext(UnlockCategoryErrorMapper)
    }

    override fun changeCard(changeCardCriteria: ChangeCardCriteria): Single<ChangeableWordCard> {
        val request = StartRoundRequest(changeCardCriteria.gameMode, changeCardCriteria.categoryId)

        return categoriesService.changeMatchCard(
            changeCardCriteria.userId, changeCardCriteria.matchId, request
        ).map {
            changeableWordCardBuilder.toCardWithPrice(it)
        }.onErrorResumeNext(ChangeCardErrorMapper)
    }

    /**
     * Stateless singleton, so it can be reused across calls; a new HttpErrorMapper is created for
     * each error.
     */
    private object UnlockCategoryErrorMapper : Function<Throwable, CompletableSource> {
        override fun apply(throwable: Throwable): CompletableSource {
            val error = HttpErrorMapper().mapError(throwable)
            // Re-emits the mapped error, so the stream still fails, only with a different
            // throwable.
            return Completable.error(error)
        }
    }

    /**
     * Same conversion as UnlockCategoryErrorMapper, typed to fit a Single of ChangeableWordCard.
     */
    private object ChangeCardErrorMapper : Function<Throwable, SingleSource<ChangeableWordCard>> {
        override fun apply(throwable: Throwable): SingleSource<ChangeableWordCard> {
            val error = HttpErrorMapper().mapError(throwable)
            return Single.error(error)
        }
    }
}
