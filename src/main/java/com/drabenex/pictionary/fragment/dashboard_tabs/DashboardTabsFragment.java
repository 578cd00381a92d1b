/*
 * Builds the dashboard screen: tab fragments in a ViewPager, a top bar, an experience bar and a
 * banner, with view events relayed to DashboardTabsPresenter. buildPresenter assembles the
 * presenter's collaborators: a TabPositionMapper, an event repository that joins a remote source
 * with a local database, and a DashboardLoader that raises the karma, level-up and update dialogs.
 * The lifecycle hooks come in pairs. onStart refreshes and registers with EventBus, and onStop
 * unregisters. onResume subscribes chat and the presenter, and onPause undoes both in reverse
 * order. The presenter drives the view back through setters such as setGemsText, showBadge and
 * showTab, and the chat listeners feed unread counts into the inbox badge.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.drabenex.crackme.CrackmeBuilder;
import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.dashboard.tabs.BadgeNotificationManager;
import com.drabenex.gamescommon.datasource.DataSourceProvider;
import com.drabenex.gamescommon.notification.NotificationFilterHub;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.banner.BannerListener;
import com.drabenex.pictionary.ads.banner.DashboardBannerView;
import com.drabenex.pictionary.adapter.FragmentTabsAdapter;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.domain.levelup.LevelUp;
import com.drabenex.pictionary.events.repository.CachedEventRepository;
import com.drabenex.pictionary.events.repository.DatabaseEventRepository;
import com.drabenex.pictionary.domain.events.sync.ConversationPresenter;
import com.drabenex.pictionary.events2.InventoryEvent;
import com.drabenex.pictionary.events2.ValueEvent;
import com.drabenex.pictionary.fragment.BaseFragment;
import com.drabenex.pictionary.fragment.dashboard_tabs.paging.FragmentPageChangeListener;
import com.drabenex.pictionary.fragment.inventory.InventoryFragment;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.analytics.RemoteAmplitudeEventsToSampleDataSource;
import com.drabenex.pictionary.storage.GameConfigurationProvider;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.LocalWallet;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.suggestupdate.SuggestUpdateDialog;
import com.drabenex.pictionary.ui.activities.ActivitiesFragment;
import com.drabenex.pictionary.ui.dashboard.DashboardFragment;
import com.drabenex.pictionary.ui.dashboard.TabPositionMapper;
import com.drabenex.pictionary.ui.dashboard2.DashboardFragment2;
import com.drabenex.pictionary.ui.feed.selector.FeedSelectorFragment;
import com.drabenex.pictionary.ui.karma.KarmaPopupDialog;
import com.drabenex.pictionary.ui.karma.KarmaQueue;
import com.drabenex.pictionary.ui.playerprogressup.ExperienceListener;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpDialog;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel;
import com.drabenex.pictionary.ui.rn_profile.MyProfileFragment;
import com.drabenex.pictionary.ui.settings.SettingsActivity;
import com.drabenex.pictionary.ui.shop.ShopActivity;
import com.drabenex.pictionary.ui.shop.ShopFragmentV2;
import com.drabenex.pictionary.activematches.ActiveMatchesFragment;
import com.drabenex.pictionary.view.IconTabLayout;
import com.drabenex.pictionary.view.TopBarView;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.mvp.Presenter;

/**
 * Hosts the dashboard's tab pager, top bar and banner. The tab set depends on whether the player
 * is a guest, so the same index can mean different tabs.
 */
public class DashboardTabsFragment extends BaseFragment<DashboardTabsPresenter> implements DashboardTabsView {

    @BindView(R.id.fragment_dashboard_tabs_status)
    protected TopBarView mTopBarView;

    @BindView(R.id.fragment_dashboard_tabs_view_pager)
    protected ViewPager mViewPager;

    @BindView(R.id.fragment_dashboard_tabs_tab_layout)
    protected IconTabLayout mTabLayout;

    @BindView(R.id.dashboard_tab_toolbar_elevation)
    protected ImageView tabLayoutShadow;

    @BindView(R.id.dashboard_status_experience_bar)
    protected View dashboardStatusExperienceBar;

    @BindView(R.id.view_banner)
    protected DashboardBannerView bannerView;

    /**
     * Set by DashboardTabsFragmentImpl.injectFields_ from SharedAppSettings before super.onCreate
     * runs.
     */
    protected AppSettingsStore dashboardManager;

    /**
     * Set in the same injection step from ContextBadgeNotificationManager for the host activity.
     */
    protected BadgeNotificationManager tabsController;

    /**
     * The session wallet, assigned in onCreate. createTabsAdapter, onReady and
     * createAnalyticsTracker all read it, so they depend on onCreate having run first.
     */
    private WalletFacade app;

    /**
     * The start index handed to TabPositionMapper when the presenter is built. In the non-guest
     * tab order, index 2 is the pencil dashboard tab; in the guest order, index 2 is the shop tab.
     */
    private int initialTab = 2;
    private FragmentTabsAdapter tabsAdapter;
    private FragmentPageChangeListener tabPageListener;
    private TabPositionMapper tabPositionMapper;
    /**
     * Assigned only in addExperimentTabs, so it stays null for guests. The chat listener checks it
     * before passing on a count.
     */
    private MyProfileFragment rnProfileFragment;

    /**
     * One listener is shared by every tab view attached in onReady. It only plays the button
     * sound.
     */
    private View.OnClickListener tabClickListener = view -> SoundPlayer.playSound(R.raw.sfx_button);

    public static DashboardTabsFragment newInstance() {
        // Returns the subclass made by its builder. That subclass wires the view-changed callback
        // which later runs afterViews.
        return DashboardTabsFragmentImpl.builder().build();
    }

    @Override
    public DashboardTabsPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Does nothing here. The presenter's refresh in onStart is where loading is triggered.
     */
    @Override
    public void loadData() {
    }

    /**
     * Called from the subclass's onViewChanged once the view exists. It first asks the presenter
     * to show its selected tab, then forwards the banner's shown and hidden events so the
     * presenter can react to banner space.
     */
    public void afterViews() {
        getPresenter().showSelectedTab();
        bannerView.setBannerAvailabilityListener(new BannerListener() {
            @Override
            public void onBannerShown() {
                getPresenter().onBannerShown();
            }

            @Override
            public void onBannerHidden() {
                getPresenter().onBannerHidden();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the guest checks in createTabsAdapter and onReady, and before
        // buildPresenter reads the user id.
        app = getApp().getUserSessionManager();
    }

    @Override
    public void onDestroy() {
        // bannerView is null once the bindings are cleared or if the view was never bound. The
        // guard skips destroying a banner that no longer has a view.
        if (bannerView != null ) {
            bannerView.destroyBanner();
        }
        super.onDestroy();
    }

    @Override
    public void showBanner() {
        bannerView.loadAd();
    }

    @Override
    public void hideBanner() {
        bannerView.hideBanner();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard_tabs;
    }

    @Override
    public void initViews() {
        // The adapter is built first because its tab set depends on the guest flag. The pager and
        // tab layout below both need it in place.
        tabsAdapter = createTabsAdapter();
        tabPageListener = new FragmentPageChangeListener(mViewPager);
        mViewPager.setAdapter(tabsAdapter);
        // The limit equals the tab count (5 for non-guests, 3 for guests). Every tab fragment
        // therefore stays alive off screen, and swiping never recreates one.
        mViewPager.setOffscreenPageLimit(mViewPager.getAdapter().getCount());
        // The tabs are taken from the pager's adapter, so setAdapter has to come before this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(View.VISIBLE);
        tabLayoutShadow.setVisibility(View.VISIBLE);
        setupPageListener();
    }

    private void setupPageListener() {
        // FragmentPageChangeListener is added first, so it hears each page event before the
        // listener that reports the selected index to the presenter.
        mViewPager.addOnPageChangeListener(tabPageListener);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page events can arrive while no presenter exists; in that case they are dropped.
                if (getPresenter() != null) {
                    getPresenter().setSelectedTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private FragmentTabsAdapter createTabsAdapter() {
        // Uses the child fragment manager, so the tab fragments are tied to this fragment's
        // lifecycle.
        FragmentTabsAdapter tabsAdapter = new FragmentTabsAdapter(getChildFragmentManager());
        // Non-guest players get the five-tab set. Guests get the three-tab set of
        // pencil, inventory and shop.
        if (!app.isGuest()) {
            addExperimentTabs(tabsAdapter);
        } else {
            addDefaultTabs(tabsAdapter);
        }
        return tabsAdapter;
    }

    private void addDefaultTabs(FragmentTabsAdapter tabsAdapter) {
        tabsAdapter.addTab(R.drawable.ic_tabbar_pencil_selector, DashboardFragment.newInstance());
        tabsAdapter.addTab(R.drawable.ic_tabbar_tools_selector, new InventoryFragment());
        tabsAdapter.addTab(R.drawable.ic_tabbar_shop_selector, ShopFragmentV2.newInstance());
    }

    private void addExperimentTabs(FragmentTabsAdapter tabsAdapter) {
        // Kept in a field so that chat counts from subscribeChat can be pushed to the profile tab
        // later.
        rnProfileFragment = new MyProfileFragment();

        FeatureConfiguration configuration = getConfig();
        // The stages flag picks two slots. When it is on, the dashboard slot gets
        // DashboardFragment2, and the fifth slot gets active matches with the matches icon. When
        // it is off, those slots get the classic dashboard and the inventory with the tools icon.
        boolean stagesEnabled = configuration.isStagesProgressionEnabled();
        Fragment dashboardFragment = stagesEnabled ? new DashboardFragment2() : DashboardFragment.newInstance();
        Fragment thirdTab = stagesEnabled ? new ActiveMatchesFragment() : new InventoryFragment();
        int tabImage = stagesEnabled ? R.drawable.ic_tabbar_matches_selector :
                R.drawable.ic_tabbar_tools_selector;

        // The order is fixed: profile 0, activity 1, dashboard 2, feed 3, and the flag-chosen tab
        // 4.
        tabsAdapter.addTab(R.drawable.ic_tabbar_profile_selector, rnProfileFragment);
        tabsAdapter.addTab(R.drawable.ic_tabbar_activity_selector, new ActivitiesFragment());
        tabsAdapter.addTab(R.drawable.ic_tabbar_pencil_selector, dashboardFragment);
        tabsAdapter.addTab(R.drawable.ic_tabbar_feed_selector, new FeedSelectorFragment());
        tabsAdapter.addTab(tabImage, thirdTab);
    }

    private FeatureConfiguration getConfig() {
        // Fetches the configuration afresh from the application's interactor on every call.
        return getApp().getConfigurationInteractor().findConfiguration();
    }

    private PictionaryApplication getApp() {
        // Requires the fragment to be attached, because getActivity returns null otherwise.
        return (PictionaryApplication) getActivity().getApplication();
    }

    @Override
    public void onReady() {
        super.onReady();

        FeatureConfiguration configuration = getConfig();

        // The gem and coin links use openShop only for non-guest players with the profile
        // tab enabled. Otherwise they run the primary and secondary actions.
        boolean showProfile = configuration.isProfileTabEnabled() && !app.isGuest();
        mTopBarView.setSettingsClickListener(v -> getPresenter().openSettings());
        // Each listener is picked once here. A later change to the profile flag or guest state
        // takes effect only the next time onReady runs.
        mTopBarView.setGemsLinkClickListener(showProfile ? view -> getPresenter().openShop() :
                view -> getPresenter().onPrimaryAction());
        mTopBarView.setCoinLinkClickListener(showProfile ? view -> getPresenter().openShop() :
                view -> getPresenter().onSecondaryAction());

        // Child 0 of the tab layout is taken as the strip that holds one view per tab. Each
        // non-null view gets the sound listener.
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setOnClickListener(tabClickListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chat listener is added before the presenter subscribes. onPause undoes the two in
        // the opposite order.
        subscribeChat();
        getPresenter().subscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter refreshes before this fragment registers with EventBus. The @Subscribe
        // methods below receive events only between this register and the unregister in onStop.
        getPresenter().refresh();
        subscribeCrackme();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is told the dashboard stopped before the EventBus registration is dropped.
        getPresenter().onDashboardStopped();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // The presenter unsubscribes before the chat listener is removed and before super.onPause
        // runs.
        getPresenter().unsubscribe();
        unsubscribeChat();
        super.onPause();
    }

    public DashboardTabsPresenter buildPresenter() {
        PictionaryApplication application = getApp();
        WalletFacade wallet = application.getUserSessionManager();
        LocalWallet localWallet = application.getLocalWallet();
        // Created here, so getTabPositionMapper returns null until the presenter has been built.
        this.tabPositionMapper = new TabPositionMapper(wallet, initialTab);
        // The loader is built before the presenter and then passed into its constructor.
        DashboardLoader loaderUseCase = buildPresenterDeps(application);
        return new DashboardTabsPresenter(
                this,
                wallet,
                NotificationFilterHub.getInstance(getContext()),
                DataSourceProvider.create(getContext()),
                createAnalyticsTracker(),
                tabPositionMapper,
                new AnalyticsTracker(),
                localWallet,
                application.getAppboyController(),
                application.getConfigurationInteractor(),
                createGdprHelper(),
                loaderUseCase);
    }

    private DashboardLoader buildPresenterDeps(PictionaryApplication application) {
        // The remote interactor talks to the game service for the current session, and it is
        // wrapped in CachedDashboardInteractor. The loader sees only the wrapper.
        RemoteDashboardInteractor remoteInteractor = new RemoteDashboardInteractor(ServiceLocator.getGameService(),
                application.getUserSessionManager());
        CachedDashboardInteractor interactor = new CachedDashboardInteractor(remoteInteractor);
        GameConfigurationProvider configurationProvider = new GameConfigurationProvider(getContext());
        // The same queue goes both to the karma listener and to the loader. Each karma dialog
        // reports its dismissal back to this queue.
        KarmaQueue karmaQueue = new KarmaQueue();
        KarmaQueue.KarmaQueueListener listener = createKarmaListener(karmaQueue);
        // On a level change, shows the progress-up dialog for that level with an empty list.
        ExperienceListener experienceListener = level -> {
            LevelUp levelUp = new LevelUp(level, com.google.common.collect.Lists.newArrayList());
            PlayerProgressUpDialog.create(getContext(), levelUp).show();
        };
        return new DashboardLoader(
                interactor,
                configurationProvider,
                this::showMainDialog,
                karmaQueue,
                listener,
                experienceListener,
                new LanguageSettings(getContext()),
                application.getUserSessionManager());
    }

    /**
     * Each of the three callbacks works the same way. It tracks its popup event, builds the
     * matching KarmaPopupDialog, hooks dismissal to onKarmaDismissed on the shared queue, and
     * shows the dialog.
     */
    private KarmaQueue.KarmaQueueListener createKarmaListener(KarmaQueue karmaQueue) {
        return new KarmaQueue.KarmaQueueListener() {
            @Override
            public void showWarning() {
                AnalyticsTracker.trackWarningPopup();
                KarmaPopupDialog warningDialog = KarmaPopupDialog.createWarningDialog(getContext());
                warningDialog.setOnDismissListener(dialog -> karmaQueue.onKarmaDismissed());
                warningDialog.show();
            }

            @Override
            public void showRedemption() {
                AnalyticsTracker.trackRedemptionPopup();
                KarmaPopupDialog redemptionDialog = KarmaPopupDialog.createRedemptionDialog(getContext());
                redemptionDialog.setOnDismissListener(dialog -> karmaQueue.onKarmaDismissed());
                redemptionDialog.show();
            }

            @Override
            public void showPenalization() {
                AnalyticsTracker.trackPenalizationPopup();
                KarmaPopupDialog penalizationDialog = KarmaPopupDialog.createPenalizationDialog(getContext());
                penalizationDialog.setOnDismissListener(dialog -> karmaQueue.onKarmaDismissed());
                penalizationDialog.show();
            }
        };
    }

    private void showMainDialog() {
        // Takes the dialog from the shared FACTORY for this activity. showIfNeeded then decides
        // whether it appears.
        SuggestUpdateDialog dialog = SuggestUpdateDialog.FACTORY.getOrCreate(getActivity());
        dialog.showIfNeeded(getActivity());
    }

    private com.drabenex.gamescommon.terms.TermsOfUseService createGdprHelper() {
        // Wraps the context in the GDPRDialog style, so the terms service's dialogs are themed
        // with it.
        Context themedContext = new ContextThemeWrapper(this.getContext(), R.style.GDPRDialog);
        return com.drabenex.gamescommon.terms.TermsOfUseServiceFactory.create(themedContext);
    }

    /**
     * Builds the presenter argument from the remote events source, the local database repository
     * and the application's tracking initializer.
     */
    private ConversationPresenter createAnalyticsTracker() {
        PictionaryApplication application = getApp();
        GameService gameService = ServiceLocator.getGameService();
        // The wallet's user id is passed to the remote events source.
        long userId = app.getUserId();
        RemoteAmplitudeEventsToSampleDataSource remoteDataSource =
                new RemoteAmplitudeEventsToSampleDataSource(gameService, userId);
        DatabaseEventRepository databaseRepository = new DatabaseEventRepository(new DaoSessionHolder(application));
        // The cached repository combines the remote events source with the local database one.
        CachedEventRepository eventRepository = new CachedEventRepository(remoteDataSource, databaseRepository);
        return new ConversationPresenter(eventRepository, application.getTrackingInitializer());
    }

    @Override
    public void setGemsText(String gemsText) {
        mTopBarView.setGems(gemsText);
        // Each gem update also sends the same text to analytics as a label.
        AnalyticsTracker.trackLabel(getContext(), gemsText);
    }

    @Override
    public void setCoinsText(String coinsText) {
        mTopBarView.setCoins(coinsText);
        // Each coin update also sends the text to analytics as a value.
        AnalyticsTracker.trackValue(getContext(), coinsText);
    }

    @Override
    public void showBadge(int badgeTabIndex, int notificationsCount) {
        // The index is the adapter position, so the same number points at different tabs in the
        // guest and non-guest sets.
        mTabLayout.setTabNotificationValue(badgeTabIndex, notificationsCount);
    }

    @Override
    public void hideBadge(int badgeTabIndex) {
        mTabLayout.hideTabNotification(badgeTabIndex);
    }

    @Override
    public void showToolUpgrade(String newTool) {
        // Only tracks the purchased tool; nothing is shown on screen.
        AnalyticsTracker.trackToolPurchased(newTool);
    }

    @Override
    public void openSettings() {
        startActivity(SettingsActivity.newIntent(getActivity()));
    }

    @Override
    public void openShop() {
        startActivity(ShopActivity.createIntent(getContext()));
    }

    @Override
    public void showTab(int position) {
        // When this changes the page, the pager fires onPageSelected, which reports the position
        // back to the presenter.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void showLevelUpProgress(PlayerProgressViewModel playerProgressViewModel) {
        // The level is tracked before the top bar is updated with the progress.
        AnalyticsTracker.trackAmount(getContext(), playerProgressViewModel.getLevel());
        mTopBarView.setPlayerProgress(playerProgressViewModel);
    }

    @Override
    public void updateXpBar(int gainedXp, int previousExp) {
        mTopBarView.setTooltipExperience(gainedXp, previousExp);
    }

    @Override
    public void clearNotifications() {
        // The dashboard is on screen, so the game's notifications in the status bar are seen.
        android.support.v4.app.NotificationManagerCompat.from(getContext()).cancelAll();
    }

    @Override
    public void hideExperienceBar() {
        dashboardStatusExperienceBar.setVisibility(View.GONE);
    }

    public void restoreTab() {
        // When both the pager and the presenter exist, the presenter picks the tab. Otherwise the
        // start index goes back to 2, which buildPresenter passes to TabPositionMapper.
        if (mViewPager != null && getPresenter() != null) {
            getPresenter().showNewMatches();
        } else {
            initialTab = 2;
        }
    }

    private void subscribeCrackme() {
        // Subscribes to the unread count only when CrackmeBuilder reports a connection; otherwise
        // nothing is registered.
        if (CrackmeBuilder.isConnected()) {
            CrackmeBuilder.subscribeToUnreadCount(count -> sendChatMessage(count));
        }
    }

    private void subscribeChat() {
        // Registered under "chat_key", the same key unsubscribeChat removes. Each count updates
        // the inbox badge and, for non-guests, the profile tab's pending chats.
        CrackmeBuilder.addConversationListener("chat_key", count -> {
            sendChatMessage(count);
            if (rnProfileFragment != null) {
                rnProfileFragment.setPendingChats(count);
            }
        });
    }

    private void unsubscribeChat() {
        CrackmeBuilder.removeConversationListener("chat_key");
    }

    private void sendChatMessage(int count) {
        // Forwards the count to the presenter, which owns the badge logic.
        getPresenter().updateInboxBadge(count);
    }

    public TabPositionMapper getTabPositionMapper() {
        // Returns null until buildPresenter has run.
        return tabPositionMapper;
    }

    @Subscribe
    public void OnInventoryUpdated(InventoryEvent inventoryEvent){
        getPresenter().loadDailyRewards();
    }

    @Subscribe
    public void OnStageUpdated(ValueEvent valueEvent){
        // Passes the event's value on so the daily rewards are refreshed with it.
        getPresenter().refreshDailyRewards(valueEvent.getValue());
    }

}
