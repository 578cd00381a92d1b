/*
 * Dismisses a promotion by sending a pre-purchase request to the shop service. It wraps the
 * promotion id in a PrePurchaseBody for the given user.
 */
package com.drabenex.pictionary.data.shop;

import com.drabenex.pictionary.data.shop2.PromotionDismissRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RetrofitLimitedTimeOfferRepository implements PromotionDismissRepository {
    private final RetrofitShopService service;

    public RetrofitLimitedTimeOfferRepository(RetrofitShopService retrofitShopService) {
        Intrinsics.checkParameterIsNotNull(retrofitShopService, "retrofitShopService");
        this.service = retrofitShopService;
    }

    @Override
    public io.reactivex.Completable dismissPromotion(long userId, String promotionId) {
        Intrinsics.checkParameterIsNotNull(promotionId, "promotionId");
        // The Completable comes from Retrofit's RxJava call adapter. Nothing is sent until a
        // caller subscribes to it.
        return this.service.prePurchase(userId, new PrePurchaseBody(promotionId));
    }
}
