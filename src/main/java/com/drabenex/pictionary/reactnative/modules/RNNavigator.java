/*
 * Exposes a React Native module "RNNavigator" that JavaScript calls to move around the native app.
 * Most methods find the current activity and open a screen through ActivityNavigator or an intent.
 * Others create matches, show dialogs, fetch special offers, claim the free chest, or post
 * EventBus events. Match creation shares one disposable field, so only one create request runs at
 * a time; results arrive on the main thread, and errors are logged to Crashlytics and shown as a
 * toast. getSafeCurrentActivity falls back to reflection over ActivityThread when React has no
 * current activity.
 */
package com.drabenex.pictionary.reactnative.modules;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.data.match.action.CreateClassicMatchUseCase;
import com.drabenex.pictionary.data.match.action.CreateRandomMatchUseCase;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;
import com.drabenex.pictionary.data.shop2.LimitedTimeOfferUseCase;
import com.drabenex.pictionary.data.shop.LimitedTimeOfferCache;
import com.drabenex.pictionary.data.shop.ShopLimitedTimeOfferFetcher;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.dialog.tool_detail_card.ToolDetailCardDialogFragment;
import com.drabenex.pictionary.events2.CapitalsEvent;
import com.drabenex.pictionary.events2.DashboardVideoRewardClickedEvent;
import com.drabenex.pictionary.events2.InventoryEvent;
import com.drabenex.pictionary.events2.ValueEvent;
import com.drabenex.pictionary.freedrawing.FreeDrawingActivity;
import com.drabenex.pictionary.freeguessing.FreeGuessingLauncher;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.service.search_friends.datasource.RemoteMatchService;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.account.AccountActivity;
import com.drabenex.pictionary.ui.chat.ChatConversationsActivity;
import com.drabenex.pictionary.ui.chest.ChestsBoardDialog;
import com.drabenex.pictionary.ui.chest.ChestsRepositoryImpl;
import com.drabenex.pictionary.ui.dashboard.SpecialOfferPreferences;
import com.drabenex.pictionary.ui.limited_time_offer.LimitedTimeOfferFragment;
import com.drabenex.pictionary.ui.limited_time_offer.LimitedTimeOfferTracker;
import com.drabenex.pictionary.ui.speedguess.findopponent.FindOpponentPresenter;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RNNavigator extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "RNNavigator";

    /**
     * Holds the one match-creation request that may be in flight, for either random or friend
     * matches. It is set on subscribe and cleared in doFinally.
     */
    private Disposable disposable;

    public RNNavigator(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Runs from doFinally, so a request that succeeded or failed no longer blocks the next one.
     */
    private void clearDisposable() {
        disposable = null;
    }

    /**
     * True only while a subscription exists and has not been disposed.
     */
    private boolean isRequestOngoing() {
        return disposable != null && !disposable.isDisposed();
    }

    @ReactMethod
    public void navigateToProfile(String userId) {
        Activity currentActivity = getSafeCurrentActivity();
        ActivityNavigator activityNavigator = new ActivityNavigator(currentActivity);
        activityNavigator.openRnProfile(userId);
    }

    @ReactMethod
    public void navigateToNewRandomGame(String languageCode, String idReceivedFromNative) {
        CreateRandomMatchUseCase createRandomMatchUseCase = new CreateRandomMatchUseCase(new RemoteMatchService(ServiceLocator.getGameService()));

        // A second call while a request runs is dropped silently, with no answer to JavaScript.
        if (isRequestOngoing()) {
            return;
        }

        // idReceivedFromNative must be a decimal number; otherwise Long.valueOf throws
        // NumberFormatException on the calling thread before any request is made.
        disposable = createRandomMatchUseCase
                .createRandomMatch(Long.valueOf(idReceivedFromNative), Language.get(languageCode))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> clearDisposable())
                .subscribe(dto -> createNewRandomGame(dto), e -> onError(e));
    }

    private void createNewRandomGame(GameMatchDto gameMatchDto) {
        ActivityNavigator activityNavigator = new ActivityNavigator(getSafeCurrentActivity());
        // The cast follows userShouldGuess: a guessing match is expected to be a GameMatchGuessDto
        // and any other match a GameMatchPickDto.
        if (gameMatchDto.userShouldGuess()) {
            activityNavigator.openGuessing((GameMatchGuessDto) gameMatchDto);
        } else {
            activityNavigator.openCategorySelection((GameMatchPickDto) gameMatchDto);
        }
    }

    /**
     * Shared by every RxJava error callback and catch block here. The exception goes to
     * Crashlytics and the user sees only the generic unknown-error toast.
     */
    private void onError(Throwable e) {
        Crashlytics.logException(e);
        Toast.makeText(getReactApplicationContext(), R.string.unknown_error, Toast.LENGTH_LONG).show();
    }

    @ReactMethod
    public void navigateToSpeedGuessFindOpponent(String idReceivedFromNative) {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        ActivityNavigator activityNavigator = new ActivityNavigator(currentActivity);
        // This static flag is shared by every FindOpponentPresenter and is set before the screen
        // is opened.
        FindOpponentPresenter.firstTime = true;
        activityNavigator.openSpeedGuessFindOpponent(idReceivedFromNative);
    }

    @ReactMethod
    public void navigateToAccount() {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        // Uses React's current activity as it is, without the fallback in getSafeCurrentActivity.
        currentActivity.startActivity(AccountActivity.createIntent(currentActivity));
    }

    @ReactMethod
    public void exitScreen() {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // onBackPressed must run on the UI thread, while React methods are called on the native
        // modules thread.
        currentActivity.runOnUiThread(currentActivity::onBackPressed);
    }

    @ReactMethod
    public void navigateToSketchDetail(String idReceivedFromNative) {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        ActivityNavigator activityNavigator = new ActivityNavigator(currentActivity);
        activityNavigator.openSketchDetail(idReceivedFromNative);
    }

    @ReactMethod
    public void navigateToFreeGuessing(String sketchId, Promise promise) {
        // The cast requires the current activity to implement FreeGuessingLauncher. The promise is
        // handed to the launcher, which settles it.
        FreeGuessingLauncher launcher = (FreeGuessingLauncher) getReactApplicationContext()
                .getCurrentActivity();
        launcher.launchGuessing(promise, Long.valueOf(sketchId));
    }

    @ReactMethod
    public void navigateToFreeGuessingWithoutLikeAndShare(String sketchId, Promise promise) {
        FreeGuessingLauncher launcher = (FreeGuessingLauncher) getReactApplicationContext()
                .getCurrentActivity();
        launcher.launchGuessingForSketch(promise, Long.valueOf(sketchId));
    }

    @ReactMethod
    public void navigateToTurnBasedGuess(String matchId) {
    }

    @ReactMethod
    public void navigateToNewGameWithFriend(String languageCode, String idReceivedFromNative, String opponentId) {
        // The ongoing check comes first, so a dropped call creates no use case.
        if (isRequestOngoing()) {
            return;
        }
        CreateClassicMatchUseCase createClassicMatchUseCase = new CreateClassicMatchUseCase(new RemoteMatchService(ServiceLocator.getGameService()));

        // This request yields a GameMatchPickDto, so a friend match always opens category
        // selection.
        disposable = createClassicMatchUseCase
                .createClassicMatchSingle(Long.valueOf(idReceivedFromNative), Long.valueOf(opponentId), Language.get(languageCode))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> clearDisposable())
                .subscribe(dto -> navigateToGameWithOpponent(dto), e -> onError(e));
    }

    private void navigateToGameWithOpponent(GameMatchPickDto gameMatchDto) {
        ActivityNavigator activityNavigator = new ActivityNavigator(getSafeCurrentActivity());
        activityNavigator.openCategorySelection(gameMatchDto);
    }

    @ReactMethod
    public void navigateToFreeDrawingFromGallery(String sketchId) {
        Activity currentActivity = getSafeCurrentActivity();
        currentActivity.startActivity(FreeDrawingActivity.Companion.createGalleryIntent(currentActivity, sketchId));
    }
    @ReactMethod
    public void navigateToFreeDrawingFromGameModes(String sketchId) {
        Activity currentActivity = getSafeCurrentActivity();
        currentActivity.startActivity(FreeDrawingActivity.Companion.createGameModesIntent(currentActivity, sketchId));
    }

    @ReactMethod
    public void navigateToEventDrawingFromGameModes(String word, String userEventID, String participantID) {
        Activity currentActivity = getSafeCurrentActivity();
        // createEventIntent takes the event id before the word, the reverse of this method's
        // parameter order.
        currentActivity.startActivity(FreeDrawingActivity.Companion.createEventIntent(currentActivity, userEventID, word, ""));
    }
    @ReactMethod
    public void navigateToEventDrawingFromEventSketches(String word, String userEventID, String participantID) {
        Activity currentActivity = getSafeCurrentActivity();
        currentActivity.startActivity(FreeDrawingActivity.Companion.createEventSketchesIntent(currentActivity, userEventID, word, ""));
    }

    @ReactMethod
    public void navigateToEventSketches() {
        Activity currentActivity = getSafeCurrentActivity();
        ActivityNavigator activityNavigator = new ActivityNavigator(currentActivity);
        activityNavigator.openEventSketches();
    }

    @ReactMethod
    public void navigateToOpponentFinder() {
        Activity currentActivity = getSafeCurrentActivity();
        ActivityNavigator activityNavigator = new ActivityNavigator(currentActivity);
        activityNavigator.openOpponentFinder();
    }

    @ReactMethod
    public void navigateToChatRoom() {
        Activity currentActivity = getSafeCurrentActivity();
        currentActivity.startActivity(ChatConversationsActivity.createIntent(currentActivity));
    }

    /**
     * Returns React's current activity when it has one. Otherwise it takes the first unpaused
     * activity found by reflection and logs a RuntimeException naming that activity's class, so
     * the null case shows up in crash reports. If reflection fails or finds nothing, the resulting
     * exception is logged and null is returned, so callers must expect a null.
     */
    private Activity getSafeCurrentActivity() {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        if (currentActivity != null) {
            return currentActivity;
        }
        try {
            currentActivity = getActivity();
            Crashlytics
                    .logException(
                            new RuntimeException(
                                    "getReactApplicationContext getCurrentActivity was null, current activity is "
                                            + currentActivity.getLocalClassName()
                            )
                    );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return currentActivity;
    }

    /**
     * Reads the private mActivities map of android.app.ActivityThread and returns the activity of
     * the first record whose paused field is false. It returns null when the map is null or every
     * record is paused. A missing field or method throws, and getSafeCurrentActivity catches that.
     */
    private static Activity getActivity() throws Exception {
        Class activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
        Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
        activitiesField.setAccessible(true);
        Map activities = (Map) activitiesField.get(activityThread);
        if (activities == null) {
            return null;
        }

        for (Object activityRecord : activities.values()) {
            Class activityRecordClass = activityRecord.getClass();
            Field pausedField = activityRecordClass.getDeclaredField("paused");
            pausedField.setAccessible(true);
            if (!pausedField.getBoolean(activityRecord)) {
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                return activity;
            }
        }

        return null;
    }

    @ReactMethod
    public void navigateToFollowers(String userId) {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        ActivityNavigator activityNavigator = new ActivityNavigator(currentActivity);
        activityNavigator.openFollowers(userId);
    }

    @ReactMethod
    public void navigateToFollowees(String userId) {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        ActivityNavigator activityNavigator = new ActivityNavigator(currentActivity);
        activityNavigator.openFollowees(userId);
    }

    @ReactMethod
    public void navigateToNewGame() {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        ActivityNavigator activityNavigator = new ActivityNavigator(currentActivity);
        activityNavigator.openNewGame();
    }

    @ReactMethod
    public void navigateToGameModes() {
        Activity currentActivity = getReactApplicationContext().getCurrentActivity();
        ActivityNavigator activityNavigator = new ActivityNavigator(currentActivity);
        activityNavigator.openGameModes();
    }

    @ReactMethod
    public void navigateToToolDetail(String toolName, Promise promise) {

        try {

            InventoryBoardFetcher boardFetcher = new InventoryBoardFetcher(getUserDataProvider());

            // The callback shows the card for the first inventory tool whose name matches
            // toolName. If no tool matches, get() throws NoSuchElementException.
            boardFetcher.fetchInventory(inventoryBoard -> {

                ToolDetailCardDialogFragment dialog = ToolDetailCardDialogFragment
                        .newInstance(
                                Stream
                                        .of(inventoryBoard.getInventoryTools())
                                        .filter(toolDto -> {
                                            // Both names are lower-cased with the default locale,
                                            // so "Pencil" matches "pencil".
                                            return toolDto
                                                    .getToolName()
                                                    .toLowerCase()
                                                    .equals(toolName.toLowerCase());
                                        })
                                        .findFirst()
                                        .get()
                        );

                // Closing the card posts an InventoryEvent, so EventBus subscribers to inventory
                // changes are told about it.
                dialog.setCloseCallback(() -> {
                    EventBus.getDefault().post(new InventoryEvent(null));
                });

                // getFragmentManager requires the current activity to be a FragmentActivity.
                dialog.show(getFragmentManager(),
                        "ToolDetailCardDialogFragment");

            });
        } catch (IllegalStateException e) {

            // An IllegalStateException is ignored on purpose.

        } catch (Exception e) {

            onError(e);
        }
    }

    @ReactMethod
    public void navigateToSpecialOffer(String promotionId) {

        // A new fetcher and cache are built for each call, so nothing from an earlier offer lookup
        // is reused here.
        ShopLimitedTimeOfferFetcher repository = new ShopLimitedTimeOfferFetcher(ServiceLocator.getProductRepository(), new LimitedTimeOfferCache(), this.getApplication().getConfigurationInteractor());
        LimitedTimeOfferTracker limitedTimeOfferTracker = new LimitedTimeOfferTracker(getReactApplicationContext());
        LimitedTimeOfferUseCase useCase = new LimitedTimeOfferUseCase(getUserDataProvider().getUserId(), repository);

        // The offer is requested in the device's default language.
        useCase.getPromotion(promotionId, new LanguageCode(Locale.getDefault().getLanguage()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(limitedTimeOffer -> {
                    // The tracker is notified before the popup is shown, using the product id,
                    // promotion id and tags of the fetched offer.
                    limitedTimeOfferTracker.notifyEnd(limitedTimeOffer.getProductId(), limitedTimeOffer.getPromotionId(), limitedTimeOffer.getTags());
                    openSpecialOfferPopup(limitedTimeOffer);
                }, throwable -> onError(throwable));
    }

    private void openSpecialOfferPopup(LimitedTimeOffer limitedTimeOffer) {
        LimitedTimeOfferFragment dialog = DialogFactory.specialOfferDialog(getFragmentManager(), limitedTimeOffer.getNotificationKey());
        // The show is skipped when the fragment is already added, because adding the same fragment
        // twice throws IllegalStateException.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "special_offer_dialog_fragment");
        }
    }

    @ReactMethod
    public void checkShowSpecialOfferOnLoad(String promotionId) {

        // The catch covers exceptions thrown while the request is built, such as a missing
        // activity in getApplication; errors from the request itself go to the throwable callback.
        try {
            ShopLimitedTimeOfferFetcher repository = new ShopLimitedTimeOfferFetcher(ServiceLocator.getProductRepository(), new LimitedTimeOfferCache(), this.getApplication().getConfigurationInteractor());
            SpecialOfferPreferences preferences = new SpecialOfferPreferences(getReactApplicationContext(), getUserDataProvider().getUserId());

            LimitedTimeOfferUseCase useCase = new LimitedTimeOfferUseCase(getUserDataProvider().getUserId(), repository);

            useCase.getPromotion(promotionId, new LanguageCode(Locale.getDefault().getLanguage()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(limitedTimeOffer -> {
                        // The popup appears only the first time a given offer is seen by this
                        // user. It is marked as seen only after it has been opened.
                        if (preferences.isNew(limitedTimeOffer)) {
                            openSpecialOfferPopup(limitedTimeOffer);
                            preferences.markAsSeen(limitedTimeOffer);
                        }
                    }, throwable -> onError(throwable));
        } catch (Exception e) {
            onError(e);
        }
    }

    @ReactMethod
    public void updateTopBar(String chestValue, String capitalsValue) {
        ArrayList<CapitalDto> capitals = new ArrayList<>();
        EventBus.getDefault().post(new CapitalsEvent(capitals));
    }

    @ReactMethod
    public void claimFreeChest() {
        ChestNotificationScheduler scheduler = new ChestNotificationScheduler(
                new NotificationScheduler(getReactApplicationContext()),
                ResourceProvider.getInstance()
        );
        // Pending free-chest notifications are cancelled before the request. They are rescheduled
        // with the returned bonus only on success, so after a failure none remain scheduled.
        scheduler.cancelFreeChestNotifications();
        ChestsRepositoryImpl chestsRepository = new ChestsRepositoryImpl(ServiceLocator.getChestsService(), getUserDataProvider());

        chestsRepository
                .collectFreeReward()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    scheduler.scheduleFreeChestNotifications(result.getBonus());

                    // The activity is looked up when the reward arrives, not when the claim
                    // started.
                    FreeChestOpener.openFreeChest(getUserDataProvider(), result, getSafeCurrentActivity());

                    EventBus.getDefault().post(new InventoryEvent(null));

                }, e -> onError(e));
    }

    /**
     * Requires an activity to be found and the application to be a PictionaryApplication.
     */
    private PictionaryApplication getApplication() {
        return (PictionaryApplication) getSafeCurrentActivity().getApplication();
    }

    /**
     * The wallet facade handed to use cases and repositories is the application's user session
     * manager.
     */
    private WalletFacade getUserDataProvider() {
        return getApplication().getUserSessionManager();
    }

    /**
     * Uses React's current activity without fallback, and it must be a FragmentActivity.
     */
    private FragmentManager getFragmentManager() {
        final FragmentActivity activity = (FragmentActivity) getReactApplicationContext().getCurrentActivity();
        return activity.getSupportFragmentManager();
    }

    @ReactMethod
    public void navigateToChestsModal() {
        new ChestsBoardDialog().show(getFragmentManager(), "Chests_Dialog");
    }

    @ReactMethod
    public void navigateToFreeCoinsVideoReward() {
        // Only posts the event; the video reward starts in whichever EventBus subscriber handles
        // DashboardVideoRewardClickedEvent.
        EventBus.getDefault().post(new DashboardVideoRewardClickedEvent());
    }

    /**
     * newStageNumber must parse as an int, so "3" posts ValueEvent(3) and a non-number throws
     * NumberFormatException.
     */
    @ReactMethod
    public void unlockNewStage(String newStageNumber) { EventBus.getDefault().post(new ValueEvent(Integer.valueOf(newStageNumber))); }

}
