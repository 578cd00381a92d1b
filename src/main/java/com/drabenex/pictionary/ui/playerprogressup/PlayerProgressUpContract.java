/*
 * Declares the two sides of the progress-up screen. Presenter takes the user's collect and close
 * actions, while View2 lists what a presenter can make the screen do: loading, error and closing
 * states, and level, title, reward, prize, confetti and progress display.
 */
package com.drabenex.pictionary.ui.playerprogressup;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel;

@SuppressWarnings("WeakerAccess")
public interface PlayerProgressUpContract {


    interface Presenter {

        void onCollect();

        void onClose();

    }

    interface View2 {

        void close();

        void showError();

        void showPrize(BasicUser user);

        void setReward(String reward);

        void setTitle(String levelTitle);

        void removeTitle();

        void setLevel(int level);

        void showConfetti();

        void showAnimation();

        void hideLoading();

        void showLoading();

        void dismissView();

        void disableCollect();

        void showProgress(PlayerProgressViewModel fromPlayerProgressViewModel, PlayerProgressViewModel toPlayerProgressViewModel);
    }

}
