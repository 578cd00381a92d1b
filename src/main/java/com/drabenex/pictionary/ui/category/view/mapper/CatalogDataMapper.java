/*
 * Turns a locked catalog entry into an envelope view model: the group id picks a locked pack
 * drawable, and createLockedCategory adds the group name, the display name, white text, a fixed
 * progress of 100, the price amount and a currency icon. Only CAT_CHRISTMAS, CAT_FOOD and
 * CAT_SPORTS have their own locked drawable; every other group uses catergory_card_movies_locked.
 */
package com.drabenex.pictionary.ui.category.view.mapper;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.capital.Currency;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckEnvelopeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogDataMapper {
    public final CategoryDeckEnvelopeViewModel toViewModel(CardCategoryCatalogData catalogData) {
        // A group id that matches no case falls through to NoWhenBranchMatchedException; a null
        // group id throws NullPointerException at the switch.
        switch (catalogData.getCardCategory().getGroupId()) {
            case CAT_ACTION: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_movies_locked, R.color.white);
            }
            case CAT_ANIMALS: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_movies_locked, R.color.white);

            }
            case CAT_DIFFICULT: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_movies_locked, R.color.white);
            }

            case CAT_CHRISTMAS: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_christmas_locked, R.color.white);
            }
            case CAT_FOOD: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_food_locked, R.color.white);
            }
            case CAT_MOVIES: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_movies_locked, R.color.white);
            }
            case CAT_OBJECTS: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_movies_locked, R.color.white);
            }
            case CAT_PERSON: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_movies_locked, R.color.white);
            }
            case CAT_PLACE: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_movies_locked, R.color.white);
            }
            case CAT_SPORTS: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_sports_locked, R.color.white);
            }
            case CAT_RANDOM: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_movies_locked, R.color.white);
            }
            case CAT_CUP_FEVER: {
                return createLockedCategory(catalogData, R.drawable.catergory_card_movies_locked, R.color.white);
            }
        }

        throw new kotlin.NoWhenBranchMatchedException();
    }

    private int getLockedIcon(CardCategoryCatalogData catalogData) {
        // The coin icon is used when the price is in coins; every other currency gets the gem
        // icon.
        if (Intrinsics.areEqual(catalogData.getPriceCurrency(), Currency.factory.coins())) {
            return R.drawable.ic_general_coin;
        } else {
            return R.drawable.ic_general_gem_green;
        }
    }

    private CategoryDeckEnvelopeViewModel createLockedCategory(CardCategoryCatalogData catalogData,
                                                               int packDrawable, int textColor) {
        CardCategory cardCategory = catalogData.getCardCategory();
        // The unique name comes from getGroup(), while the switch above keys on getGroupId();
        // CategoryMapper builds its unique name from getGroupId().
        CardCategoryGroup groupId = cardCategory.getGroup();
        String displayName = cardCategory.getDisplayName();
        // Locked envelopes always show a progress of 100.
        int progress = 100;

        // Arguments in order: group name, pack drawable, display name, text color, progress, price
        // amount, price icon.
        return new CategoryDeckEnvelopeViewModel(groupId.name(), packDrawable, displayName, textColor,
                progress, catalogData.getPriceAmount(), getLockedIcon(catalogData));
    }
}
