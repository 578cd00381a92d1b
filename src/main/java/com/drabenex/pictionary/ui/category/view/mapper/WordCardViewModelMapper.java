/*
 * Maps a WordCard to a WordCardViewModel: the group id of the card's category picks a word card
 * background drawable, and createWordCard adds the card's word and the category's localized name.
 */
package com.drabenex.pictionary.ui.category.view.mapper;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.ui.category.view.model.WordCardViewModel;

public final class WordCardViewModelMapper {
    public final WordCardViewModel toViewModel(WordCard wordCard) {
        // A group id with no case throws NoWhenBranchMatchedException; a null group id throws
        // NullPointerException.
        switch (wordCard.getCardCategory().getGroupId()) {
            case CAT_ACTION: {
                return createWordCard(R.drawable.word_card_action, wordCard);
            }

            case CAT_ANIMALS: {
                return createWordCard(R.drawable.word_card_animal, wordCard);
            }

            case CAT_DIFFICULT: {
                return createWordCard(R.drawable.word_card_difficult, wordCard);
            }

            case CAT_CHRISTMAS: {
                return createWordCard(R.drawable.word_card_christmas, wordCard);
            }

            case CAT_FOOD: {
                return createWordCard(R.drawable.word_card_food, wordCard);
            }

            case CAT_MOVIES: {
                return createWordCard(R.drawable.word_card_movies, wordCard);
            }

            case CAT_OBJECTS: {
                return createWordCard(R.drawable.word_card_object, wordCard);
            }

            case CAT_PERSON: {
                return createWordCard(R.drawable.word_card_person, wordCard);
            }

            case CAT_PLACE: {
                return createWordCard(R.drawable.word_card_place, wordCard);
            }

            case CAT_SPORTS: {
                return createWordCard(R.drawable.word_card_sports, wordCard);
            }

            // CAT_RANDOM shares the word_card_place background with CAT_PLACE.
            case CAT_RANDOM: {
                return createWordCard(R.drawable.word_card_place, wordCard);
            }

            case CAT_CUP_FEVER: {
                return createWordCard(R.drawable.word_card_soccer, wordCard);
            }
        }

        throw new kotlin.NoWhenBranchMatchedException();
    }

    private WordCardViewModel createWordCard(int drawable, WordCard wordCard) {
        return new WordCardViewModel(drawable, wordCard.getWord(), wordCard.getCardCategory().getLocalizedName());
    }
}
