/*
 * Hosts the main tabbed dashboard fragment and acts as the hub that routes launch intents, match
 * loading and activity results. On first creation and on each new intent, launch extras can
 * trigger a logout and relogin, open a chat, restore a tab or open a share picker. Deep links are
 * parked in pendingIntent and dispatched in onResume. Matches fetched from the game service arrive
 * as a GameMatchDto subtype, and showMatch sends each one to its screen through matchRouter.
 * RxJava subscriptions share one CompositeDisposable that onStop clears. The injected
 * collaborators (gameDataSource, sessionManager, shopManager and the rest) must be set before
 * onCreate runs, and the DashboardTabsActivity_ subclass does this.
 */
package com.drabenex.pictionary.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.chartboost.sdk.Chartboost;
import com.crashlytics.android.Crashlytics;
import com.drabenex.crackme.CrackmeBuilder;
import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.gamescommon.datasource.AbusiveReportDataSource;
import com.drabenex.gamescommon.datasource.NotificationDataSource;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionManager;
import com.drabenex.gamescommon.shop.ShopPresenter;
import com.drabenex.gamescommon.shop.dto.ProductListDTO;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.appboy.AppboyController;
import com.drabenex.pictionary.data.remoteconfig.RemoteConfigProvider;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.notification.DeepLinkMatcher;
import com.drabenex.pictionary.notification.tracking.NotificationTracker;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.chat.ui.ChatUsersListActivity;
import com.drabenex.pictionary.coppa.UserAgeActivity;
import com.drabenex.pictionary.fragment.dashboard_tabs.DashboardTabsFragment;
import com.drabenex.pictionary.freeguessing.FreeGuessingLauncher;
import com.drabenex.pictionary.freeguessing.ActivityFreeGuessingLauncher;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.search_friends.datasource.RemoteMatchService;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.deeplink.AnalyticsDeepLinkTracker;
import com.drabenex.pictionary.deeplink.ClassicDeepLinkHandler;
import com.drabenex.pictionary.deeplink.CompositeDeepLinkNavigator;
import com.drabenex.pictionary.deeplink.DeepLinkHandler;
import com.drabenex.pictionary.deeplink.ProfileDeepLinkHandler;
import com.drabenex.pictionary.deeplink.QuickPlayDeepLinkHandler;
import com.drabenex.pictionary.deeplink.SketchReactionDeepLinkHandler;
import com.drabenex.pictionary.ui.shop.ShopProductListBuilder;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.tools.navigation.BaseFragmentActivity;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tracking.Tracking;
import com.facebook.react.bridge.Promise;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DashboardTabsActivity extends BaseFragmentActivity implements FreeGuessingLauncher, PermissionAwareActivity {

    /**
     * Returned by getFragmentTag, and getMainFragment looks the dashboard fragment up by this same
     * tag.
     */
    private static final String TAG_MAIN_ENTRY_NOTIFIER = "main_tag";
    /**
     * Request codes for the age/login screen and the share-target user picker; onActivityResult
     * tells their results apart by these values.
     */
    private static final int REQUEST_CODE_LOGIN = 0;
    private static final int REQUEST_CODE_CHAT = 1;
    /**
     * Only the presence of these extras is checked, never their values; createLoginIntent simply
     * puts 0 under EXTRA_FROM_LOGIN.
     */
    private static final String EXTRA_FROM_LOGIN = "login";
    private static final String EXTRA_GO_TO_CHAT = "go_to_chat";
    private static final String EXTRA_GO_TO_CHAT_LIST = "go_to_chat_list";
    private static final String SYSTEM_CONTACT_EXTRA = "contact";
    private static final String EXTRA_NOTIFICATION_ID = "NOTIFICATION_ID";
    private static final String EXTRA_INITIAL_TAB = "initial_tab";

    protected FacebookManager socialManager;
    private WalletFacade userSession;
    private LoadingDialog loadingDialog;
    private InterstitialAdLoader adsManager;

    protected AbusiveReportDataSource gameDataSource;
    protected LoginSessionManager sessionManager;
    protected NotificationDataSource notificationManager;

    protected LoginDataSource loginRepository;
    private AnalyticsTracker analyticsTracker;

    private AppboyController appboyController;

    private NotificationTracker notificationIntentHandler;
    private ActivityFreeGuessingLauncher freeGuessing;
    /**
     * Holds the match subscriptions; onStop clears it so pending loads stop delivering to this
     * screen, and clear() rather than dispose() leaves it usable after the next onStart.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private DeepLinkMatcher deepLinkHandler;
    /**
     * The deep-link intent waiting for onResume; null when nothing is queued.
     */
    private Intent pendingIntent;
    private com.drabenex.pictionary.data.match.action.CreateRandomMatchUseCase createRandomMatchUseCase;
    private ActivityNavigator matchRouter;
    protected ShopPresenter shopManager;

    @Override
    protected Fragment createFragment() {
        return DashboardTabsFragment.newInstance();
    }

    @Override
    protected String getFragmentTag() {
        return TAG_MAIN_ENTRY_NOTIFIER;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so inflated views get its font handling.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gameDataSource is already injected here because the subclass sets its fields before
        // calling this method.
        gameDataSource.initialize();
        freeGuessing = new ActivityFreeGuessingLauncher(this);
        initManagers();
        // When the activity is recreated from saved state, the launch intent was already handled,
        // so it is not replayed.
        if (savedInstanceState == null) {
            handleLaunchIntent(getIntent());
        }

        // Chartboost starts after the managers, and its lifecycle calls are mirrored in onStart,
        // onPause, onResume, onStop and onDestroy.
        initChartboost();
    }

    private void initManagers() {
        PictionaryApplication application = (PictionaryApplication) getApplication();
        userSession = application.getUserSessionManager();
        deepLinkHandler = new DeepLinkMatcher(this);
        matchRouter = new ActivityNavigator(this);
        loadingDialog = new LoadingDialog(this);
        adsManager = new InterstitialAdsFactory(this).create();
        analyticsTracker = new AnalyticsTracker();
        appboyController = application.getAppboyController();
        notificationIntentHandler = new NotificationTracker();

        GameService gameService = ServiceLocator.getGameService();
        RemoteMatchService service = new RemoteMatchService(gameService);
        createRandomMatchUseCase = new com.drabenex.pictionary.data.match.action.CreateRandomMatchUseCase(service);
    }

    private void initChartboost() {
        Chartboost.startWithAppId(this, getString(R.string.chartboost_app_id), getString(R.string.chartboost_app_signature));
        Chartboost.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The shop manager is registered only while the activity is started and unregistered in
        // onStop; product loading itself is skipped for logged-out users.
        PictionaryApplication.getInstance().getShopManager().register(this);
        loadShopProducts();
        Chartboost.onStart(this);
    }

    @Override
    protected void onStop() {
        PictionaryApplication.getInstance().getShopManager().unregister(this);
        Chartboost.onStop(this);
        disposables.clear();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, not only the first one.
        runDeferredSetup();
    }

    private void runDeferredSetup() {
        RemoteConfigProvider remoteConfigProvider = new RemoteConfigProvider();
        // The group is tracked inside the callback handed to fetch, so it is read only when fetch
        // invokes that callback; a new tracker is built each time.
        remoteConfigProvider.fetch(() -> new AnalyticsTracker().trackFirebaseGroup(remoteConfigProvider.getAbGroup()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Chartboost.onResume(this);
        // Dispatches any deep link stored by handleLaunchIntent; for a running activity
        // onNewIntent comes before onResume, so a link delivered that way is handled in the same
        // resume.
        processPendingIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the social manager, the shop manager and, at the end, the
        // free-guessing launcher, whatever the request code.
        socialManager.onActivityResult(requestCode, resultCode, data);
        PictionaryApplication.getInstance().getShopManager().onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                onLoginSuccess();
            } else {
                // A login screen that returns without RESULT_OK closes the dashboard, so it is not
                // left open after the session was cleared.
                finish();
            }
        } else if (requestCode == REQUEST_CODE_CHAT && resultCode == RESULT_OK) {
            // The user picker returns the chosen contact under "contact", and a chat with that
            // contact is then opened tagged as coming from a share.
            Contact contact = (Contact) data.getSerializableExtra("contact");
            startActivity(new ChatActivity.Builder(this).setContact(contact).setFrom("share").build());
        }

        freeGuessing.onActivityResult(requestCode, resultCode, data);
    }

    private void onLoginSuccess() {
        appboyController.identifyUser();
        sendSessionInfo();
        // The login event combines the social age range, the login data source and the user's
        // stored age.
        analyticsTracker.trackLogin(socialManager.getAgeRange(), loginRepository, userSession.getAge());
    }

    private void sendSessionInfo() {
        // Updates the chat user only when chat is not connected and a non-guest user is logged in.
        if (!CrackmeBuilder.isConnected()
                && !userSession.isGuest()
                && userSession.isLoggedIn()) {
            // The second argument is everything after the first '=' in the login params: for
            // "k=abc" it is "abc", and with no '=' indexOf gives -1, so the whole string is used.
            CrackmeBuilder.updateUser(String.valueOf(userSession.getUserId()),
                    loginRepository.getLoginParams().substring(loginRepository.getLoginParams().indexOf('=') + 1),
                    loginRepository.getLoginParams());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleLaunchIntent(intent);
        // Notification tracking runs only for intents arriving here, not for the intent that
        // created the activity.
        notificationIntentHandler.trackIntent(intent);
    }

    // Deep links are kept until the activity resumes; other launch extras are handled right away.
    private void handleLaunchIntent(final Intent intent) {
        if (deepLinkHandler.isDeepLink(intent)) {
            pendingIntent = intent;
        } else
            if (!isIntentNull(intent)) {
            handleInitialTabExtra(intent);
            handleLoginExtra(intent);
            handleChatExtra(intent);
            handleChatListExtra(intent);
            openChatUsersList(intent);
        }
    }

    private void openChatUsersList(final Intent intent) {
        // A share (ACTION_SEND) intent opens the user picker for a result, and onActivityResult
        // then starts the chat.
        if (isSendIntent(intent)) {
            startActivityForResult(ChatUsersListActivity.createIntent(this), REQUEST_CODE_CHAT);
        }
    }

    private void handleChatListExtra(Intent intent) {
        if (intent.hasExtra(EXTRA_GO_TO_CHAT_LIST)) {
            // Restores the fragment's tab if the fragment is attached, then clears the
            // notification that launched the screen; a missing id clears id 0.
            getMainFragment().executeIfPresent(DashboardTabsActivity.this::refreshFragment);

            int id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
            notificationManager.clearNotification(id);
        }
    }

    private void refreshFragment(DashboardTabsFragment fragment) {
        fragment.restoreTab();
    }

    private void handleChatExtra(Intent intent) {
        if (intent.hasExtra(EXTRA_GO_TO_CHAT)) {
            handleChatIntent(intent);
        }
    }

    private void handleLoginExtra(Intent intent) {
        if (intent.hasExtra(EXTRA_FROM_LOGIN)) {

            // The tracking login, stored session, player state, cached match list and chat session
            // are all reset before the age screen starts for a REQUEST_CODE_LOGIN result.
            Tracking.logout(this);
            sessionManager.clearSession(this);
            userSession.resetPlayerState();
            clearLocalMatches();
            CrackmeBuilder.clearSession();
            Intent newIntent = UserAgeActivity.createIntent(getApplicationContext());
            startActivityForResult(newIntent, REQUEST_CODE_LOGIN);

        }
    }

    private void clearLocalMatches() {
        ((PictionaryApplication) getApplication()).getCardListHolder().clear();
    }

    private void handleInitialTabExtra(Intent intent) {
        if (intent.hasExtra(EXTRA_INITIAL_TAB)) {
            // As on the chat-list path, the extra's value is not read; the fragment just restores
            // its tab if it is attached.
            getMainFragment().executeIfPresent(this::refreshTabFragment);
        }
    }

    private void refreshTabFragment(DashboardTabsFragment fragment) {
        fragment.restoreTab();
    }

    private boolean isSendIntent(Intent intent) {
        return android.content.Intent.ACTION_SEND.equals(intent.getAction());
    }

    private void processPendingIntent() {
        // The queued intent is handled once, and pendingIntent is reset even when it was already
        // null.
        if (pendingIntent != null) {
            handleDataIntent(pendingIntent);
        }
        pendingIntent = null;
    }

    private void handleDataIntent(Intent intent) {
        handleSharedUri(intent.getData());
    }

    private void handleSharedUri(Uri uri) {
        DashboardTabsFragment fragment = getMainFragment().get();
        // The navigator receives the four deep-link handlers in this order plus an analytics
        // tracker, and is given the intent's data URI.
        CompositeDeepLinkNavigator deepLinkNavigator = new CompositeDeepLinkNavigator(
                com.google.common.collect.Lists.newArrayList(new DeepLinkHandler[]{new ClassicDeepLinkHandler(this),
                        new QuickPlayDeepLinkHandler(this), new ProfileDeepLinkHandler(this), new SketchReactionDeepLinkHandler(this)})
                , new AnalyticsDeepLinkTracker());
        deepLinkNavigator.navigate(uri);

    }

    public void createRandomMatch() {
        // Posting to the UI thread lets callers on other threads use this method, and the
        // subscription is added to disposables on the main thread. The match is requested for the
        // current user and selected language on the io scheduler and opened by showMatch.
        runOnUiThread(() -> {
            final Disposable subscription = createRandomMatchUseCase.createRandomMatch(userSession.getUserId(), new LanguageSettings(this).getSelectedLanguage())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showMatch, e -> {
                    });
            disposables.add(subscription);
        });
    }

    public void loadMatch(long matchId, final String status) {
        // The loading dialog shows and an interstitial preloads before the request. doFinally
        // hides the dialog on success, on error or on disposal, so clearing disposables in onStop
        // also dismisses it.
        showLoading();
        loadInterstitial();
        final Disposable subscription = ServiceLocator.getGameService().getMatchInfo(userSession.getUserId(), matchId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .subscribe(this::showMatch,
                        this::logError);
        disposables.add(subscription);
    }

    private void showLoading() {
        loadingDialog.show();
    }

    private void hideLoading() {
        loadingDialog.dismiss();
    }

    private void loadInterstitial() {
        adsManager.loadInterstitial(this);
    }

    private void showMatch(GameMatchDto match) {
        // Dispatches on the concrete match type; a subtype not listed here opens nothing.
        if (match instanceof GameMatchDrawDto) {
            matchRouter.openDrawing((GameMatchDrawDto) match);
        } else if (match instanceof GameMatchGuessDto) {
            matchRouter.openGuessing((GameMatchGuessDto) match);
        } else if (match instanceof GameMatchPickDto) {
            matchRouter.openCategorySelection((GameMatchPickDto) match);
        } else if (match instanceof GameMatchHistoryDto) {
            matchRouter.openGameStatus((GameMatchHistoryDto) match);
        }
    }

    private void logError(final Throwable e) {
        Crashlytics.logException(e);
    }

    public static Intent createIntent(Context context) {
        // Targets the DashboardTabsActivity_ subclass so the injected fields get set; CLEAR_TOP
        // removes the activities above an existing instance in the task.
        return new Intent(context, DashboardTabsActivity_.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static Intent createLoginIntent(Context context) {
        // Launching with this extra makes handleLaunchIntent log the user out and start the age
        // screen.
        return createIntent(context).putExtra(EXTRA_FROM_LOGIN, 0);
    }

    protected void loadShopProducts() {
        // Nothing loads for logged-out users. Products are fetched only while the shop presenter
        // holds none, so later starts reuse the list.
        if (!userSession.isLoggedIn()) {
            return;
        }
        try {
            if (this.shopManager.getProducts() == null) {
                ProductListDTO shopProducts = gameDataSource.getShopProducts();
                this.shopManager.setProducts(new ShopProductListBuilder(shopProducts).build());
            }
        } catch (Exception e) {
            // Any failure is logged under the ShopPresenter name and not rethrown, so onStart
            // carries on.
            Logger.error(ShopPresenter.class.getSimpleName(), e.getMessage());
        }
    }

    private void handleChatIntent(Intent intent) {
        // Opens a chat only when the extras carry a contact; if the contact is absent, nothing
        // happens.
        com.annimon.stream.Optional.ofNullable(intent.getExtras().getSerializable(SYSTEM_CONTACT_EXTRA))
                .map(o -> (Contact) o)
                .ifPresent(this::startChatFromContact);
    }

    private void startChatFromContact(Contact contact) {
        startActivity(new ChatActivity.Builder(this).setContact(contact)
                .setFrom("notification")
                .enableForceUnreadSeparator()
                .build());
    }

    @Override
    public void onBackPressed() {
        // If no dashboard fragment is attached under the tag, the press is ignored.
        getMainFragment().executeIfPresent(this::handleBackPress);
    }

    private void handleBackPress(DashboardTabsFragment fragment) {
        // The fragment handles the press first; the activity's default back handling runs only
        // when the fragment returns false.
        if (!fragment.onBackPressed()) {
            DashboardTabsActivity.super.onBackPressed();
        }
    }

    private com.annimon.stream.Optional<DashboardTabsFragment> getMainFragment() {
        // Empty when no fragment carries the tag; the cast assumes that tag only ever holds a
        // DashboardTabsFragment.
        return com.annimon.stream.Optional.ofNullable((DashboardTabsFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_MAIN_ENTRY_NOTIFIER));
    }

    /**
     * Only one listener is held, so a new request replaces any listener still waiting for its
     * result.
     */
    private PermissionListener mPermissionListener;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        mPermissionListener = listener;
        // Calls the platform Activity.requestPermissions, which exists from API 23, as the
        // TargetApi annotation marks.
        this.requestPermissions(permissions, requestCode);
    }

    // The listener is dropped once it reports the result as handled.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPermissionListener != null &&
                mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            mPermissionListener = null;
        }
    }

    @Override
    public void launchGuessing(Promise promise, long matchId) {
        // Both launch methods delegate to the free-guessing launcher, which also receives every
        // activity result.
        freeGuessing.launchGuessing(promise, matchId);
    }

    @Override
    public void launchGuessingForSketch(Promise promise, long sketchId) {
        freeGuessing.launchGuessingForSketch(promise, sketchId);
    }

    private boolean isIntentNull(Intent intent) {
        return intent == null;
    }
}
