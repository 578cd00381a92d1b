/*
 * Dismisses a promotion for one user whose id is fixed at construction, returning the repository's
 * Completable unchanged.
 */
package com.drabenex.pictionary.data.shop2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class DismissPromotionUseCase {

    private final long userId;

    private final PromotionDismissRepository repository;

    public DismissPromotionUseCase(long userId, PromotionDismissRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.userId = userId;
        this.repository = repository;
    }

    public final Completable dismissPromotion(String promotionId) {
        // A null promotion id is rejected before the repository is called.
        Intrinsics.checkParameterIsNotNull(promotionId, "promotionId");
        return repository.dismissPromotion(userId, promotionId);
    }
}
