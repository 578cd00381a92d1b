/*
 * Drives the game dashboard screen: it fetches the dashboard through DashboardCache, then fans the
 * response out to the view (match lists per tab, free chest, reward board, karma popups,
 * limited-time offers) and to stores such as the game configuration and the wallet. Lifecycle
 * calls bracket the work: onStart registers with the notification chain and the event bus, onStop
 * unregisters from the bus and disposes pending deletes, and onResume invalidates the cache and
 * reloads. Bus events and server callbacks re-enter the same render paths, so userMatches,
 * currentTurn and the cards in rewardStore are shared state updated from several places. Rewards
 * claimed from free chests or videos are converted to CapitalDto and written into the wallet, and
 * the resulting funds are then posted on the bus.
 */
package com.drabenex.pictionary.ui.dashboard;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.gamescommon.notification.NotificationFilter;
import com.drabenex.gamescommon.notification.NotificationFilterChain;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.DashboardAdapter;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.callback.RetrofitCallback;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.cardlist.CardListHolder;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.db.DrawingRepository;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.domain.levelup.usecase.PendingPlayerLevelUpUseCase;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;
import com.drabenex.pictionary.data.shop2.LimitedTimeOfferUseCase;
import com.drabenex.pictionary.notify.Notifier;
import com.drabenex.pictionary.reward.FreeChestVideoRewardController;
import com.drabenex.pictionary.reward.interactor.RemoveGameInteractor;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.reward2.RewardException;
import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.data.reward.model.ClaimResult;
import com.drabenex.pictionary.data.reward.action.ClaimDashboardRewardUseCase;
import com.drabenex.pictionary.data.reward.action.ClaimFreeRewardUseCase;
import com.drabenex.pictionary.events2.BaseEvent;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.events2.InventoryUpdateEvent;
import com.drabenex.pictionary.events2.MessageEvent;
import com.drabenex.pictionary.events2.RewardBoardEvent;
import com.drabenex.pictionary.events2.RewardHolderEvent;
import com.drabenex.pictionary.events2.UserMatchesEvent;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.DashboardDto;
import com.drabenex.pictionary.model.drabenex.NotificationResponseDto;
import com.drabenex.pictionary.model.drabenex.UserMatchesDto;
import com.drabenex.pictionary.model.drabenex.VersionStatus;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.model.drabenex.match.PreviewMatchDto;
import com.drabenex.pictionary.model.drabenex.reward.FreeRewardDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.repository.DashboardCache;
import com.drabenex.pictionary.chest.state.RewardQueue;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.storage.GameConfigurationProvider;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.activities.PendingActivitiesBadge;
import com.drabenex.pictionary.ui.chestvideo.ChestVideoRewardProvider;
import com.drabenex.pictionary.ui.karma.KarmaQueue;
import com.drabenex.pictionary.ui.limited_time_offer.LimitedTimeOfferPresenter;
import com.drabenex.pictionary.ui.video_reward.PrizeIconMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for DashboardContract.View. As a NotificationFilter it receives incoming notification
 * bundles, and as a KarmaQueueListener it receives the karma popups queued by
 * scheduleNotifications.
 */
public class DashboardPresenter extends Presenter<DashboardContract.View>
        implements NotificationFilter, KarmaQueue.KarmaQueueListener {

    private final GameConfigurationProvider gameConfigurationProvider;
    private final NotificationFilterChain notificationCenter;
    private final LoginDataSource2 loginDataSource;
    /**
     * Serves both as the source of login state (isLoggedIn, isGuest, getUserId) and as the wallet
     * into which claimed capitals are written.
     */
    private final WalletFacade connectivity;
    private final ChestVideoRewardProvider chestVideoRewardProvider;
    private final PendingPlayerLevelUpUseCase pendingPlayerLevelUpUseCase;
    private final ClaimDashboardRewardUseCase claimDashboardRewardUseCase;
    private final FindConfigurationInteractor configurationProvider;
    private final RaterPreferences rateManager;
    private final ClaimFreeRewardUseCase claimFreeRewardUseCase;
    private final RemoveGameInteractor matchDeleter;
    private final AnalyticsTracker analytics;
    private final ActivityNavigator matchNavigator;
    private final Notifier tradeSender;
    private final LimitedTimeOfferPresenter limitedTimeOffers;
    private final DashboardCache dashboardLoader;
    /**
     * Holds the reward board cards. handleRewardError writes them; showPendingReward,
     * refreshCapitalCounters and hasOtherCapitals read them.
     */
    private final CardListHolder rewardStore;
    private final FreeChestVideoRewardController videoRewardManager;
    private final SpecialOfferPreferences specialOfferPreferences;
    private final GameService gameService;
    private final LanguageSettings languageManager;
    /**
     * Free-chest notifications are cancelled here when a claim starts and scheduled again for the
     * bonus chest the claim returns.
     */
    private ChestNotificationScheduler chestNotificationScheduler;
    private final ResourceProvider stringProvider;
    /**
     * Last match lists received. It is null until the first setUserMatches, and renderMatches
     * dereferences it, so showMatches must not run before a dashboard response or a
     * UserMatchesEvent has set it.
     */
    private UserMatchesDto userMatches;
    /**
     * Tab whose matches are drawn. It starts at MY_TURN and is forced back to MY_TURN on every
     * full dashboard success for a non-guest.
     */
    private Turn currentTurn;
    /**
     * Set to true on the first dashboard success and never reset after construction, so the
     * full-screen loader can only appear before that first success.
     */
    private boolean dashboardLoaded;
    private DrawingRepository sketchStorage;
    /**
     * Maps an exception class to the action run when a reward claim fails. Lookup is by exact
     * class, so a subclass of RewardException falls back to the generic error.
     */
    private Map<Class, Runnable> failureActions;
    private KarmaQueue karmaQueue;
    /**
     * Holds the match-info and level-up requests. disposeSubscriptions disposes it and installs a
     * fresh container so later requests can still be added.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Holds the delete requests. onStop disposes it, and a disposed CompositeDisposable
     * immediately disposes anything added later, so clearDeleteSubscriptions must recreate it
     * before the next delete.
     */
    private io.reactivex.disposables.CompositeDisposable deleteSubscriptions;
    /**
     * Latest inventory tools from the sticky InventoryUpdateEvent. They are passed to RewardQueue
     * when a free chest is opened and remain null until an event that carries tools arrives.
     */
    private List<InventoryToolDto> inventoryTools;

    /**
     * Stores the collaborators, builds the limited-time offer presenter on the same view, starts
     * on MY_TURN, takes the game service from ServiceLocator and invalidates the cache. No request
     * is made here; loading starts with loadDashboard.
     */
    public DashboardPresenter(DashboardContract.View view,
                              LoginDataSource2 loginDataSource,
                              WalletFacade connectivity, DashboardCache dashboardLoader,
                              NotificationFilterChain notificationCenter,
                              LanguageSettings languageManager,
                              RaterPreferences rateManager,
                              CardListHolder rewardStore,
                              ActivityNavigator matchNavigator,
                              ClaimFreeRewardUseCase claimFreeRewardUseCase, RemoveGameInteractor matchDeleter,
                              ChestNotificationScheduler chestNotificationScheduler,
                              ResourceProvider stringProvider,
                              GameConfigurationProvider gameConfigurationProvider, AnalyticsTracker tracker,
                              Notifier tradeSender, DrawingRepository sketchStorage,
                              FreeChestVideoRewardController videoRewardManager,
                              ClaimDashboardRewardUseCase claimDashboardRewardUseCase,
                              FindConfigurationInteractor configurationProvider,
                              LimitedTimeOfferUseCase limitedTimeOfferUseCase,
                              SpecialOfferPreferences specialOfferPreferences,
                              ChestVideoRewardProvider chestVideoRewardProvider,
                              PendingPlayerLevelUpUseCase pendingPlayerLevelUpUseCase) {

        super(view);
        this.loginDataSource = loginDataSource;
        this.connectivity = connectivity;
        this.dashboardLoader = dashboardLoader;
        this.notificationCenter = notificationCenter;
        this.languageManager = languageManager;
        this.rateManager = rateManager;
        this.rewardStore = rewardStore;
        this.matchNavigator = matchNavigator;
        this.claimFreeRewardUseCase = claimFreeRewardUseCase;
        this.matchDeleter = matchDeleter;
        this.chestNotificationScheduler = chestNotificationScheduler;
        this.stringProvider = stringProvider;
        this.gameConfigurationProvider = gameConfigurationProvider;
        this.analytics = tracker;
        this.tradeSender = tradeSender;
        this.sketchStorage = sketchStorage;
        this.videoRewardManager = videoRewardManager;
        this.claimDashboardRewardUseCase = claimDashboardRewardUseCase;
        this.configurationProvider = configurationProvider;
        this.specialOfferPreferences = specialOfferPreferences;
        this.chestVideoRewardProvider = chestVideoRewardProvider;
        this.deleteSubscriptions = new io.reactivex.disposables.CompositeDisposable();
        this.limitedTimeOffers = new LimitedTimeOfferPresenter(view, limitedTimeOfferUseCase);
        currentTurn = Turn.MY_TURN;
        gameService = ServiceLocator.getGameService();
        dashboardLoader.invalidate();
        dashboardLoaded = false;
        karmaQueue = new KarmaQueue();
        initFailureActions();
        this.pendingPlayerLevelUpUseCase = pendingPlayerLevelUpUseCase;
    }

    /**
     * Any chest change redraws the reward board from rewardStore, whichever chest was passed.
     */
    public void onChestUpdated(Chest revision) {
        showPendingReward();
    }

    /**
     * Refreshes login data and joins the notification chain. The bus registration below is guarded
     * because greenrobot EventBus rejects registering the same subscriber twice.
     */
    public void onStart() {
        loginDataSource.refresh();
        notificationCenter.register(this);
        // The bus events (inventory, capitals, rewards) reach this presenter while it is started.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * Only RewardException has its own message, the video limit error. Every other claim error
     * falls through to the generic oops text in onRewardLoadError.
     */
    private void initFailureActions() {
        failureActions = new HashMap<>();
        failureActions.put(RewardException.class, () -> showVideoLimitError());
    }

    /**
     * Must run before deleteMatch after an onStop, because onStop disposes the container and a
     * disposed container would cancel a new delete the moment it is added.
     */
    public void clearDeleteSubscriptions() {
        if (deleteSubscriptions.isDisposed())
            deleteSubscriptions = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Unregisters from the bus, cancels any delete still in flight and switches the view back to
     * the matches list. Notification filtering stays registered until unregisterNotifications is
     * called.
     */
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        deleteSubscriptions.dispose();
        hideEmptyState();
    }

    public void unregisterNotifications() {
        notificationCenter.unregister(this);
    }

    /**
     * Every resume goes through onRefresh and refreshDashboard, so the cache is invalidated before
     * the reload.
     */
    public void onResume() {
        onRefresh();
    }

    public void onRefresh() {
        refreshDashboard();
    }

    /**
     * Reloads without invalidating the cache first, unlike onRefresh. handles() uses this path for
     * each notification bundle.
     */
    public void onReload() {
        loadDashboard();
    }

    public void refreshDashboard() {
        dashboardLoader.invalidate();
        loadDashboard();
    }

    /**
     * The full-screen loader is shown only until a dashboard response succeeds, because that is
     * when dashboardLoaded is set. The fetch and the rater prompt happen only when
     * connectivity.isLoggedIn() returns true.
     */
    public void loadDashboard() {
        if (!dashboardLoaded) {
            view.showLoading();
        }

        if (connectivity.isLoggedIn()) {

            // The refresh spinner set here is cleared by hideLoading in both the success and the
            // failure callback.
            view.setRefreshing(true);

            RetrofitCallback<DashboardDto> callback = createDashboardCallback();
            dashboardLoader.fetch(connectivity.getUserId(), callback);

            // The rater check runs as soon as the fetch starts, without waiting for its result.
            if (rateManager.shouldShowRater()) {
                view.showAppRaterDialog();
            }
        }
    }

    /**
     * Replaces the cached lists and immediately redraws the current tab.
     */
    private void setUserMatches(UserMatchesDto matches) {
        userMatches = matches;
        showMatches();
    }

    /**
     * Resets the tab titles before drawing. It relies on userMatches already being set.
     */
    public void showMatches() {
        view.setTabTitles();
        renderMatches();
    }

    /**
     * Draws only the list for currentTurn. FINISHED_GAMES takes the else branch, so it shows the
     * their-turn matches. The listeners are rebuilt on every render, and the opponent click
     * listener is attached only when the configuration enables profiles.
     */
    private void renderMatches() {
        List<PreviewMatchDto> myTurn = userMatches.getMatchesInMyTurn();
        List<PreviewMatchDto> theirTurn = userMatches.getMatchesInTheirTurn();

        if (currentTurn == Turn.MY_TURN) {
            showMyTurnMatches(myTurn);
            toggleSwipeHint(myTurn);
        } else {
            showTheirTurnMatches(theirTurn);
            toggleSwipeHint(theirTurn);
        }

        // The empty-state text is chosen from both lists, while the empty state itself above
        // depends only on the list being shown.
        showEmptyMessage(currentTurn, myTurn, theirTurn);
        view.setActionListener(createMatchListener());

        if (isProfileEnabled()) {
            view.setClickListener(createOpponentListener());
        } else {
            view.resetClickListener();
        }
    }

    private boolean isProfileEnabled() {
        return configurationProvider.findConfiguration().isProfileEnabled();
    }

    /**
     * An empty list switches the view to its empty state instead of showing an empty match list.
     */
    private void showMyTurnMatches(List<PreviewMatchDto> myTurn) {
        if (myTurn.isEmpty()) {
            view.showEmptyState();
        } else {
            view.showYourTurnMatches(myTurn);
        }
    }

    private void showTheirTurnMatches(List<PreviewMatchDto> theirTurn) {
        if (theirTurn.isEmpty()) {
            view.showEmptyState();
        } else {
            view.showTheirTurnMatches(theirTurn);
        }
    }

    /**
     * The order of the success steps matters. The configuration is stored and dashboardLoaded is
     * set before handleDashboard runs, and showRewardContainer fills rewardStore before
     * refreshCapitalCounters reads it.
     */
    private RetrofitCallback<DashboardDto> createDashboardCallback() {
        return new RetrofitCallback<DashboardDto>(this) {
            @Override
            public void onSuccess(DashboardDto dto) {
                storeGameData(dto.getGameConfiguration());
                EventPoster.postTopBar(dto.getTopBar());
                dashboardLoaded = true;
                hideLoading();
                handleDashboard(dto);
                showRewardContainer(dto.getRewardContainerBoard().toModel());
                scheduleNotifications(dto.getNotifications());
                refreshCapitalCounters();
            }

            @Override
            public void handleFailure(ResponseBody response, int code) {
                // Failure leaves dashboardLoaded unchanged, so before the first success the
                // full-screen loader appears again on the next load.
                super.handleFailure(response, code);
                hideLoading();
            }
        };
    }

    /**
     * Clears all three indicators: pull-to-refresh, the progress view and the full-screen loader.
     */
    private void hideLoading() {
        view.setRefreshing(false);
        view.hideProgress();
        view.hideLoading();
    }

    /**
     * Queues the event codes in karmaQueue with this presenter as the listener. Karma popups
     * return through showWarning, showRedemption and showPenalization.
     */
    private void scheduleNotifications(List<NotificationResponseDto> notificationResponseDtos) {
        // Notifications without a known event code are skipped
        List eventCodes = Stream.of(notificationResponseDtos)
                .flatMap(notificationResponseDto -> {
                    try {
                        // flatMap turns each notification into zero or one event code. For
                        // example, three notifications of which one has an unknown code yield a
                        // list of two codes.
                        return Stream.of(notificationResponseDto.toEventCode());
                    } catch (IllegalArgumentException e) {
                        return Stream.empty();
                    }
                }).collect(Collectors.toList());

        karmaQueue.enqueue(this, eventCodes);
    }

    public void showReward(Chest card, boolean showDialog) {
        view.showChestOrRewardDialog(showDialog, card);
    }

    /**
     * clearDashboard runs first so the sections below draw on an empty dashboard. Only non-guests have
     * userMatches replaced from this response, and they are forced back to the my-turn tab.
     * Guests get the no-matches view, and their match lists are not touched here.
     */
    private void handleDashboard(DashboardDto dashboard) {
        // The running timers of the previous reward board are stopped before the new response is
        // handled. The caller sets the new board after this method returns.
        view.stopRewardBoardTimers();
        checkVersionStatus(dashboard.getVersionStatus());
        // The same notification list feeds the video reward controller, the limited-time offers
        // and the pending-activities badge.
        videoRewardManager.checkNotifications(dashboard.getNotifications());
        handleLimitedTimeOffers(dashboard.getNotifications());
        showNotifications(dashboard.getNotifications());

        languageManager.setLanguages(dashboard.getAvailableLanguages());
        showFreeReward(dashboard.getFreeRewardDto());
        // Both calls go through videoRewardManager. A claim result or a claim error may call
        // loadVideoReward again.
        loadVideoReward();
        loadCapitalRewards();

        UserMatchesDto userMatchesDto = dashboard.getUserMatches();
        if (connectivity.isGuest()) {
            view.showNoMatchesList();
        } else {
            selectMyTurn(userMatchesDto);
            view.showContent();
        }
    }

    private void showNotifications(List<NotificationResponseDto> notifications) {
        PendingActivitiesBadge.update(notifications);
    }

    private void handleLimitedTimeOffers(List<NotificationResponseDto> notifications) {
        if (configurationProvider.findConfiguration().isLimitedTimeOffersEnabled()) {
            limitedTimeOffers.onNotificationsReceived(notifications);
        }
    }

    /**
     * A null DTO and a DTO whose model converts to null both hide the free chest. Only a non-null
     * model is shown and set.
     */
    private void showFreeReward(FreeRewardDto dto) {
        if (dto == null) {
            view.hideFreeChest();
        } else {
            Chest card = dto.toModel();
            if (card != null) {
                view.showFreeChest();
                view.setFreeChest(card);
            } else {
                view.hideFreeChest();
            }
        }
    }

    /**
     * Because of this reset, every full dashboard success lands on the my-turn tab, whichever tab
     * the player had open.
     */
    private void selectMyTurn(UserMatchesDto userMatchesDto) {
        currentTurn = Turn.MY_TURN;
        setUserMatches(userMatchesDto);
    }

    /**
     * Only SUGGEST opens a dialog. Every other status is ignored here.
     */
    private void checkVersionStatus(VersionStatus versionStatus) {
        if (versionStatus == VersionStatus.SUGGEST) {
            view.showSuggestUpdateDialog();
        }
    }

    /**
     * Cards are stored only when the board is non-empty. An empty board from the server therefore
     * keeps the previous cards in rewardStore, while the view still receives the empty board.
     */
    private void showRewardContainer(OptionalRewards rewardContainer) {
        handleRewardError(rewardContainer);
        view.setRewardBoard(rewardContainer);
    }

    private void openMatch(PreviewMatchDto preview) {
        loadMatchInfo(preview.getMatchId(), preview.getGameMode(), preview.getMatchView());
    }

    /**
     * Clears the adapter selection and shows progress, then fetches the match on the io scheduler
     * and handles the result on the main thread. The subscription is kept in subscriptions so
     * disposeSubscriptions can cancel it.
     */
    public void loadMatchInfo(Long matchId, String gameMode, String matchView) {
        view.showProgress();
        view.showProgress();
        view.clearAdapterSelection();

        io.reactivex.disposables.Disposable subscription = gameService.getMatchInfo(connectivity.getUserId(), matchId, gameMode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(dto -> onMatchInfoLoaded(dto), t -> onMatchInfoError(t));

        subscriptions.add(subscription);
    }

    /**
     * The match listener is reset on success and on error alike. Only success goes on to route the
     * match.
     */
    private void onMatchInfoLoaded(GameMatchDto dto) {
        view.setActionListener(createMatchListener());
        view.hideProgress();
        routeMatch(dto);
    }

    /**
     * An error only clears the progress and resets the listener. No message is shown to the
     * player.
     */
    private void onMatchInfoError(Throwable throwable) {
        view.setActionListener(createMatchListener());
        view.hideProgress();
    }

    /**
     * Routes by the concrete DTO subtype. A match of any other type leaves the player on the
     * dashboard.
     */
    private void routeMatch(GameMatchDto gameMatch) {
        if (gameMatch instanceof GameMatchDrawDto) {
            matchNavigator.openDrawing((GameMatchDrawDto) gameMatch);
        } else if (gameMatch instanceof GameMatchGuessDto) {
            matchNavigator.openGuessing(prepareGuessMatch((GameMatchGuessDto) gameMatch));
        } else if (gameMatch instanceof GameMatchPickDto) {
            matchNavigator.openCategorySelection((GameMatchPickDto) gameMatch);
        } else if (gameMatch instanceof GameMatchHistoryDto) {
            matchNavigator.openGameStatus((GameMatchHistoryDto) gameMatch);
        }
    }

    /**
     * The sketch is saved to DrawingRepository under its own id, and then its segments are nulled
     * on the DTO that is passed on. The segments therefore travel through the repository rather
     * than inside the guessing match.
     */
    private GameMatchGuessDto prepareGuessMatch(GameMatchGuessDto gameGuess) {
        DrawingDto sketch = gameGuess.getSketch();
        sketchStorage.save(sketch, sketch.getId());
        sketch.setSegmentDtos(null);
        return gameGuess;
    }

    /**
     * A null list only invalidates the cache. Nothing is redrawn until the next load.
     */
    @Subscribe
    public void onGamesUpdate(UserMatchesEvent userMatchesEvent) {
        if (userMatchesEvent.userMatches != null) {
            setUserMatches(userMatchesEvent.userMatches);
        } else {
            dashboardLoader.invalidate();
        }
    }

    /**
     * Any BaseEvent posted on the bus forces a cache invalidation and a full reload.
     */
    @Subscribe
    public void onDashboardUpdate(BaseEvent baseEvent) {
        refreshDashboard();
    }

    @Subscribe
    public void onRewardsUpdatedEvent(RewardHolderEvent rewardHolderEvent) {
        showRewardContainer(rewardHolderEvent.getRewardBoard().toModel());
    }

    /**
     * Refetches the dashboard rather than reading anything from the event.
     */
    @Subscribe
    public void onRewardUnlocketEvent(MessageEvent messageEvent) {
        reloadRewards();
    }

    /**
     * A null board leaves the board currently shown unchanged.
     */
    @Subscribe
    public void onRewardCollectedEvent(RewardBoardEvent event) {
        if (event.getRewardBoard() != null) {
            showRewardContainer(event.getRewardBoard().toModel());
        }
    }

    /**
     * The logo is shown for one or two matches and hidden for a null list, an empty list or three
     * or more matches. For example, sizes 0, 2 and 3 give hide, show and hide.
     */
    private void toggleSwipeHint(List<PreviewMatchDto> turnList) {
        if (turnList != null && turnList.size() > 0 && turnList.size() <= 2) {
            view.showLogo();
        } else {
            view.hideLogo();
        }
    }

    /**
     * Null lists count as size 0. If both lists are empty the no-games text is used. Otherwise an
     * empty current tab picks its own text, and with FINISHED_GAMES or a non-empty current tab the
     * text is left as it was. For example, myTurn 0, theirTurn 4 and MY_TURN give
     * no_games_your_turn.
     */
    private void showEmptyMessage(Turn turn, List<PreviewMatchDto> myTurn,
                                  List<PreviewMatchDto> theirTurn) {
        int myTurnSize = 0;
        if (myTurn != null) {
            myTurnSize = myTurn.size();
        }
        int theirTurnSize = 0;
        if (theirTurn != null) {
            theirTurnSize = theirTurn.size();
        }

        if (myTurnSize == 0 && theirTurnSize == 0) {
            view.setNoMatchesText(stringProvider.getString(R.string.no_games_started));
        } else if (myTurnSize == 0 && turn == Turn.MY_TURN) {
            view.setNoMatchesText(stringProvider.getString(R.string.no_games_your_turn));
        } else if (theirTurnSize == 0 && turn == Turn.THEIR_TURN) {
            view.setNoMatchesText(stringProvider.getString(R.string.no_games_their_turn));
        }
    }

    /**
     * Long clicks on quick-play matches are ignored, so those matches never get the options menu.
     */
    private DashboardAdapter.OnMatchActionListener createMatchListener() {
        return new DashboardAdapter.OnMatchActionListener() {
            @Override
            public void onMatchClicked(PreviewMatchDto dto) {
                onMatchSelected(dto);
            }

            @Override
            public void onMatchLongClicked(PreviewMatchDto dto) {
                if (dto.isQuickPlay()) return;
                onMatchOptions(dto);
            }
        };
    }

    /**
     * Opens the opponent's profile by id. It requires a non-null opponent with a non-null id.
     */
    private DashboardAdapter.OnMatchClickListener createOpponentListener() {
        return new DashboardAdapter.OnMatchClickListener() {
            @Override
            public void onMatchClicked(PreviewMatchDto dto) {
                matchNavigator.openRnProfile(dto.getOpponent().getId().toString());
            }
        };
    }

    private void onMatchSelected(PreviewMatchDto preview) {
        openMatch(preview);
    }

    private void onMatchOptions(PreviewMatchDto preview) {
        view.showMatchOptions(preview);
    }

    /**
     * Values 1 and 2 map to their tabs. Any other value, including 0, gives MY_TURN.
     */
    private Turn turnFromValue(int value) {
        switch (value) {
            case 1:
                return Turn.THEIR_TURN;
            case 2:
                return Turn.FINISHED_GAMES;
            default:
                return Turn.MY_TURN;
        }
    }

    /**
     * Converts the enum to its number and back, so currentTurn becomes MY_TURN, and then the
     * matches are refetched to redraw that tab.
     */
    public void showMyTurn() {
        analytics.trackMyTurnTab();
        currentTurn = turnFromValue(Turn.MY_TURN.getValue());
        reloadMatches();
    }

    public void showTheirTurn() {
        analytics.trackTheirTurnTab();
        currentTurn = turnFromValue(Turn.THEIR_TURN.getValue());
        reloadMatches();
    }

    /**
     * Uses the three-argument fetch and passes createStopLoadingAction as the extra action. The
     * cache is not invalidated first.
     */
    private void reloadMatches() {
        dashboardLoader.fetch(connectivity.getUserId(),
                createMatchesCallback(),
                createStopLoadingAction());
    }

    /**
     * The action puts the view into refreshing. The matches callback clears it again on both
     * success and failure.
     */
    private Runnable createStopLoadingAction() {
        return () -> view.setRefreshing(true);
    }

    /**
     * A lighter callback than the dashboard one. It redraws the matches and stores the cards and
     * the configuration, but it keeps currentTurn and does not set the reward board on the view or
     * handle notifications.
     */
    private RetrofitCallback<DashboardDto> createMatchesCallback() {
        return new RetrofitCallback<DashboardDto>(this) {
            @Override
            public void onSuccess(DashboardDto dto) {
                setUserMatches(dto.getUserMatches());
                handleRewardError(dto.getRewardContainerBoard().toModel());
                storeGameData(dto.getGameConfiguration());
                view.setRefreshing(false);
            }

            @Override
            public void handleFailure(ResponseBody response, int code) {
                super.handleFailure(response, code);
                view.setRefreshing(false);
            }
        };
    }

    /**
     * Reloads for any bundle and always reports it as handled.
     */
    @Override
    public boolean handles(Bundle data) {
        onReload();
        return true;
    }

    /**
     * Invalidates before fetching, as refreshDashboard does. From the response, only the reward
     * board and the game configuration are applied.
     */
    private void reloadRewards() {
        dashboardLoader.invalidate();
        dashboardLoader.fetch(connectivity.getUserId(), new RetrofitCallback<DashboardDto>(this) {
            @Override
            public void onSuccess(DashboardDto rewardsHolder) {
                OptionalRewards rewardContainer = rewardsHolder.getRewardContainerBoard().toModel();
                showRewardContainer(rewardContainer);
                storeGameData(rewardsHolder.getGameConfiguration());
            }
        });
    }

    /**
     * With the new new-game screen on, a non-guest player is sent to the opponent finder
     * (skip-new-game-screen on) or to game modes. Everyone else goes straight to a new game.
     */
    public void onPlayClicked(boolean newScreenNewGame, boolean skipNewGameScreen) {
        if (newScreenNewGame && !connectivity.isGuest()) {
            view.showProgress();
            if (skipNewGameScreen) {
                matchNavigator.openOpponentFinder();
            } else {
                matchNavigator.openGameModes();
            }
        } else {
            resetView();
        }
    }

    /**
     * Clears the selection, then shows progress and opens the new-game screen.
     */
    public void resetView() {
        view.clearAdapterSelection();
        startNewGame();
    }

    private void startNewGame() {
        view.showProgress();
        matchNavigator.openNewGame();
    }

    /**
     * Sticky, so the last posted inventory is delivered as soon as onStart registers. A null tool
     * list keeps the previously stored tools.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInventoryUpdated(InventoryUpdateEvent event) {
        if (event.getInventoryBoard().getInventoryTools() != null) {
            inventoryTools = event.getInventoryBoard().getInventoryTools();
        }
    }

    /**
     * Copies the rewards of a non-empty board into rewardStore. An empty board leaves the stored
     * cards untouched.
     */
    private void handleRewardError(OptionalRewards rewardContainer) {
        if (!rewardContainer.isEmpty()) {
            rewardStore.setCards(rewardContainer.getRewards());
        }
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    public void showMatchDetail(PreviewMatchDto dto) {
        view.showDeleteMatchDialog(dto);
    }

    /**
     * Removes the game on the io scheduler and reacts on the main thread. The subscription joins
     * deleteSubscriptions, so onStop cancels a delete whose result has not yet arrived.
     */
    public void deleteMatch(PreviewMatchDto dto) {
        io.reactivex.disposables.Disposable subscription = matchDeleter.removeGame(dto.getMatchId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> onMatchDeleted(), t -> onDeleteError(t));

        deleteSubscriptions.add(subscription);
    }

    /**
     * Tracks the deletion, then invalidates and reloads so the match lists reflect the removal.
     */
    private void onMatchDeleted() {
        updateCounters();
        refreshDashboard();
    }

    /**
     * Logs the error to Crashlytics and shows a message to the player.
     */
    private void onDeleteError(Throwable throwable) {
        Crashlytics.logException(throwable);
        view.showMessage(stringProvider.getString(R.string.dialog_game_deleted));
    }

    /**
     * The values 0, 1 and 2 are the numbers that turnFromValue maps back to each tab.
     */
    public enum Turn {
        MY_TURN(0),
        THEIR_TURN(1),
        FINISHED_GAMES(2);

        private int v;

        Turn(int value) {
            v = value;
        }

        public int getValue() {
            return v;
        }
    }

    private void updateCounters() {
        analytics.trackMsDeleteGame();
    }

    /**
     * Takes the config LanguageSettings type, not the storage LanguageSettings used for the
     * languageManager field, and stores it as the game configuration.
     */
    private void storeGameData(com.drabenex.pictionary.config.LanguageSettings gameConfiguration) {
        gameConfigurationProvider.setConfiguration(gameConfiguration);
    }

    /**
     * The free chest is disabled and its notifications are cancelled before the claim, and both
     * outcomes enable it again. On success the chest is replaced by the bonus, notifications are
     * rescheduled for it, the opening dialog gets the rewards with inventoryTools, and the rewards
     * are saved as capitals.
     */
    public void loadCapitalsAndShow() {
        view.disableFreeChest();
        view.showProgress();
        chestNotificationScheduler.cancelFreeChestNotifications();

        claimFreeRewardUseCase.claimFreeReward(new ClaimFreeRewardUseCase.Callback() {
            @Override
            public void onError(Exception error) {
                view.enableFreeChest();
                view.hideProgress();
                view.showMessage(stringProvider.getString(R.string.server_connection_failed));
            }

            @Override
            public void onSuccess(RoundRewards rewards) {
                view.enableFreeChest();
                view.hideProgress();
                Chest bonus = rewards.getBonus();
                view.setFreeChest(bonus);
                chestNotificationScheduler.scheduleFreeChestNotifications(bonus);
                view.showFreeChestOpenDialog(new RewardQueue(rewards, inventoryTools));
                analytics.trackEventV();
                EventPoster.postNullInventory();
                saveCapitals(rewards.getRewards());
            }

        });
    }

    /**
     * Creates one CapitalDto per reward, in the same order, with the currency looked up from the
     * reward identifier. For example, two rewards give two DTOs.
     */
    private List<CapitalDto> toCapitalDtos(List<Reward> rewards) {
        List<CapitalDto> capitals = new ArrayList<>();
        for (Reward reward : rewards) {
            capitals.add(new CapitalDto(Currency.getFromIdentifier(reward.getIdentifier()), reward.getAmount()));
        }
        return capitals;
    }

    public void showRewardOffer() {
        view.loadInterstitial();
    }

    /**
     * Marks the chest opened on the passed object itself and then redraws it.
     */
    public void collectReward(Chest chest) {
        chest.markOpened();
        view.setFreeChest(chest);
    }

    /**
     * Reports the dismissal of the current karma popup back to karmaQueue.
     */
    public void dismissKarma() {
        karmaQueue.onKarmaDismissed();
    }

    @Override
    public void showWarning() {
        AnalyticsTracker.trackWarningPopup();
        view.showKarmaWarning();
    }

    @Override
    public void showRedemption() {
        AnalyticsTracker.trackRedemptionPopup();
        view.showKarmaRedemption();
    }

    @Override
    public void showPenalization() {
        AnalyticsTracker.trackPenalizationPopup();
        view.showKarmaPenalization();
    }

    /**
     * Requests a video. On success the compact chest is shown only while a view is attached;
     * otherwise the result is only logged.
     */
    private void loadVideoReward() {
        videoRewardManager.requestVideo(new FreeChestVideoRewardController.FreeChestVideoListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.showCompactChest();
                    Logger.debug("DashboardPresenter", "Video reward Load and Show");
                } else {
                    Logger.debug("DashboardPresenter", "Video reward Load and Not Show");
                }
            }

            @Override
            public void onError() {
                Logger.debug("DashboardPresenter", "onErrorLoading video reward");
            }
        });
    }

    /**
     * claimFreeChest receives a lambda that starts the claim, and the controller decides whether
     * and when it runs. Results and errors are handled on the main thread.
     */
    private void loadCapitalRewards() {
        videoRewardManager.claimFreeChest(
                () -> claimDashboardRewardUseCase.claimDashboardReward()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> onClaimResult(result),
                                throwable -> onRewardLoadError(throwable)));
    }

    /**
     * Every result shows the popup and saves the capitals. A pending result also marks a reward
     * available and requests another video.
     */
    private void onClaimResult(ClaimResult result) {
        analytics.trackEvent(com.drabenex.pictionary.analytics.AnalyticsEvent.freeVideoReward, new com.drabenex.tracking.Attributes());
        view.showVideoRewardPopup(createVideoRewardDialog(result));
        saveCapitals(result.getRewards());

        if (result.isPending()) {
            videoRewardManager.markRewardAvailable();
            loadVideoReward();
        }
    }

    /**
     * A video is requested again before the error message is chosen, whatever the error.
     */
    private void onRewardLoadError(Throwable throwable) {
        loadVideoReward();
        // Runs the action registered for this error type, or shows a generic error
        Optional.ofNullable(failureActions.get(throwable.getClass()))
                .executeIfPresent(Runnable::run)
                .executeIfAbsent(() -> showOopsError());
    }

    private void showOopsError() {
        view.showMessage(stringProvider.getString(R.string.oops));
    }

    private void showVideoLimitError() {
        view.showMessage(stringProvider.getString(R.string.error_video_reward_limit));
    }

    /**
     * Adds each reward to the wallet through CapitalDtoConsumer, then posts the wallet's funds on
     * the bus.
     */
    private void saveCapitals(List<Reward> rewards) {
        Stream.of(toCapitalDtos(rewards)).forEach(CapitalDtoConsumer.of(connectivity));
        EventPoster.postCapitals(connectivity.getFunds());
    }

    private com.drabenex.pictionary.ui.video_reward.RewardQueue createVideoRewardDialog(ClaimResult result) {
        return new PrizeIconMapper().buildRewardQueue(result);
    }

    /**
     * Tracks the click, preloads the video and expands the chest view.
     */
    public void onVideoRewardClicked() {
        analytics.trackVideoReward();
        analytics.trackMsSource();
        videoRewardManager.preloadVideo();
        view.showFullChest();
    }

    /**
     * Skipped while the view or the store is null. Otherwise the board is rebuilt from the stored
     * cards.
     */
    public void showPendingReward() {
        if (view != null && rewardStore != null) {
            view.setRewardBoard(new OptionalRewards(rewardStore.getCards()));
        }
    }

    public void onEventReceived(LimitedTimeOffer offer) {
        showEvent(offer);
    }

    /**
     * Each offer is shown only while isNew reports it. It is marked as seen after showing, so
     * later calls for the same offer do nothing.
     */
    public void processPendingEvent(LimitedTimeOffer offer) {
        if (specialOfferPreferences.isNew(offer)) {
            showEvent(offer);
            specialOfferPreferences.markAsSeen(offer);
        }
    }

    /**
     * Passes the product, the promotion and the tags to notifyEnd before the dialog opens with the
     * offer's notification key.
     */
    private void showEvent(LimitedTimeOffer offer) {
        tradeSender.notifyEnd(
                offer.getProductId(),
                offer.getPromotionId(),
                offer.getTags()
        );
        view.showSpecialOfferDialog(offer.getNotificationKey());
    }

    /**
     * Shows any pending level-up, and errors are dropped without a message. The subscription can
     * be cancelled through disposeSubscriptions.
     */
    public void loadPendingPurchases() {

        io.reactivex.disposables.Disposable subscription = pendingPlayerLevelUpUseCase.getPendingPlayerLevelUp()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(levelUp -> view.showPlayerLevelUp(levelUp), throwable -> {
                });

        subscriptions.add(subscription);
    }

    /**
     * Runs only when chestVideoRewardProvider reports a ready placement. The first non-empty card
     * whose currency chest id equals that placement drives the counter, together with a flag
     * saying whether another isAcceleratable card exists. The lambda returns Unit because the
     * callback is a Kotlin function.
     */
    private void refreshCapitalCounters() {
        chestVideoRewardProvider.ifReadyToClaim(placement -> {
            Stream.of(rewardStore.getCards())
                    .filter(orc -> !orc.isEmpty() && orc.getCurrency().getChestId().equals(placement))
                    .findFirst().ifPresent(orc -> {
                        view.showCapitalCounter(hasOtherCapitals(placement), orc.getCurrency());
                    });
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * True when any non-empty card has a different chest id and isAcceleratable. For example,
     * cards for chests A and B with only B acceleratable give true for placement A and false for
     * placement B.
     */
    private boolean hasOtherCapitals(String placement) {
        return Stream.of(rewardStore.getCards())
                .filter(orc -> !orc.isEmpty() && !orc.getCurrency().getChestId().equals(placement) && orc.getCurrency().isAcceleratable())
                .findFirst().map(orc -> true).orElse(false);
    }

    /**
     * Called from onStop so the view is left on the matches list.
     */
    private void hideEmptyState() {
        view.showMatchesList();
    }

    /**
     * Disposes the container only if it is not already disposed, then replaces it so later
     * loadMatchInfo or loadPendingPurchases calls can still subscribe.
     */
    public void disposeSubscriptions() {
        if (!subscriptions.isDisposed()) {
            subscriptions.dispose();
            subscriptions = new io.reactivex.disposables.CompositeDisposable();
        }
    }
}
