/*
 * Drives DashboardTabsView for the tabbed dashboard. It turns EventBus events into top-bar
 * figures, XP progress, badges and tool-upgrade prompts, and maps logical tabs to view positions
 * through TabPositionMapper. It also gates dashboard loading on the stages-progression flag from
 * FindConfigurationInteractor. Events arrive only between subscribe and unsubscribe, which also
 * add and remove this presenter as a NotificationFilter, while onDashboardStopped hides the banner
 * and releases the loader's subscriptions. The last TopBar seen is kept so the next one can be
 * compared for a level-up, and coin and gem counts reach the view as text capped at "9999+".
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import android.os.Bundle;
import android.text.TextUtils;

import com.drabenex.gamescommon.datasource.NotificationDataSource;
import com.drabenex.gamescommon.notification.NotificationFilter;
import com.drabenex.gamescommon.notification.NotificationFilterChain;
import com.drabenex.gamescommon.notification.NotificationFilterHub;
import com.drabenex.gamescommon.terms.TermsOfUseService;
import com.drabenex.pictionary.activematches.ProgressEvent;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.appboy.AppboyController;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.domain.levelup.LevelProgress;
import com.drabenex.pictionary.domain.events.sync.ConversationPresenter;
import com.drabenex.pictionary.events2.CapitalsEvent;
import com.drabenex.pictionary.events2.CounterEvent;
import com.drabenex.pictionary.events2.InventoryEvent;
import com.drabenex.pictionary.events2.RefreshEvent;
import com.drabenex.pictionary.events2.RewardBoardEvent;
import com.drabenex.pictionary.events2.TopBarEvent;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.TopBar;
import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.pictionary.storage.LocalWallet;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.dashboard.TabPositionMapper;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel;

import org.greenrobot.eventbus.Subscribe;

public class DashboardTabsPresenter extends Presenter<DashboardTabsView> implements NotificationFilter {

    private NotificationDataSource refresher;
    private final WalletFacade capitalManager;
    private NotificationFilterChain notificationRegistry;
    private ConversationPresenter trackerUpdater;
    private final TabPositionMapper tabPositionMapper;
    private final AnalyticsTracker analyticsTracker;
    private final LocalWallet capitalsProvider;
    private final AppboyController appboyController;
    private final FindConfigurationInteractor configurationInteractor;
    private final TermsOfUseService termsOfUseService;
    private final DashboardLoader dashboardLoader;
    /**
     * Previous top bar. It is null until the first TopBarEvent, so the first update never records
     * a level-up.
     */
    private TopBar topBar;

    public DashboardTabsPresenter(DashboardTabsView view, WalletFacade capitalManager,
                                  NotificationFilterHub notificationHub, NotificationDataSource refresher, ConversationPresenter trackerUpdater,
                                  TabPositionMapper tabPositionMapper, AnalyticsTracker analyticsTracker,
                                  LocalWallet capitalsProvider, AppboyController appboyController,
                                  FindConfigurationInteractor configurationInteractor,
                                  TermsOfUseService termsOfUseService, DashboardLoader dashboardLoader) {
        super(view);

        this.capitalManager = capitalManager;
        this.notificationRegistry = notificationHub;
        this.refresher = refresher;
        this.trackerUpdater = trackerUpdater;
        this.tabPositionMapper = tabPositionMapper;
        this.analyticsTracker = analyticsTracker;
        this.capitalsProvider = capitalsProvider;
        this.appboyController = appboyController;
        this.configurationInteractor = configurationInteractor;
        this.termsOfUseService = termsOfUseService;
        this.dashboardLoader = dashboardLoader;
    }

    /**
     * Order matters: the refresher runs before reward collection and the configuration checks, and
     * the banner check always comes last.
     */
    public void refresh() {
        refresher.refresh();
        updateTrackers();
        FeatureConfiguration configuration = configurationInteractor.findConfiguration();
        // With the feed-tab-first flag set, every refresh switches the view to tab three.
        if (configuration.isFeedTabFirstEnabled()) {
            showPendingInvites();
        }
        if (configuration.isStagesProgressionEnabled()) {
            view.hideExperienceBar();
        }
        showBannerIfNeeded();
    }

    /**
     * The tracker update runs only while the player is logged in. Otherwise this is a no-op.
     */
    private void updateTrackers() {
        if (!capitalManager.isLoggedIn()) {
            return;
        }
        trackerUpdater.update();
    }

    /**
     * A count above zero shows the tab-four badge only when stages progression is off; with it on,
     * the badge is neither shown nor hidden and keeps its previous state. A count of zero or below
     * hides it.
     */
    private void updateToolsBadge(int count) {
        if (count > 0) {
            if (!configurationInteractor.findConfiguration().isStagesProgressionEnabled())
            view.showBadge(tabPositionMapper.getTabFour(), count);
        } else {
            view.hideBadge(tabPositionMapper.getTabFour());
        }
    }

    /**
     * Expects a non-null top bar, because its coins are read right after it is stored. The
     * comparison runs before the field is replaced, since afterwards the old level is gone.
     */
    private void updateTopBar(TopBar topBar) {
        if (this.topBar != null) {
            checkLevelUp(this.topBar, topBar);
        }
        this.topBar = topBar;

        capitalManager.setCurrency(new CapitalDto(Currency.COINS, this.topBar.getCoins()));
        capitalManager.setCurrency(new CapitalDto(Currency.GEMS, this.topBar.getGems()));
        updateCoinsText(this.topBar.getCoins());
        updateGemsText(this.topBar.getGems());
        showLevelProgress(this.topBar.getLevel(), this.topBar.getXp(), this.topBar.getMinXpRequired(), this.topBar.getMaxXpRequired());
    }

    /**
     * The view gets the full progress model, with the completion that LevelProgress computes from
     * xp, min and max, and separately the raw xp and max for the bar.
     */
    private void showLevelProgress(int level, int xp, int minXpRequired, int maxXpRequired) {
        view.showLevelUpProgress(new PlayerProgressViewModel(xp, level, new LevelProgress(xp, minXpRequired, maxXpRequired).getCompletion(), minXpRequired, maxXpRequired));
        view.updateXpBar(xp, maxXpRequired);
    }

    private void checkLevelUp(TopBar oldTopBar, TopBar topBar) {
        if (hasLeveledUp(oldTopBar, topBar)) {
            analyticsTracker.trackLevelUp(topBar.getLevel());
        }
    }

    /**
     * Counts only a strictly higher level. Going from 4 to 6 is tracked once, as level 6; an equal
     * or lower level is not tracked.
     */
    private boolean hasLeveledUp(TopBar oldTopBar, TopBar topBar) {
        return topBar.getLevel() > oldTopBar.getLevel();
    }

    @Subscribe
    public void onTopbarUpdate(TopBarEvent event) {
        updateTopBar(event.getTopBar());
    }

    /**
     * Only the displayed text changes here, not the wallet. Currencies other than COINS and GEMS
     * are ignored, and amounts are narrowed with intValue before the 9999 cap.
     */
    @Subscribe
    public void onCurrenciesUpdate(CapitalsEvent event) {
        for (CapitalDto dto : event.capitals) {
            switch (dto.getCurrency()) {
                case COINS:
                    updateCoinsText(dto.getAmount().intValue());
                    break;
                case GEMS:
                    updateGemsText(dto.getAmount().intValue());
                    break;
            }
        }
    }

    /**
     * A null board does nothing. Otherwise the tools badge uses the upgradeable count checked
     * against the local wallet, and each tool ready to upgrade triggers its own showToolUpgrade.
     * Stream.ofNullable turns a null tool list into no prompts.
     */
    @Subscribe
    public void OnInventoryUpdated(InventoryEvent event) {
        InventoryBoard inventoryBoard = event.getInventoryBoard();
        if (inventoryBoard != null) {
            updateToolsBadge(inventoryBoard.getUpgradeableToolsAmount(capitalsProvider));
            com.annimon.stream.Stream.ofNullable(inventoryBoard.getInventoryTools())
                    .filter((com.annimon.stream.function.Predicate<InventoryToolDto>) InventoryToolDto::isReadyToUpgrade)
                    .forEach((com.annimon.stream.function.Consumer<InventoryToolDto>) this::showToolUpgrade);
        }
    }

    /**
     * Refresh events and reward-collected events both re-read coins and gems from LocalWallet
     * instead of using the event's contents.
     */
    @Subscribe
    public void onTopBarCapitalUpdate(RefreshEvent event) {
        updateCurrencies();
    }

    @Subscribe
    public void onRewardCollectedEvent(RewardBoardEvent event) {
        updateCurrencies();
    }

    /**
     * The tab-one badge shows the counter value; zero or below hides it.
     */
    @Subscribe
    public void OnUserActivitiesBadgeUpdated(CounterEvent event) {
        if (event.getValue() > 0) {
            view.showBadge(tabPositionMapper.getTabOne(), event.getValue());
        } else {
            view.hideBadge(tabPositionMapper.getTabOne());
        }
    }

    /**
     * The tab-four-alt badge follows the event score with the same show and hide rule.
     */
    @Subscribe
    public void OnActiveMatchesBadgeUpdated(ProgressEvent event) {
        if (event.getScore() > 0) {
            view.showBadge(tabPositionMapper.getTabFourAlt(), event.getScore());
        } else {
            view.hideBadge(tabPositionMapper.getTabFourAlt());
        }
    }

    private void updateCurrencies() {
        updateCoinsText(capitalsProvider.getCoins());
        updateGemsText(capitalsProvider.getGems());
    }

    /**
     * Package-private so that OnInventoryUpdated can pass it as a method reference.
     */
    void showToolUpgrade(InventoryToolDto tool) {
        view.showToolUpgrade(tool.getToolName());
    }

    /**
     * Example: 10000 becomes "9999+", while 9999 stays "9999". Every value at or below 9999,
     * negatives included, is shown as it is.
     */
    private void updateCoinsText(int amount) {
        if (amount > 9999) {
            view.setCoinsText(String.valueOf(9999) + "+");
        } else {
            view.setCoinsText(String.valueOf(amount));
        }
    }

    /**
     * Applies the same 9999 cap as the coins text.
     */
    private void updateGemsText(int amount) {
        if (amount > 9999) {
            view.setGemsText(String.valueOf(9999) + "+");
        } else {
            view.setGemsText(String.valueOf(amount));
        }
    }

    public void openSettings() {
        view.openSettings();
    }

    public void openShop() {
        view.openShop();
    }

    /**
     * Reads the "data.TYPE" extra. A missing or empty value gives false, "CUSTOM" must match
     * exactly, and "NEW_MESSAGE" matches in any case, so "new_message" passes but "custom" does
     * not.
     */
    @Override
    public boolean handles(Bundle data) {
        String type = data.getString("data.TYPE");
        return !TextUtils.isEmpty(type) && (type.equals("CUSTOM") || type.equalsIgnoreCase("NEW_MESSAGE"));
    }

    /**
     * Pair each call with unsubscribe, because registering twice with the default EventBus without
     * unregistering throws. Loading the dashboard comes last, after the wallet counters, the
     * filter registration, the terms check and the push setup.
     */
    public void subscribe() {
        // The bus events (top bar, capitals, inventory, badges) reach this presenter while the
        // dashboard is resumed; the counters re-read the wallet, which a covering screen may change.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        updateCurrencies();
        notificationRegistry.addFilter(this);
        termsOfUseService.showIfNotAccepted();
        appboyController.registerPush();
        appboyController.updateSubscription();
        loadDailyRewards();
    }

    /**
     * Loads only when stages progression is enabled; otherwise nothing is fetched.
     */
    public void loadDailyRewards() {
        if (configurationInteractor.findConfiguration().isStagesProgressionEnabled()) {
            dashboardLoader.load();
        }
    }

    /**
     * Leaves the loader alone; its subscriptions are cleared by onDashboardStopped.
     */
    public void unsubscribe() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        notificationRegistry.removeFilter(this);
    }

    /**
     * Clears notifications, then shows the tab the mapper holds as selected. setSelectedTab
     * records that tab without changing the view.
     */
    public void showSelectedTab() {
        view.clearNotifications();
        view.showTab(tabPositionMapper.getSelectedTab());
    }

    /**
     * When the mapper reports position 5 selected, both currency actions return early without
     * tracking. Otherwise the primary action tracks gems and the secondary tracks coins, and both
     * open tab five.
     */
    public void onPrimaryAction() {
        if (tabPositionMapper.isSelected(5)) return;
        analyticsTracker.trackGemsCurrency();
        view.showTab(tabPositionMapper.getTabFive());
    }

    public void onSecondaryAction() {
        if (tabPositionMapper.isSelected(5)) return;
        analyticsTracker.trackCoinsCurrency();
        view.showTab(tabPositionMapper.getTabFive());
    }

    public void showNewMatches() {
        view.showTab(tabPositionMapper.getDefaultTab());
    }

    public void showPendingInvites() {
        view.showTab(tabPositionMapper.getTabThree());
    }

    /**
     * Returns early when there is no view. The tab-zero badge follows the same show and hide rule
     * as the other badges.
     */
    public void updateInboxBadge(int activities) {
        if (view == null) {
            return;
        }
        if (activities > 0) {
            view.showBadge(tabPositionMapper.getTabZero(), activities);
        } else {
            view.hideBadge(tabPositionMapper.getTabZero());
        }
    }

    public void setSelectedTab(int index) {
        tabPositionMapper.setSelectedTab(index);
    }

    /**
     * Away from the default tab, back returns to it and reports the press as handled; on the
     * default tab the base Presenter decides.
     */
    @Override
    public boolean onBackPressed() {
        if (tabPositionMapper.isDefaultTabSelected()) {
            return super.onBackPressed();
        }

        view.showTab(tabPositionMapper.getDefaultTab());
        return true;
    }

    private void showBannerIfNeeded() {
        if (shouldShowBanner()) {
            view.showBanner();
        }
    }

    private void hideBanner() {
        view.hideBanner();
    }

    /**
     * The banner is for non-guest players, and only when interstitials are enabled.
     */
    private boolean shouldShowBanner() {
        return configurationInteractor.findConfiguration().isInterstitialsEnabled()
                && !this.capitalManager.isGuest();
    }

    /**
     * Hides the banner and calls the loader's dispose().
     */
    public void onDashboardStopped() {
        hideBanner();
        dashboardLoader.dispose();
    }

    public void onBannerHidden() {

    }

    public void onBannerShown() {

    }

    /**
     * Uses the same stages-progression gate as loadDailyRewards and passes the position to
     * DashboardLoader.selectTab.
     */
    public void refreshDailyRewards(int position) {
        if (configurationInteractor.findConfiguration().isStagesProgressionEnabled()) {
            dashboardLoader.selectTab(position);
        }
    }
}
