package com.drabenex.pictionary.data.shop;

import i.c.o;
import i.c.s;
import i.c.t;

import io.b.u;

/**
 * Both endpoints sit under v2/users/{user_id}/shop/limited-time-offer, and userId fills the
 * {user_id} segment.
 */
public interface RetrofitShopService {
    @i.c.f_2(a = "v2/users/{user_id}/shop/limited-time-offer")
    u<LimitedTimeOfferResponse> fetchLimitedTimeOffer(@s(a = "user_id") long userId, @t(a = "limited_time_offer_id") String limitedTimeOfferId, @t(a = "language_code") String languageCode);

    @o(a = "v2/users/{user_id}/shop/limited-time-offer/pre-purchase")
    io.b.b_2 prePurchase(@s(a = "user_id") long userId, @i.c.a_2 PrePurchaseBody prePurchaseBody);
}
