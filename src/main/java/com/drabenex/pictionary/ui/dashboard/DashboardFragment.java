/*
 * Runs the dashboard screen as the passive view of DashboardPresenter, which createPresenter2
 * builds with its full set of data sources, use cases and trackers. User input such as play, free
 * draw, tab picks, pull to refresh, chest taps, video reward taps and karma dialog dismissals is
 * forwarded to the presenter. The presenter calls back through the DashboardContract.View methods
 * to switch between match lists and the empty state, toggle loading indicators, and show chest,
 * reward and special offer UI. initViews must run before the presenter's callbacks, because it
 * creates the adapter, loading dialog, ad loader and trackers they use. Two Optional holders track
 * open chest dialogs, and onDestroyView dismisses them and disposes the presenter's subscriptions.
 */
package com.drabenex.pictionary.ui.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.notification.NotificationFilterHub;
import com.drabenex.utils.KeyboardUtils;
import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.DashboardAdapter;
import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.ads.DefaultVideoAdController;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.ads.NoOpVideoAdController;
import com.drabenex.pictionary.ads.RewardedVideoAdLoader;
import com.drabenex.pictionary.ads.VideoAdController;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.repository.DashboardCache;
import com.drabenex.pictionary.chest.state.RewardQueue;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.domain.levelup.repository.PlayerLevelUpRepository;
import com.drabenex.pictionary.data.shop.LimitedTimeOfferCache;
import com.drabenex.pictionary.data.shop.ShopLimitedTimeOfferFetcher;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.db.FileTextStorage;
import com.drabenex.pictionary.db.PersistentDrawingRepository;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.dialog.YesNoDialog;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.reward.FreeChestVideoRewardController;
import com.drabenex.pictionary.reward.interactor.RemoveGameInteractor;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;
import com.drabenex.pictionary.domain.levelup.usecase.PendingPlayerLevelUpUseCase;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;
import com.drabenex.pictionary.data.shop2.LimitedTimeOfferUseCase;
import com.drabenex.pictionary.notify.Notifier;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.data.reward.action.ClaimDashboardRewardUseCase;
import com.drabenex.pictionary.data.reward.action.ClaimFreeRewardUseCase;
import com.drabenex.pictionary.fragment.BaseFragment;
import com.drabenex.pictionary.fragment.chest.ChestDialog;
import com.drabenex.pictionary.fragment.chest.FreeChestOpenDialogFragment;
import com.drabenex.pictionary.fragment.dashboard_tabs.paging.FragmentPageChangeListener;
import com.drabenex.pictionary.freedrawing.FreeDrawingActivity;
import com.drabenex.pictionary.json.SegmentJsonConverter;
import com.drabenex.pictionary.model.drabenex.match.PreviewMatchDto;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.recycler.decoration.VerticalSpacingDecoration;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.reward.RemoteDashboardVideoRewardDataSource;
import com.drabenex.pictionary.service.reward.RemoteFreeRewardDataSource;
import com.drabenex.pictionary.storage.GameConfigurationProvider;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.suggestupdate.SuggestUpdateDialog;
import com.drabenex.pictionary.ui.chest.ChestLockedDialog;
import com.drabenex.pictionary.ui.chestvideo.ChestVideoRewardProvider;
import com.drabenex.pictionary.ui.karma.KarmaPopupDialog;
import com.drabenex.pictionary.ui.limited_time_offer.LimitedTimeOfferFragment;
import com.drabenex.pictionary.ui.limited_time_offer.LimitedTimeOfferTracker;
import com.drabenex.pictionary.ui.limited_time_offer.SpecialOfferFloatingButtonView;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpDialog;
import com.drabenex.pictionary.ui.playerprogressup.analytics.PlayerProgressErrorReporter;
import com.drabenex.pictionary.ui.video_reward.VideoRewardPopup;
import com.drabenex.pictionary.utils.MessageHelper;
import com.drabenex.pictionary.utils.TooltipHelper;
import com.drabenex.pictionary.view.ChestFreeView;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.pictionary.view.MatchesCategoryTabView;
import com.drabenex.pictionary.view.RewardBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Plays four roles: dismiss listener for the karma popups, tab listener for the paging container,
 * the presenter's view contract, and listener for the free chest widget.
 */
public class DashboardFragment extends BaseFragment<DashboardPresenter> implements DialogInterface.OnDismissListener,
        FragmentPageChangeListener.TabFragmentListener, DashboardContract.View, ChestFreeView.ChestFreeListener {

    /**
     * Child indices for matchSwitcher, passed to setDisplayedChild, so they must follow the order
     * of the switcher's children in the layout.
     */
    private static int DASHBOARD_MATCHES_INDEX = 0;
    private static int NO_MATCHES_INDEX = 1;

    @BindView(R.id.fragment_dashboard_chest_free) protected ChestFreeView chestFreeView;
    @BindView(R.id.swipe_refresh_recycler) protected RecyclerView mRecycler;
    @BindView(R.id.fragment_dashboard_content_loading) protected ProgressBar mLoadingProgress;
    @BindView(R.id.fragment_dashboard_play) protected Button buttonNewGame;
    @BindView(R.id.fragment_dashboard_reward_board) protected RewardBoardView mRewardBoardView;
    @BindView(R.id.swipe_refresh) protected SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_dashboard_matches_categories_tabs_container) protected MatchesCategoryTabView mMatchesCategoryTabView;
    @BindView(R.id.fragment_dashboard_free_draw) protected Button buttonFreeDraw;
    @BindView(R.id.fragment_dashboard_matches_switcher) protected ViewSwitcher matchSwitcher;
    @BindView(R.id.no_matches) protected View noMatchesMessageContainer;
    @BindView(R.id.curtain_text) protected TextView noMatchesText;
    @BindView(R.id.category_tab_your_turn) protected TextView tabOneTitle;
    @BindView(R.id.category_tab_their_turn) protected TextView tabTwoTitle;
    @BindView(R.id.logo_water_mark) protected View logoWaterMark;
    @BindView(R.id.image_penny) protected View pennyImage;
    /**
     * Not bound by ButterKnife; onCreateView fills it by casting the root view, so the layout's
     * root must be a ConstraintLayout.
     */
    private ConstraintLayout rootLayout;

    @BindView(R.id.special_offer_floating_button) protected SpecialOfferFloatingButtonView specialOfferFloatingButtonView;

    /**
     * Created once in setupRecycler and reused for every match list update and every listener
     * change.
     */
    private DashboardAdapter matchesAdapter;
    /**
     * Modal dialog created in initViews, toggled by showProgress and hideProgress.
     */
    private ProgressDialog loadingDialog;
    @BindView(R.id.button_video_reward) protected View buttonVideoReward;

    @BindView(R.id.test_button)
    protected Button testButton;

    /**
     * Each holder is non-empty exactly while its kind of dialog is on screen: the show methods
     * open a dialog only when the holder is empty, and the dismiss listener empties it again.
     */
    private Optional<ChestLockedDialog> pendingRewardDialog = Optional.empty();
    private Optional<ChestDialog> pendingChestDialog = Optional.empty();

    /**
     * Reference to the most recently opened free chest dialog; each showFreeChestOpenDialog call
     * replaces it.
     */
    private FreeChestOpenDialogFragment freeChestDialog;
    /**
     * Set to true by initViews; onViewShown calls the presenter's onResume while it is true and
     * sets it to true otherwise.
     */
    private boolean skipNextResume;
    /**
     * Created in initViews from InterstitialAdsFactory and used only by loadInterstitial.
     */
    private InterstitialAdLoader adController;
    /**
     * Fragment-side tracker for navigation and chest events; separate from the AnalyticsTracker
     * that createPresenter2 gives to the presenter.
     */
    private AnalyticsTracker rewardTracker;
    private Notifier specialOfferTracker;

    /**
     * Takes no arguments, so the new instance carries no bundle state.
     */
    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public DashboardPresenter createPresenter() {
        // createPresenter2 casts getActivity().getApplication() to PictionaryApplication, so this
        // must run while the fragment is attached to an activity of that application.
        return createPresenter2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated view; it is kept as a ConstraintLayout, and the
        // cast throws if the root has any other type.
        rootLayout = (ConstraintLayout) super.onCreateView(inflater, container, savedInstanceState);
        return rootLayout;
    }

    /**
     * Left empty: data loads come from the presenter's onStart and onResume calls in onViewShown,
     * and from pull to refresh.
     */
    @Override public void loadData() {

    }

    /**
     * The loading dialog, the ad loader and the trackers are created here. showProgress,
     * loadInterstitial, onViewShown and showSpecialOffer all rely on initViews having run first.
     */
    @Override public void initViews() {
        // Must come first, because updateMatches and the listener setters dereference
        // matchesAdapter.
        setupRecycler();
        loadingDialog = new LoadingDialog(getContext());
        // Each dismissal of the loading dialog calls the presenter's isBlocking; any return value
        // is discarded.
        loadingDialog.setOnDismissListener((dialogInterface) -> getPresenter().isBlocking());
        adController = new InterstitialAdsFactory(getContext()).create();
        rewardTracker = new AnalyticsTracker();
        specialOfferTracker = new LimitedTimeOfferTracker(getContext());
        // With the flag true, the first onViewShown also triggers a presenter resume, which loads
        // the dashboard.
        skipNextResume = true;
    }

    @Override public void onStart() {
        super.onStart();
        // Called on every start, before the view is shown.
        getPresenter().clearDeleteSubscriptions();
    }

    @Override public void onStop() {
        // The presenter stops before the base class runs its own onStop.
        getPresenter().onStop();
        super.onStop();
    }

    @Override public void onViewShown() {
        super.onViewShown();
        // Records a navigation event each time the dashboard becomes visible, then starts the
        // presenter.
        rewardTracker.trackNavMs();
        getPresenter().onStart();

        if (skipNextResume) {
            getPresenter().onResume();
        } else {
            skipNextResume = true;
        }
    }

    /**
     * Shows the floating offer button, routes its clicks to the presenter's onEventReceived,
     * processes any pending event for the offer, and reports the offer's product, promotion and
     * tags to specialOfferTracker. Any Throwable is logged to Crashlytics and swallowed, so a
     * failure here leaves the rest of the dashboard running, though the button may be only partly
     * set up.
     */
    @Override public void showSpecialOffer(LimitedTimeOffer offer) {
        try {
            specialOfferFloatingButtonView.showOffer(offer);
            specialOfferFloatingButtonView.setOnClickListener((btn) -> getPresenter().onEventReceived(offer));

            getPresenter().processPendingEvent(offer);

            specialOfferTracker.notifyCancel(offer.getProductId(), offer.getPromotionId(), offer.getTags());
        } catch (Throwable t) {
            Crashlytics.logException(t);
        }
    }

    @Override
    public void hideSpecialOffer() {
        // Errors from hiding are logged and swallowed, as in showSpecialOffer.
        try {
            specialOfferFloatingButtonView.hide();
        } catch (Throwable t) {
            Crashlytics.logException(t);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a matching result, the application's configuration is invalidated before the offer
        // button is hidden; every other result is ignored.
        if (isFreeDrawResult(requestCode, resultCode)) {
            ((PictionaryApplication) getActivity().getApplication()).invalidateConfiguration();
            hideSpecialOffer();
        }
    }

    /**
     * Checks the request code 999666, the one showSpecialOfferDialog sets when it targets this
     * fragment, together with result code 555666; both must match.
     */
    private boolean isFreeDrawResult(int requestCode, int resultCode) {
        return requestCode == 999666 && resultCode == 555666;
    }

    @Override
    public void showSpecialOfferDialog(String message) {
        // The isAdded check stops a dialog instance that is already attached from being shown a
        // second time under the same tag.
        LimitedTimeOfferFragment dialog = DialogFactory.specialOfferDialog(getFragmentManager(), message);
        if (!dialog.isAdded()) {
            dialog.setTargetFragment(this, 999666);
            dialog.show(getFragmentManager(), "special_offer_dialog_fragment");
        }
    }

    @Override
    public void showPlayerLevelUp(PlayerLevelUp playerLevelUp) {
        PictionaryApplication application = (PictionaryApplication) getActivity().getApplication();
        // The level-up dialog appears only while stages progression is disabled in the current
        // configuration; otherwise the level-up is dropped here.
        if (!application.getConfigurationInteractor().getConfiguration().isStagesProgressionEnabled()) {
            PlayerProgressUpDialog.create(getContext(), playerLevelUp).show();
        }
    }

    @Override public void onViewHidden() {
        super.onViewHidden();
        // Presenter notifications are unregistered each time the dashboard is hidden.
        getPresenter().unregisterNotifications();
    }

    @Override public void onReady() {
        super.onReady();
        // The reward board passes its action and the animated flag straight through to the
        // presenter.
        mRewardBoardView.setRewardCallback((rewardAction, animated) -> getPresenter().showReward(rewardAction, animated));
        // Pull to refresh reuses the presenter's onResume path rather than a separate reload call.
        mRefreshLayout.setOnRefreshListener(() -> getPresenter().onResume());
        // Selecting a tab and clicking the already selected tab both go through selectTab, so
        // tapping the current tab reloads its list; deselection only updates the tab view.
        mMatchesCategoryTabView.setTabSelectedListener(new MatchesCategoryTabView.TabSelectedListener() {
            @Override
            public void onTabSelected(int tabNumber) {

                selectTab(tabNumber);
            }

            @Override
            public void onTabDeselected(int tabNumber) {

                mMatchesCategoryTabView.deselectTab(tabNumber);
            }

            @Override
            public void onSelectedTabClicked(int tabNumber) {

                selectTab(tabNumber);
            }
        });
        chestFreeView.setChestFreeListener(this);
    }

    private void selectTab(int tabNumber) {
        // Only the MY_TURN value shows your-turn matches; any other tab number, including
        // unexpected ones, shows their-turn matches.
        if (tabNumber == DashboardPresenter.Turn.MY_TURN.getValue()) {
            getPresenter().showMyTurn();
        } else {
            getPresenter().showTheirTurn();
        }
    }

    private void setupRecycler() {
        Context context = getContext();
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        matchesAdapter = new DashboardAdapter();
        mRecycler.setAdapter(matchesAdapter);
        // The 4dp spacing decoration is added once here, and updateMatches only reassigns the
        // adapter, so the spacing is never added twice.
        mRecycler.addItemDecoration(new VerticalSpacingDecoration(context.getResources().getDimensionPixelSize(R.dimen.size_4dp)));
    }

    @Override public void clearAdapterSelection() {
        // Drops the adapter's action listener by setting it to null; the click listener is left in
        // place.
        matchesAdapter.setActionListener(null);
    }

    @Override public void setActionListener(DashboardAdapter.OnMatchActionListener listener) {
        matchesAdapter.setActionListener(listener);
    }

    @Override public void setClickListener(DashboardAdapter.OnMatchClickListener listener) {
        matchesAdapter.setClickListener(listener);
    }

    @Override public void showContent() {
        // shouldHideRewardBoard returns false, so this branch always makes the reward board
        // visible.
        boolean shouldHideRewardBoard = shouldHideRewardBoard();
        if (shouldHideRewardBoard) {
            mRewardBoardView.setVisibility(View.GONE);
        } else {
            mRewardBoardView.setVisibility(View.VISIBLE);
        }
        // updateNewGameButtons only makes buttons visible; when canFreeDraw is false, the free
        // draw button keeps whatever visibility it had before.
        updateNewGameButtons();
        matchSwitcher.setVisibility(View.VISIBLE);
    }

    private boolean shouldHideRewardBoard() {
        return false;
    }

    private void updateNewGameButtons() {
        buttonNewGame.setVisibility(View.VISIBLE);
        if (canFreeDraw(((PictionaryApplication) getActivity().getApplication()).getConfigurationInteractor().getConfiguration())) {
            buttonFreeDraw.setVisibility(View.VISIBLE);
        }
    }

    private boolean canFreeDraw(FeatureConfiguration configuration) {
        // Example: free drawing enabled with the new new-game screen also enabled gives false, so
        // the free draw button is not shown.
        return configuration.isFreeDrawingEnabled() && !configuration.isNewScreenNewGameEnabled();
    }

    private boolean isNewScreenNewGame() {
        // Read from the live configuration on every call, so a click reflects the configuration at
        // the moment of the tap.
        FeatureConfiguration configuration = ((PictionaryApplication) getActivity().getApplication()).getConfigurationInteractor().getConfiguration();
        return configuration.isNewScreenNewGameEnabled();
    }

    /**
     * Its value goes to the presenter as the second argument of onPlayClicked.
     */
    private boolean isSkipNewGameScreen() {
        return ((PictionaryApplication) getActivity().getApplication()).getConfigurationInteractor().getConfiguration().isSkipNewGameScreenEnabled();
    }

    @Override public void showMatchesList() {
        matchSwitcher.setDisplayedChild(DASHBOARD_MATCHES_INDEX);
    }

    @Override public void showNoMatchesList() {
        matchSwitcher.setDisplayedChild(NO_MATCHES_INDEX);
    }

    /**
     * The empty state hides the list, shows the watermark and resets to tab 0, then decides after
     * layout whether the no-matches message fits.
     */
    @Override public void showEmptyState() {
        // Takes effect only when the ViewSwitcher already shows the matches child; the presenter
        // picks the child separately through showMatchesList or showNoMatchesList.
        hideMatchesList();
        checkNoMatchesLayout();
    }

    private void hideMatchesList() {
        mRecycler.setVisibility(View.INVISIBLE);
        logoWaterMark.setVisibility(View.VISIBLE);
        mMatchesCategoryTabView.selectTab(0);
        updateNewGameButtons();
    }

    @Override public void setNoMatchesText(String noMatchesText) {
        this.noMatchesText.setText(noMatchesText);
    }

    @Override public void showYourTurnMatches(List<PreviewMatchDto> previewMatchDtos) {
        updateMatches(previewMatchDtos);
        // The other tab is deselected before this one is selected, so exactly one tab ends up
        // marked.
        mMatchesCategoryTabView.deselectTab(1);
        mMatchesCategoryTabView.selectTab(0);
    }

    @Override public void showTheirTurnMatches(List<PreviewMatchDto> previewMatchDtos) {
        updateMatches(previewMatchDtos);
        mMatchesCategoryTabView.deselectTab(0);
        mMatchesCategoryTabView.selectTab(1);
    }

    private void updateMatches(List<PreviewMatchDto> previewMatchDtos) {
        // Showing a list also hides the no-matches message that showEmptyState may have made
        // visible.
        mRecycler.setVisibility(View.VISIBLE);
        noMatchesMessageContainer.setVisibility(View.INVISIBLE);
        matchesAdapter.setMatches(previewMatchDtos);
        // Reassigned on every update after setMatches, which rebinds the recycler to the same
        // adapter instance.
        mRecycler.setAdapter(matchesAdapter);
    }

    @Override public void showLogo() {
        logoWaterMark.setVisibility(View.VISIBLE);
    }

    @Override public void hideLogo() {
        logoWaterMark.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.fragment_dashboard_play) public void newGameButtonClicked() {
        // Both flags come from the current feature configuration; the presenter decides which new
        // game flow to open.
        getPresenter().onPlayClicked(isNewScreenNewGame(), isSkipNewGameScreen());
    }

    @OnClick(R.id.fragment_dashboard_free_draw) public void freeDrawButtonClicked() {
        // Started with startActivity, so no result from this activity reaches onActivityResult.
        getActivity().startActivity(FreeDrawingActivity.Companion.createDashboardIntent(getActivity()));
    }

    @Override
    public void onRewardCollected() {
        // A waiting event is recorded on every collected reward; the no-slots event is added only
        // when every reward board slot is filled.
        rewardTracker.trackEvent(AnalyticsEvent.navMsChestWaiting, new com.drabenex.tracking.Attributes());
        if (mRewardBoardView.areAllSlotsFilled()) {
            rewardTracker.trackEvent(AnalyticsEvent.msNoSlotsAvailable, new com.drabenex.tracking.Attributes());
        }
    }

    /**
     * Builds the presenter's dependency graph from the application, the wallet and the shared game
     * service. The reward data sources and several preference stores are bound to the wallet's
     * user id. One video ad controller is shared by the free chest reward controller and the chest
     * video provider, and one AnalyticsTracker by the presenter and the dashboard reward claim use
     * case. The drawing repository stores both its database-backed data and its text files under
     * the context's cache directory.
     */
    public DashboardPresenter createPresenter2() {
        PictionaryApplication application = (PictionaryApplication) getActivity().getApplication();
        WalletFacade wallet = application.getUserSessionManager();
        GameService service = ServiceLocator.getGameService();
        RemoteFreeRewardDataSource rewardDataSource = new RemoteFreeRewardDataSource(service, wallet.getUserId());
        RemoteDashboardVideoRewardDataSource dashboardVideoRewardDataSource = new RemoteDashboardVideoRewardDataSource(service, wallet);
        ResourceProvider resourceProvider = ResourceProvider.getInstance();
        VideoAdController vidController = createAdProvider(wallet);
        Context context = getContext();
        ShopLimitedTimeOfferFetcher limitedTimeOfferRepository = createLimitedTimeOfferRepository(application);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker();

        // Arguments are positional, so their order must match the DashboardPresenter constructor
        // exactly.
        return new DashboardPresenter(this,
                LoginSessionProvider.getInstance(context),
                wallet,
                DashboardCache.getInstance(),
                NotificationFilterHub.getInstance(getContext()),
                new LanguageSettings(getContext()),
                new RaterPreferences(getContext(), wallet.getUserId()),
                application.getCardListHolder(),
                new ActivityNavigator((getActivity())),
                new ClaimFreeRewardUseCase(rewardDataSource),
                new RemoveGameInteractor(wallet, service),
                new ChestNotificationScheduler(new NotificationScheduler(getContext()), resourceProvider),
                resourceProvider,
                new GameConfigurationProvider(context),
                analyticsTracker,
                new LimitedTimeOfferTracker(context),
                new PersistentDrawingRepository(
                        new DrawingLocalStore(
                                new DaoSessionHolder(context),
                                context.getCacheDir(),
                                new DrawingConverter(new SegmentJsonConverter()),
                                new FileTextStorage(context.getCacheDir()))),
                new FreeChestVideoRewardController(vidController),
                new ClaimDashboardRewardUseCase(dashboardVideoRewardDataSource, analyticsTracker),
                application.getConfigurationInteractor(),
                new LimitedTimeOfferUseCase(wallet.getUserId(), limitedTimeOfferRepository),
                new SpecialOfferPreferences(getContext(), wallet.getUserId()),
                new ChestVideoRewardProvider(vidController),
                new PendingPlayerLevelUpUseCase(
                        application.getLevelUpTracker(),
                        new com.drabenex.pictionary.data.player.level.PlayerLevelRepository(ServiceLocator.getPlayerLevelService(), AndroidSchedulers.mainThread()),
                        wallet,
                        new PlayerProgressErrorReporter()));
    }

    private ShopLimitedTimeOfferFetcher createLimitedTimeOfferRepository(PictionaryApplication application) {
        // Each call creates a fresh LimitedTimeOfferCache, so offer caching is local to the
        // presenter built here.
        return new ShopLimitedTimeOfferFetcher(ServiceLocator.getProductRepository(), new LimitedTimeOfferCache(), application.getConfigurationInteractor());
    }

    private VideoAdController createAdProvider(WalletFacade wallet) {
        // Guests get a controller that does nothing. All other players get one backed
        // by the RewardedVideoAdLoader from getInstance.
        return wallet.isGuest() ? new NoOpVideoAdController() :
                new DefaultVideoAdController(getActivity(), RewardedVideoAdLoader.getInstance(getActivity()));
    }

    @Override
    public void showProgress() {

        // The switcher is disabled while the modal dialog is up and enabled again in hideProgress;
        // both rely on initViews having created loadingDialog.
        matchSwitcher.setEnabled(false);
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {

        matchSwitcher.setEnabled(true);
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {

        mLoadingProgress.setVisibility(View.VISIBLE);
        // showLoading also shows the penny image, but hideLoading leaves it visible.
        showPennyImage();
    }

    @Override
    public void hideLoading() {

        mLoadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {

        MessageHelper.show(message);
    }

    @Override
    public void setRefreshing(boolean enabled) {

        mRefreshLayout.setRefreshing(enabled);
    }

    @Override
    public void showChestOrRewardDialog(boolean firstChest, final Chest chest) {
        // A basic chest that is not the first chest gets the locked reward dialog; a first chest
        // or any non-basic chest gets the chest dialog. Example: a basic chest with firstChest
        // true goes to showChestDialog.
        if (chest.isBasic() && !firstChest) {
            showRewardDialog(chest);
        } else {
            showChestDialog(chest, firstChest);
        }
    }

    private void showRewardDialog(final Chest chest) {
        // Runs only when no reward dialog is pending, so repeated calls while one is open are
        // ignored.
        pendingRewardDialog.executeIfAbsent(() -> {
            final ChestLockedDialog chestLockedDialog = ChestLockedDialog.create(getActivity(),chest);
            chestLockedDialog.setOnDismissListener(dialogInterface -> {
                onRewardDialogDismissed(chest);
            });
            chestLockedDialog.show();
            // Stored after show so that the dismiss listener can clear it and allow the next
            // dialog.
            pendingRewardDialog = Optional.of(chestLockedDialog);
        });
    }

    private void onRewardDialogDismissed(final Chest chest) {
        // The presenter hears of the chest update before the holder is cleared, so a new dialog it
        // requests during this call is ignored.
        getPresenter().onChestUpdated(chest);
        pendingRewardDialog = Optional.empty();
    }

    private void showChestDialog(final Chest chest, boolean firstChest) {
        // Same single-dialog guard as showRewardDialog, applied to chest dialogs.
        pendingChestDialog.executeIfAbsent(()->{
            final ChestDialog chestDialog = ChestDialog.newInstance(getActivity(), firstChest, chest);
            chestDialog.setOnDismissListener(dialog -> {
                onChestDialogDismissed(chest);
            });
            chestDialog.show();
            pendingChestDialog = Optional.of(chestDialog);

        });
    }

    private void onChestDialogDismissed(final Chest chest) {
        getPresenter().onChestUpdated(chest);
        pendingChestDialog = Optional.empty();
    }

    @Override
    public void stopRewardBoardTimers() {

        mRewardBoardView.stopAllTimers();
    }

    @Override
    public void setFreeChest(final Chest chest) {

        chestFreeView.setChest(chest);
    }

    @Override
    public void disableFreeChest() {

        chestFreeView.setEnabled(false);
    }

    @Override
    public void enableFreeChest() {

        chestFreeView.setEnabled(true);
    }

    @Override
    public void showFreeChest() {

        chestFreeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFreeChest() {

        chestFreeView.setVisibility(View.GONE);
    }

    @Override public void loadInterstitial() {
        // Depends on adController from initViews and loads against the current activity.
        adController.loadInterstitial(getActivity());
    }

    @Override public void showSuggestUpdateDialog() {
        SuggestUpdateDialog.getInstance(getActivity()).showIfNeeded(getActivity());
    }

    @Override public void showFreeChestOpenDialog(RewardQueue rewardAccumulator) {
        // A new dialog and reference replace any earlier free chest dialog.
        freeChestDialog = FreeChestOpenDialogFragment.newInstance(rewardAccumulator);
        freeChestDialog.showDialog(getFragmentManager());
    }

    @Override public void showChestTooltip() {
        TooltipHelper.show(chestFreeView, R.string.tooltip_dash_freechest);
    }

    @Override public void showAppRaterDialog() {
        DialogFactory.appRaterDialog(getActivity()).show();
    }

    @Override public void showMatchOptions(PreviewMatchDto matchDto) {
        GameOptionsDialog.Builder builder = new GameOptionsDialog.Builder(getContext());
        // Choosing the option asks the presenter to show the match's details.
        builder.setListener(() -> getPresenter().showMatchDetail(matchDto));
        builder.build().show();
    }

    @Override
    public void showDeleteMatchDialog(PreviewMatchDto previewMatchDto) {
        // Only the yes answer reaches the presenter; dismissing the dialog deletes nothing.
        new YesNoDialog.Builder(getContext())
                .setMessage(R.string.sure_delete_game)
                .setYesListener(view -> getPresenter().deleteMatch(previewMatchDto))
                .build().show();
    }

    @Override
    public void onOpen(Chest chest) {

        // The chest argument is ignored; the presenter loads the capitals and shows them itself.
        getPresenter().loadCapitalsAndShow();
    }

    @Override
    public void onWatchAd(Chest chest) {
        getPresenter().showRewardOffer();
    }

    @Override
    public void onCountDownEnd(Chest chest) {
        // When the countdown ends, the reward is collected for that same chest.
        getPresenter().collectReward(chest);
    }

    @Override public void showKarmaPenalization() {
        KarmaPopupDialog dialog = KarmaPopupDialog.createPenalizationDialog(getContext());
        // All three karma popups use this fragment as their dismiss listener, so any of them ends
        // in dismissKarma; the loading dialog has its own listener and never reaches onDismiss.
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override public void showKarmaRedemption() {
        KarmaPopupDialog dialog = KarmaPopupDialog.createRedemptionDialog(getContext());
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override public void showKarmaWarning() {
        KarmaPopupDialog dialog = KarmaPopupDialog.createWarningDialog(getContext());
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override public void onDismiss(DialogInterface dialogInterface) {
        getPresenter().dismissKarma();
    }

    @Override
    public void showCompactChest() {
        chestFreeView.setCompactMode();
        // Compact mode and the video reward button go together; showFullChest reverses both.
        buttonVideoReward.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFullChest() {
        chestFreeView.setFullMode();
        buttonVideoReward.setVisibility(View.GONE);
    }

    @Override
    public void showVideoRewardPopup(com.drabenex.pictionary.ui.video_reward.RewardQueue videoRewardInfo) {
        new VideoRewardPopup(getContext(), videoRewardInfo).show();
    }

    @Override
    public void showCapitalCounter(boolean otherCapitals, Chest currency) {
        // Both arguments are ignored; the call only switches the chest to compact mode.
        showCompactChest();
    }

    private void hidePennyImage(){
        // Returns early when the penny view is missing from the bound layout.
        if (pennyImage == null) {
            return;
        }
        pennyImage.setVisibility(View.INVISIBLE);
    }

    private void showPennyImage(){
        if (pennyImage == null) {
            return;
        }
        pennyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetClickListener() {
        matchesAdapter.resetClickListener();
    }

    @OnClick(R.id.button_video_reward)
    protected void onVideoRewardClick(){
        getPresenter().onVideoRewardClicked();
    }

    @Override
    public void onTabSelected() {
        // Skips the pending purchase load whenever getPresenter returns null.
        if ( getPresenter() != null ) {
            getPresenter().loadPendingPurchases();
        }
    }

    @Override
    public void onTabDeselected() {

    }

    @Override
    public void setTabTitles() {

        // Tab titles come from fixed string resources each time.
        tabOneTitle.setText(R.string.your_move);
        tabTwoTitle.setText(R.string.their_move);
    }

    @Override
    public void setRewardBoard(OptionalRewards optionalRewards) {

        mRewardBoardView.setRewardBoard(optionalRewards);
    }

    private void checkNoMatchesLayout() {
        // getView is null once the view is gone, so nothing is posted then; posting defers the
        // height check until the view has been laid out.
        View view = getView();
        if (view != null) {
            view.post(() -> adjustNoMatchesLayout(view));
        }
    }

    // Hides the no-matches message when it does not leave at least 80dp of free space
    private void adjustNoMatchesLayout(View view) {
        // Example: if 80dp comes to 160px, a 300px container with 100px text leaves 200px and the
        // message shows, while a 200px container leaves 100px and it is hidden.
        if (noMatchesMessageContainer.getHeight() - noMatchesText.getHeight() < KeyboardUtils.dpToPx(view.getContext(), 80)) {
            hideNoMatchesMessage();
        } else {
            showNoMatchesMessage();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismiss listeners are removed before dismissing, so teardown sends no onChestUpdated
        // calls to the presenter and the holders stay unchanged.
        pendingRewardDialog.ifPresent(rewardDialog -> {
            rewardDialog.setOnDismissListener(null);
            rewardDialog.dismiss();
        });
        pendingChestDialog.executeIfPresent(chestDialog -> {
            chestDialog.setOnDismissListener(null);
            chestDialog.dismiss();
        });
        // Subscriptions are disposed before the base class tears the view down, and only when a
        // presenter exists.
        if ( getPresenter() != null ) {
            getPresenter().disposeSubscriptions();
        }
        super.onDestroyView();
    }

    private void showNoMatchesMessage() {
        noMatchesMessageContainer.setVisibility(View.VISIBLE);
        // Unlike hidePennyImage, this sets pennyImage without a null check.
        pennyImage.setVisibility(View.VISIBLE);
    }

    private void hideNoMatchesMessage() {
        noMatchesMessageContainer.setVisibility(View.INVISIBLE);
        hidePennyImage();
    }
}
