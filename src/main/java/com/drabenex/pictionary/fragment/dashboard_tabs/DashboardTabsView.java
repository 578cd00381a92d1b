/*
 * Screen contract that DashboardTabsPresenter drives: badges and tabs keyed by positions from
 * TabPositionMapper, coin and gem counts as preformatted text, level and XP progress, tool-upgrade
 * prompts, the banner, and navigation to settings and the shop.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import com.drabenex.pictionary.mvp.ErrorHandler;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel;

public interface DashboardTabsView extends ErrorHandler {
    void showBadge(int position, int value);

    void showLevelUpProgress(PlayerProgressViewModel playerProgress);

    void setGemsText(String gems);

    void hideBadge(int position);

    void updateXpBar(int xp, int maxXpForLevel);

    void setCoinsText(String coins);

    void showTab(int position);

    void showToolUpgrade(String toolName);

    void showBanner();

    void hideBanner();

    void clearNotifications();

    void openSettings();

    void openShop();

    void hideExperienceBar();
}
