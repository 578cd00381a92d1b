/*
 * Holds every value a LimitedTimeOffer needs, null-checked once at construction. Each build() call
 * passes all of them unchanged to the LimitedTimeOffer constructor. The builder keeps the caller's
 * list and set references and does not copy them.
 */
package com.drabenex.pictionary.data.shop;

import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;
import com.drabenex.pictionary.data.shop2.OutstandingItem;
import com.drabenex.pictionary.data.shop2.ShopProduct;

import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LimitedTimeOfferBuilder {
    private final float discountAmount;
    private final Date promotionEndDate;
    private final OutstandingItem outstandingItem;
    private final String localizedTitle;
    private final String localizedSubTitle;
    private final String promotionId;
    private final String localizedDiscount;
    private final String localizedFooter;
    private final List<ShopProduct> items;
    private final String productId;
    private final String notificationKey;
    private final Set<String> tags;

    /**
     * Every reference argument except outstandingItem is checked and throws at once on null. outstandingItem
     * may be null and is passed on as null.
     */
    public LimitedTimeOfferBuilder(String localizedTitle, String localizedSubTitleKey, Date promotionEndDate, String productId, String promotionId, float discountAmount, String localizedDiscount, String localizedFooter, OutstandingItem outstandingItem, List<? extends ShopProduct> items, String notificationKey, Set<String> tags) {
        Intrinsics.checkParameterIsNotNull(localizedTitle, "localizedTitle");
        Intrinsics.checkParameterIsNotNull(localizedSubTitleKey, "localizedSubTitleKey");
        Intrinsics.checkParameterIsNotNull(promotionEndDate, "promotionEndDate");
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        Intrinsics.checkParameterIsNotNull(promotionId, "promotionId");
        Intrinsics.checkParameterIsNotNull(localizedDiscount, "localizedDiscount");
        Intrinsics.checkParameterIsNotNull(localizedFooter, "localizedFooter");
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(notificationKey, "notificationKey");
        Intrinsics.checkParameterIsNotNull(tags, "tags");
        this.localizedTitle = localizedTitle;
        // The subtitle-key argument is stored as localizedSubTitle and passed in the subtitle
        // position of LimitedTimeOffer.
        this.localizedSubTitle = localizedSubTitleKey;
        this.promotionEndDate = promotionEndDate;
        this.productId = productId;
        this.promotionId = promotionId;
        // discountAmount is a primitive float, so it has no null check, and zero or negative
        // values are accepted as given.
        this.discountAmount = discountAmount;
        this.localizedDiscount = localizedDiscount;
        this.localizedFooter = localizedFooter;
        this.outstandingItem = outstandingItem;
        // The cast only changes the static type from List<? extends ShopProduct> to
        // List<ShopProduct>. The same list object is kept.
        this.items = (List<ShopProduct>) items;
        this.notificationKey = notificationKey;
        this.tags = tags;
    }

    /**
     * Each call creates a new LimitedTimeOffer from the same field values, in the constructor's
     * argument order. Reordering these arguments would silently swap same-typed strings such as
     * productId and promotionId.
     */
    public final LimitedTimeOffer build() {
        return new LimitedTimeOffer(this.localizedTitle, this.localizedSubTitle, this.promotionEndDate, this.productId, this.promotionId, this.discountAmount, this.localizedDiscount, this.localizedFooter, this.outstandingItem, this.items, this.notificationKey, this.tags);
    }
}
