/*
 * Turns a changeable word card into its view model. The word card goes through
 * WordCardViewModelMapper. The currency of the prize-to-change picks a matched pair of icons: coin
 * icons for coins, gem icons for anything else. The prize amount becomes the displayed price.
 */
package com.drabenex.pictionary.ui.category.view.mapper;

import com.drabenex.pictionary.R;

import com.drabenex.pictionary.boardgame.ChangeableWordCard;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.Currency;
import com.drabenex.pictionary.ui.category.view.model.ChangeableCardViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CardViewModelMapper {

    /**
     * Created once per CardViewModelMapper and reused for every map call.
     */
    private final WordCardViewModelMapper mapper = new WordCardViewModelMapper();

    public final ChangeableCardViewModel map(ChangeableWordCard changeableWordCard) {
        Intrinsics.checkParameterIsNotNull(changeableWordCard, "changeableWordCard");
        // A null card is rejected above; the prize is read once, so both icons and the amount come
        // from the same Capital.
        Capital capital = changeableWordCard.getPrizeToChange();
        return new ChangeableCardViewModel(this.mapper.toViewModel(changeableWordCard.getWordCard()), getIconResId(capital), getIconCircleResId(capital), capital.getAmount());
    }

    private final int getIconResId(Capital capital) {
        // Only coins give coin icons; any other currency gives gems. Keep
        // this test the same as in getIconCircleResId so both icons agree.
        if (Intrinsics.areEqual(capital.getCurrency(), Currency.factory.coins())) {
            return R.drawable.ic_general_coin;
        }
        return R.drawable.ic_general_gem_green;
    }

    private final int getIconCircleResId(Capital capital) {
        // Compares with equals, so any currency value equal to coins() counts, not only the
        // identical instance.
        if (Intrinsics.areEqual(capital.getCurrency(), Currency.factory.coins())) {
            return R.drawable.coin_change;
        }
        return R.drawable.gems_change;
    }
}
