package com.drabenex.pictionary.data.shop2;

import io.b.b_2;

public interface PromotionDismissRepository {

    /**
     * Nothing at this level checks promotionId for null.
     */
    b_2 dismissPromotion(long userId, String promotionId);
}
