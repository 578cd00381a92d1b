package com.drabenex.pictionary.ui.dashboard;

import com.drabenex.pictionary.adapter.DashboardAdapter;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.chest.state.RewardQueue;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;
import com.drabenex.pictionary.model.drabenex.match.PreviewMatchDto;
import com.drabenex.pictionary.reward2.OptionalRewards;

import java.util.List;

/**
 * What DashboardPresenter and LimitedTimeOfferPresenter ask of the native dashboard screen
 * (DashboardFragment).
 */
public interface DashboardContract {

    interface View {

        void showSpecialOffer(LimitedTimeOffer offer);

        void hideSpecialOffer();

        void showSpecialOfferDialog(String message);

        void showPlayerLevelUp(PlayerLevelUp playerLevelUp);

        void clearAdapterSelection();

        void setActionListener(DashboardAdapter.OnMatchActionListener listener);

        void setClickListener(DashboardAdapter.OnMatchClickListener listener);

        void showContent();

        void showMatchesList();

        void showNoMatchesList();

        void showEmptyState();

        void setNoMatchesText(String noMatchesText);

        void showYourTurnMatches(List<PreviewMatchDto> previewMatchDtos);

        void showTheirTurnMatches(List<PreviewMatchDto> previewMatchDtos);

        void showLogo();

        void hideLogo();

        void onRewardCollected();

        void showProgress();

        void hideProgress();

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void setRefreshing(boolean enabled);

        void showChestOrRewardDialog(boolean firstChest, Chest chest);

        void stopRewardBoardTimers();

        void setFreeChest(Chest chest);

        void disableFreeChest();

        void enableFreeChest();

        void showFreeChest();

        void hideFreeChest();

        void loadInterstitial();

        void showSuggestUpdateDialog();

        void showFreeChestOpenDialog(RewardQueue rewardAccumulator);

        void showChestTooltip();

        void showAppRaterDialog();

        void showMatchOptions(PreviewMatchDto matchDto);

        void showDeleteMatchDialog(PreviewMatchDto previewMatchDto);

        void showKarmaPenalization();

        void showKarmaRedemption();

        void showKarmaWarning();

        void showCompactChest();

        void showFullChest();

        void showVideoRewardPopup(com.drabenex.pictionary.ui.video_reward.RewardQueue videoRewardInfo);

        void showCapitalCounter(boolean otherCapitals, Chest currency);

        void resetClickListener();

        void setTabTitles();

        void setRewardBoard(OptionalRewards optionalRewards);
    }
}
