/*
 * Records that a user dismissed a promotion, signalling the outcome through a Completable.
 */
package com.drabenex.pictionary.data.shop2;

import io.reactivex.Completable;

public interface PromotionDismissRepository {

    Completable dismissPromotion(long userId, String promotionId);
}
