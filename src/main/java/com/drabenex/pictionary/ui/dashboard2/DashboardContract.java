package com.drabenex.pictionary.ui.dashboard2;

import com.drabenex.pictionary.model.drabenex.NotificationResponseDto;
import com.drabenex.pictionary.ui.video_reward.RewardQueue;

import java.util.List;

/**
 * The React Native dashboard tab (DashboardFragment2) and its video-reward presenter
 * (DashboardVideoFreeCoinsPresenter).
 */
public interface DashboardContract {

    interface Presenter {

        void onDashboardTabSelected();

        void prepareVideoRewardClaim();

        void onVideoRewardClicked();

        void onNotificationsReceived(List<? extends NotificationResponseDto> notifications);

        void onDialogDismissed();

        void onCurrenciesUpdated();

        void onPause();

        void onResume();

        void onStop();

        void onDestroy();
    }

    interface DashboardView {

        void showVideoReward();

        void showRewards(RewardQueue rewardQueue);
    }
}
