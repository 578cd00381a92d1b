/*
 * Maps an unlocked CardCategory to a deck view model: the group id selects a pack drawable and a
 * matching _bk deck drawable, and createCategory adds the localized name and the group id's name.
 * CAT_CUP_FEVER uses the soccer drawables, and CAT_OBJECTS pairs catergory_card_objects with
 * catergory_card_object_bk.
 */
package com.drabenex.pictionary.ui.category.view.mapper;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckViewModel;

public final class CategoryMapper {
    public final CategoryDeckViewModel toViewModel(CardCategory category) {
        // A group id with no case reaches NoWhenBranchMatchedException; a null group id throws
        // NullPointerException at the switch.
        switch (category.getGroupId()) {
            case CAT_ACTION: {
                return createCategory(R.drawable.catergory_card_action,
                        R.drawable.catergory_card_action_bk, category);
            }

            case CAT_ANIMALS: {
                return createCategory(R.drawable.catergory_card_animal,
                        R.drawable.catergory_card_animal_bk, category);
            }

            case CAT_DIFFICULT: {
                return createCategory(R.drawable.catergory_card_difficult,
                        R.drawable.catergory_card_difficult_bk, category);
            }

            case CAT_CHRISTMAS: {
                return createCategory(R.drawable.catergory_card_christmas,
                        R.drawable.catergory_card_christmas_bk, category);
            }

            case CAT_FOOD: {
                return createCategory(R.drawable.catergory_card_food,
                        R.drawable.catergory_card_food_bk, category);
            }

            case CAT_MOVIES: {
                return createCategory(R.drawable.catergory_card_movies,
                        R.drawable.catergory_card_movies_bk, category);
            }

            case CAT_OBJECTS: {
                return createCategory(R.drawable.catergory_card_objects,
                        R.drawable.catergory_card_object_bk, category);
            }

            case CAT_PERSON: {
                return createCategory(R.drawable.catergory_card_person,
                        R.drawable.catergory_card_person_bk, category);
            }

            case CAT_PLACE: {
                return createCategory(R.drawable.catergory_card_place,
                        R.drawable.catergory_card_place_bk, category);
            }

            case CAT_SPORTS: {
                return createCategory(R.drawable.catergory_card_sports,
                        R.drawable.catergory_card_sports_bk, category);
            }

            case CAT_RANDOM: {
                return createCategory(R.drawable.catergory_card_random,
                        R.drawable.catergory_card_random_bk, category);
            }

            case CAT_CUP_FEVER: {
                return createCategory(R.drawable.catergory_card_soccer, R.drawable.catergory_card_soccer_bk, category);
            }
        }

        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * The group id's name, for example "CAT_FOOD", is passed after the localized name; the last
     * argument is always false.
     */
    private CategoryDeckViewModel createCategory(int packDrawable, int deckDrawable,
                                                 CardCategory category) {
        return new CategoryDeckViewModel(packDrawable, deckDrawable, category.getLocalizedName(),
                category.getGroupId().name(), false);
    }
}
