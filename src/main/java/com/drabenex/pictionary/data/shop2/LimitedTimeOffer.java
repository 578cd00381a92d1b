/*
 * Immutable description of a time-limited promotion. It holds display texts, an end date, product
 * and promotion ids, a reference price, an optional OutstandingItem, a list of ShopProduct items,
 * a notification key and a set of tags. equals, hashCode and toString cover all twelve fields, so
 * offers compare by content. That comparison reaches into the items list and the outstanding item,
 * whose own equals decide the result.
 */
package com.drabenex.pictionary.data.shop2;

import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LimitedTimeOffer {

    private final String localizedTitle;

    private final String localizedSubTitleKey;

    /**
     * Date equality compares the millisecond instant. The stored Date is the caller's instance, so
     * changing it later alters this offer's equality and hash.
     */
    private final Date promotionEndDate;

    private final String productId;

    private final String promotionId;

    private final float referencePrice;

    private final String localizedDiscount;

    private final String localizedFooter;

    /**
     * This is the one reference field the constructor does not check, so it may be null. equals
     * then treats two null items as equal, and hashCode counts a null item as 0.
     */
    private final OutstandingItem outstandingItem;

    /**
     * Kept by reference after an unchecked cast, so the list the caller passed in and the one
     * getItems returns are the same instance.
     */
    private final List<ShopProduct> items;

    private final String notificationKey;

    /**
     * Stored as given. Set equality ignores element order, so offers whose tags hold the same
     * strings still match.
     */
    private final Set<String> tags;

    /**
     * Every reference argument except outstandingItem is rejected when null before any field is
     * set. referencePrice is a primitive and has no range check.
     */
    public LimitedTimeOffer(String localizedTitle, String localizedSubTitleKey,
                            Date promotionEndDate, String productId,
                            String promotionId, float referencePrice,
                            String localizedDiscount, String localizedFooter,
                            OutstandingItem outstandingItem, List<? extends ShopProduct> items,
                            String notificationKey, Set<String> tags) {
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
        this.localizedSubTitleKey = localizedSubTitleKey;
        this.promotionEndDate = promotionEndDate;
        this.productId = productId;
        this.promotionId = promotionId;
        this.referencePrice = referencePrice;
        this.localizedDiscount = localizedDiscount;
        this.localizedFooter = localizedFooter;
        this.outstandingItem = outstandingItem;
        this.items = (List<ShopProduct>) items;
        this.notificationKey = notificationKey;
        this.tags = tags;
    }

    public final String getLocalizedTitle() {
        return localizedTitle;
    }

    public final String getLocalizedSubTitleKey() {
        return localizedSubTitleKey;
    }

    public final Date getPromotionEndDate() {
        return promotionEndDate;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getPromotionId() {
        return promotionId;
    }

    public final String getLocalizedDiscount() {
        return localizedDiscount;
    }

    public final String getLocalizedFooter() {
        return localizedFooter;
    }

    public final OutstandingItem getOutstandingItem() {
        return outstandingItem;
    }

    public final List<ShopProduct> getItems() {
        return items;
    }

    public final String getNotificationKey() {
        return notificationKey;
    }

    public final Set<String> getTags() {
        return tags;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a
        // LimitedTimeOffer whose twelve fields all match, checked in declaration order and
        // stopping at the first difference.
        if (this != other) {
            if (other instanceof LimitedTimeOffer) {
                LimitedTimeOffer offer = (LimitedTimeOffer) other;
                // referencePrice uses Float.compare rather than ==, so NaN matches NaN while 0.0f
                // and -0.0f differ, which agrees with the bit-based hash. items match through
                // List.equals, element by element in order. NoAdsProduct defines no equals, so
                // such elements only match the same instance.
                if ((Intrinsics.areEqual(localizedTitle, offer.localizedTitle))
                    && (Intrinsics.areEqual(localizedSubTitleKey, offer.localizedSubTitleKey))
                    && (Intrinsics.areEqual(promotionEndDate, offer.promotionEndDate))
                    && (Intrinsics.areEqual(productId, offer.productId))
                    && (Intrinsics.areEqual(promotionId, offer.promotionId))
                    && (Float.compare(referencePrice, offer.referencePrice) == 0)
                    && (Intrinsics.areEqual(localizedDiscount, offer.localizedDiscount))
                    && (Intrinsics.areEqual(localizedFooter, offer.localizedFooter))
                    && (Intrinsics.areEqual(outstandingItem, offer.outstandingItem))
                    && (Intrinsics.areEqual(items, offer.items))
                    && (Intrinsics.areEqual(notificationKey, offer.notificationKey))
                    && (Intrinsics.areEqual(tags, offer.tags))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the twelve field hashes in declaration order with multiplier 31, with a null field
     * counting as 0. The temporaries are reused in rotation, so each value only feeds the next
     * step.
     */
    public int hashCode() {
        int firstHash;
        String titleValue = localizedTitle;
        int secondHash;
        if (titleValue != null) {
            firstHash = titleValue.hashCode();
        } else {
            firstHash = 0;
        }
        firstHash *= 31;
        String subTitleKeyValue = localizedSubTitleKey;
        if (subTitleKeyValue != null) {
            secondHash = subTitleKeyValue.hashCode();
        } else {
            secondHash = 0;
        }
        int partial = (firstHash + secondHash) * 31;
        Date endDateValue = promotionEndDate;
        if (endDateValue != null) {
            firstHash = endDateValue.hashCode();
        } else {
            firstHash = 0;
        }
        partial = (partial + firstHash) * 31;
        String productIdValue = productId;
        if (productIdValue != null) {
            secondHash = productIdValue.hashCode();
        } else {
            secondHash = 0;
        }
        int accumulated = (partial + secondHash) * 31;
        String promotionIdValue = promotionId;
        if (promotionIdValue != null) {
            partial = promotionIdValue.hashCode();
        } else {
            partial = 0;
        }
        // referencePrice enters as Float.floatToIntBits, which keeps hash and equals consistent.
        // For example, 1.0f contributes 1065353216, added after the running total through
        // promotionId has been multiplied by 31.
        accumulated = ((accumulated + partial) * 31 + Float.floatToIntBits(referencePrice)) * 31;
        String discountValue = localizedDiscount;
        if (discountValue != null) {
            firstHash = discountValue.hashCode();
        } else {
            firstHash = 0;
        }
        firstHash = (accumulated + firstHash) * 31;
        String footerValue = localizedFooter;
        if (footerValue != null) {
            secondHash = footerValue.hashCode();
        } else {
            secondHash = 0;
        }
        partial = (firstHash + secondHash) * 31;
        OutstandingItem outstandingItemValue = outstandingItem;
        if (outstandingItemValue != null) {
            firstHash = outstandingItemValue.hashCode();
        } else {
            firstHash = 0;
        }
        firstHash = (partial + firstHash) * 31;
        List<ShopProduct> itemsValue = items;
        if (itemsValue != null) {
            secondHash = itemsValue.hashCode();
        } else {
            secondHash = 0;
        }
        partial = (firstHash + secondHash) * 31;
        String notificationKeyValue = notificationKey;
        if (notificationKeyValue != null) {
            firstHash = notificationKeyValue.hashCode();
        } else {
            firstHash = 0;
        }
        firstHash = (partial + firstHash) * 31;
        Set<String> tagsValue = tags;
        if (tagsValue != null) {
            secondHash = tagsValue.hashCode();
        } else {
            secondHash = 0;
        }
        // The last field, tags, is added without a final multiply, so the result is the usual
        // 31-based polynomial, with int arithmetic wrapping on overflow.
        return firstHash + secondHash;
    }

    public String toString() {
        return "LimitedTimeOffer(localizedTitle=" + localizedTitle + ", localizedSubTitleKey=" +
                localizedSubTitleKey + ", promotionEndDate=" + promotionEndDate + ", " +
                "productId=" + productId + ", promotionId=" + promotionId + ", referencePrice=" +
                referencePrice + ", localizedDiscount=" + localizedDiscount + ", localizedFooter=" +
                localizedFooter + ", outstandingItem=" + outstandingItem + ", items=" + items +
                ", notificationKey=" + notificationKey + ", tags=" + tags + ")";
    }
}
