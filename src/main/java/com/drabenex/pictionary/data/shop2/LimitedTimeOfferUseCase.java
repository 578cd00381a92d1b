/*
 * Loads one promotion for a user whose id is fixed at construction. It hands that id, the
 * promotion id and the language to RemoteFetcher.fetchResult and returns its Single of
 * LimitedTimeOffer unchanged.
 */
package com.drabenex.pictionary.data.shop2;

import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.fetch.RemoteFetcher;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class LimitedTimeOfferUseCase {

    private final RemoteFetcher repository;

    private final long userId;

    public LimitedTimeOfferUseCase(long userId, RemoteFetcher repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.userId = userId;
        this.repository = repository;
    }

    /**
     * Both arguments are rejected when null before the fetch is made, and the user id is always
     * the one given to the constructor.
     */
    public final Single<LimitedTimeOffer> getPromotion(String promotionId, LanguageCode language) {
        Intrinsics.checkParameterIsNotNull(promotionId, "promotionId");
        Intrinsics.checkParameterIsNotNull(language, "language");
        return repository.fetchResult(userId, promotionId, language);
    }

}
