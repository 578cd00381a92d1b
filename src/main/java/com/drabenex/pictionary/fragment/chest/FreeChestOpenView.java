package com.drabenex.pictionary.fragment.chest;

import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.reward.ClaimRewardResponseDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;

import java.util.List;

/**
 * What FreeChestOpenPresenter asks of the chest dialog (ChestDialog).
 */
public interface FreeChestOpenView {

    void setActionAmount(CapitalDto capitalDto);

    void disableActions();

    void enableActions();

    void showVideoRewardOffer();

    void showSpeedUpButton();

    void hideVideoRewardButton();

    void openCoinsShop();

    void openGemsShop();

    void showActiveState();

    void showOpeningState();

    void showOpenedState();

    void showRewards(ClaimRewardResponseDto rewards, List<InventoryToolDto> inventoryTools);

    void showRewardsWithoutClose(ClaimRewardResponseDto rewards, List<InventoryToolDto> tools);

    void showError(String errorMessage);

    void showMessage(String message);

    void updateCountdown(long msInFuture);

    void startTitleScaleUp();

    void startTitleScaleDown();
}
