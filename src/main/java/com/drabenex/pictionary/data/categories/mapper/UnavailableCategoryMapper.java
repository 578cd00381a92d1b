/*
 * Converts a locked category response into a catalog entry that carries its unlock price. The
 * group id must name a CardCategoryGroup constant, and the price must convert to a Capital;
 * otherwise it throws IllegalArgumentException, which CardCategoriesMapper catches to drop the
 * entry.
 */
package com.drabenex.pictionary.data.categories.mapper;

import com.drabenex.pictionary.data.categories.api.response.UnlockableCategoryResponse;
import com.drabenex.pictionary.data.price.PriceDto;
import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.capital.Capital;

import kotlin.jvm.internal.Intrinsics;

public final class UnavailableCategoryMapper {

    public final CardCategoryCatalogData toUnavailableCardCategory(UnlockableCategoryResponse unavailableCategoryResponse) throws IllegalArgumentException {
        Intrinsics.checkParameterIsNotNull(unavailableCategoryResponse, "unavailableCategoryResponse");
        CardCategoryGroup categoryGroup;
        // The enum lookup's error is replaced by the same "Card Category Invalid" message that
        // CategoryMapper uses.
        try {
            categoryGroup = CardCategoryGroup.valueOf(unavailableCategoryResponse.getGroupId());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Card Category Invalid");
        }

        PriceDto uPrice = unavailableCategoryResponse.getUnlockPrice();
        // A missing price, or one whose toModel returns null, both end as "Price Invalid"; isValid
        // is not called here, unlike in CardDetailMapper.
        Capital unlockCapital = uPrice != null ? uPrice.toModel() : null;
        if (unlockCapital == null) {
            throw new IllegalArgumentException("Price Invalid");
        }

        CardCategory cardCategory = new CardCategory(unavailableCategoryResponse.getId(), categoryGroup, unavailableCategoryResponse.getLocalizedName());
        // Unlike available entries, which use the single-argument constructor, this entry gets the
        // unlock price and a true flag.
        return new CardCategoryCatalogData(cardCategory, unlockCapital, true);
    }
}
