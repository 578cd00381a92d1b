/*
 * Fetches the dashboard on each load call and sends its parts out to the rest of the app: game
 * configuration, wallet currencies, the top-bar event, the update suggestion, karma dialog codes,
 * the pending-activities badge, available languages and a NotificationsEvent on the default
 * EventBus. load subscribes through the injected DashboardInteractor. A success flows into
 * onLegacyDashboard, and an error only reaches Crashlytics. Subscriptions sit in a shared
 * CompositeDisposable that dispose clears, so callers pair load with dispose when the screen
 * stops. selectTab is separate and only forwards a tab position to the experience listener.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.events2.NotificationsEvent;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.DashboardDto;
import com.drabenex.pictionary.model.drabenex.NotificationResponseDto;
import com.drabenex.pictionary.model.drabenex.TopBar;
import com.drabenex.pictionary.model.drabenex.VersionStatus;
import com.drabenex.pictionary.storage.GameConfigurationProvider;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.activities.PendingActivitiesBadge;
import com.drabenex.pictionary.ui.karma.KarmaQueue;
import com.drabenex.pictionary.ui.playerprogressup.ExperienceListener;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class DashboardLoader {

    private final DashboardInteractor dashboardInteractor;
    private final GameConfigurationProvider gameConfigProvider;
    private final SuggestUpdateDialog suggestUpdateDialog;
    private final KarmaQueue karmaDialogHandler;
    private final KarmaQueue.KarmaQueueListener karmaDialogExhibitor;
    private final ExperienceListener levelUpDialogExhibitor;
    private final LanguageSettings languagesProvider;
    private final WalletFacade userDataProvider;
    /**
     * Holds every subscription started by load so that dispose can cancel them together.
     */
    private final CompositeDisposable disposables;
    public DashboardLoader(DashboardInteractor legacyDashboardInteractor,
                           GameConfigurationProvider gameConfigurationProvider,
                           SuggestUpdateDialog suggestUpdateDialogProvider,
                           KarmaQueue karmaDialogHandler,
                           KarmaQueue.KarmaQueueListener karmaDialogExhibitor,
                           ExperienceListener levelUpDialogExhibitor,
                           LanguageSettings languagesProvider,
                           WalletFacade userDataProvider) {
        Intrinsics.checkParameterIsNotNull(legacyDashboardInteractor, "legacyDashboardInteractor");
        Intrinsics.checkParameterIsNotNull(gameConfigurationProvider, "gameConfigurationProvider");
        Intrinsics.checkParameterIsNotNull(suggestUpdateDialogProvider, "suggestUpdateDialogProvider");
        Intrinsics.checkParameterIsNotNull(karmaDialogHandler, "karmaDialogHandler");
        Intrinsics.checkParameterIsNotNull(karmaDialogExhibitor, "karmaDialogExhibitor");
        Intrinsics.checkParameterIsNotNull(levelUpDialogExhibitor, "levelUpDialogExhibitor");
        Intrinsics.checkParameterIsNotNull(languagesProvider, "languagesProvider");
        Intrinsics.checkParameterIsNotNull(userDataProvider, "userDataProvider");
        this.dashboardInteractor = legacyDashboardInteractor;
        this.gameConfigProvider = gameConfigurationProvider;
        this.suggestUpdateDialog = suggestUpdateDialogProvider;
        this.karmaDialogHandler = karmaDialogHandler;
        this.karmaDialogExhibitor = karmaDialogExhibitor;
        this.levelUpDialogExhibitor = levelUpDialogExhibitor;
        this.languagesProvider = languagesProvider;
        this.userDataProvider = userDataProvider;
        this.disposables = new CompositeDisposable();
    }

    public final void dispose() {
        // clear rather than dispose keeps the container usable, so a later load still works. A
        // request that is still pending is cancelled, and its handlers are not called.
        disposables.clear();
    }

    /**
     * Each call starts a new subscription. Whether a repeat call hits the network depends on the
     * injected interactor, for example CachedDashboardInteractor within its 3000 ms window.
     */
    public final void load() {
        subscribeToDashboard();
    }

    private void subscribeToDashboard() {
        Disposable disposable = dashboardInteractor
                .getDashboard()
                .subscribe(this::handleDashboard, this::handleDashboardError);

        disposables.add(disposable);
    }

    private void handleDashboard(DashboardDto dashboardDto) {
        onLegacyDashboard(dashboardDto);
    }

    /**
     * Configuration is stored first so later consumers see it. The notification list is read three
     * times: handleNotifications tolerates null, but the badge update's null check then throws,
     * which skips the languages and the NotificationsEvent.
     */
    private void onLegacyDashboard(DashboardDto dashboardDto) {
        com.drabenex.pictionary.config.LanguageSettings gameConfiguration = dashboardDto.getGameConfiguration();
        Intrinsics.checkExpressionValueIsNotNull(gameConfiguration, "dashboardDto.gameConfiguration");
        updateGameConfiguration(gameConfiguration);
        EventPoster.postTopBar(dashboardDto.getTopBar());
        updateCapitals(dashboardDto.getTopBar());
        checkVersionStatus(dashboardDto.getVersionStatus());
        handleNotifications(dashboardDto.getNotifications());
        PendingActivitiesBadge.Companion companion = PendingActivitiesBadge.companion;
        List<NotificationResponseDto> notifications = dashboardDto.getNotifications();
        Intrinsics.checkExpressionValueIsNotNull(notifications, "dashboardDto.notifications");
        companion.update(notifications);
        languagesProvider.setLanguages(dashboardDto.getAvailableLanguages());
        EventBus eventBus = EventBus.getDefault();
        List<NotificationResponseDto> notifications1 = dashboardDto.getNotifications();
        Intrinsics.checkExpressionValueIsNotNull(notifications1, "dashboardDto.notifications");
        eventBus.post(new NotificationsEvent(notifications1));
    }

    /**
     * The tab position is passed unchanged to onExperienceChanged; no dashboard data is involved.
     */
    public final void selectTab(int position) {
        levelUpDialogExhibitor.onExperienceChanged(position);
    }

    /**
     * A null top bar leaves the wallet untouched. Coins and gems are written as two separate
     * currency entries.
     */
    private void updateCapitals(TopBar topBar) {
        if (topBar != null) {
            userDataProvider.setCurrency(new CapitalDto(Currency.COINS, topBar.getCoins()));
            userDataProvider.setCurrency(new CapitalDto(Currency.GEMS, topBar.getGems()));
        }
    }

    /**
     * Each notification is mapped to an event code. Exceptions from toEventCode are swallowed and
     * null codes are dropped. Example: three notifications where the second throws and the third
     * returns null yield a one-element list.
     */
    private void handleNotifications(List<? extends NotificationResponseDto> notifications) {
        if (notifications == null) return;
        Iterable<NotificationResponseDto> notificationList = (Iterable) notifications;
        Collection destination = new ArrayList();
        Iterator iterator = notificationList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            NotificationResponseDto it = (NotificationResponseDto) element;
            Integer result = null;
            try {
                result = it.toEventCode();
            } catch (Exception e) {
            }
            if (result != null) {
                destination.add(result);

            }
        }
        List<Integer> notificationEventCodes = (List) destination;
        // The queue is called even when no codes survive, with an empty list.
        karmaDialogHandler.enqueue(karmaDialogExhibitor, notificationEventCodes);
    }

    /**
     * Only an exact, case-sensitive "SUGGEST" shows the dialog; a null status or mode does
     * nothing.
     */
    private void checkVersionStatus(VersionStatus versionStatus) {
        String mode = versionStatus != null ? versionStatus.getMode() : null;
        if (Intrinsics.areEqual("SUGGEST", mode)) {
            suggestUpdateDialog.showSuggestUpdateDialog();
        }
    }

    private void updateGameConfiguration(com.drabenex.pictionary.config.LanguageSettings gameConfiguration) {
        gameConfigProvider.setConfiguration(gameConfiguration);
    }

    private void handleDashboardError(Throwable err) {
        onLegacyDashboardError(err);
    }

    /**
     * Errors are only logged: there is no retry, and nothing is shown to the user.
     */
    private void onLegacyDashboardError(Throwable err) {
        Crashlytics.logException(err);
    }
}
