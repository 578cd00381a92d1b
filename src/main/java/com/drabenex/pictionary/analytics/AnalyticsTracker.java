/*
 * Collects the names of the analytics events and user attributes the app reports, and wraps each
 * app action in a small method that fills a com.drabenex.tracking.Attributes bag and hands it,
 * with an AnalyticsEvent, to com.drabenex.tracking.Tracking. Every event send goes through the
 * private sendEvent or sendEventDirect. Profile-style values such as balances, tool levels, device
 * data and login details go through Tracking.setAttribute instead. Four events are counted (navMs,
 * navCoppa, navSplash and, through trackAge, navCoppaConfirmation): sendCountedEvent bumps a
 * per-event counter held by EventCountStorage, then sends the new total as a count parameter.
 * trackLogin logs the user in, sets identity attributes, and finally emits the counted age event.
 */
package com.drabenex.pictionary.analytics;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.utils.ColorUtils;
import com.drabenex.tools.social.facebook.model.AgeRange;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.drabenex.gamescommon.analytics.CommonEvent.CONVERSION_CLICK_BUTTON;
import static com.drabenex.gamescommon.analytics.CommonEvent.CONVERSION_LOGIN_ASK_PASSWORD;
import static com.drabenex.gamescommon.analytics.CommonEvent.CONVERSION_REGISTER_OK;
import static com.drabenex.gamescommon.analytics.CommonEvent.GDPR_POPUP_ACCEPT;
import static com.drabenex.gamescommon.analytics.CommonEvent.GDPR_POPUP_SHOW;
import static com.drabenex.gamescommon.analytics.CommonEvent.GDPR_POPUP_TERMS;
import static com.drabenex.gamescommon.analytics.CommonEvent.NAVIGATION_VIEW_PROFILE_ACCOUNT;
import static com.drabenex.gamescommon.analytics.CommonEvent.NAVIGATION_VIEW_PROFILE_SETTINGS;

/**
 * Sends analytics through com.drabenex.tracking.Tracking. Most methods are static and use the
 * application singleton as context. The instance methods share one Gson, which is used only to
 * build the event counter storage for counted events.
 */
public class AnalyticsTracker {

    /**
     * Created once per AnalyticsTracker, so the static methods, which have no instance, cannot
     * reach it and never produce counted events.
     */
    private final Gson gson = new Gson();

    /**
     * Returns the tracking Event array for the names gathered here and in the four helper lists.
     * An AnalyticsEvent or CommonEvent constant that is not named in this method or its helpers
     * will not appear in the result. Names from CommonEvent (conversion, profile navigation and
     * GDPR popup events) are mixed in with the app's own AnalyticsEvent names.
     */
    public static com.drabenex.tracking.Event[] getAllEvents() {
        // The order of this array is the order of the list handed to AnalyticsEvent.fromNames, and
        // the helper lists are appended after it, so these entries come first.
        String[] eventNames = {
                AnalyticsEvent.userToggles.getName(),
                AnalyticsEvent.navSplash.getName(),
                AnalyticsEvent.firebaseGroup.getName(),
                AnalyticsEvent.abTestGroup.getName(),
                AnalyticsEvent.isPro.getName(),
                AnalyticsEvent.screenDensity.getName(),
                AnalyticsEvent.deviceCountry.getName(),
                AnalyticsEvent.deviceLanguage.getName(),
                AnalyticsEvent.screenSize.getName(),
                AnalyticsEvent.ageRange.getName(),
                AnalyticsEvent.userAge.getName(),
                AnalyticsEvent.gender.getName(),
                AnalyticsEvent.levelUp.getName(),
                AnalyticsEvent.hasNotifications.getName(),
                AnalyticsEvent.navCoppa.getName(),
                AnalyticsEvent.navCoppaPicker.getName(),
                AnalyticsEvent.navCoppaPrivacy.getName(),
                AnalyticsEvent.navCoppaTerms.getName(),
                AnalyticsEvent.navCoppaConfirmation.getName(),
                AnalyticsEvent.navLoginDrabenex.getName(),
                AnalyticsEvent.navLoginSocial.getName(),
                AnalyticsEvent.navLoginMail.getName(),
                AnalyticsEvent.navLoginWelcomeBack.getName(),
                AnalyticsEvent.navLoginNewAccount.getName(),
                AnalyticsEvent.navLoginWrongPass.getName(),
                AnalyticsEvent.navFirstPlay.getName(),
                AnalyticsEvent.navInventory.getName(),
                AnalyticsEvent.navMarket.getName(),
                AnalyticsEvent.navSettings.getName(),
                AnalyticsEvent.navNewGame.getName(),
                AnalyticsEvent.newGameInviteFriends.getName(),
                AnalyticsEvent.newGameFriendsInvited.getName(),
                AnalyticsEvent.navTb.getName(),
                AnalyticsEvent.navToolbarToMarket.getName(),
                AnalyticsEvent.navMs.getName(),
                AnalyticsEvent.navNoConnection.getName(),
                AnalyticsEvent.navTbPickCard.getName(),
                AnalyticsEvent.navTbSelectedCard.getName(),
                AnalyticsEvent.navTbDrawerGameplay.getName(),
                AnalyticsEvent.navTbDrawSent.getName(),
                AnalyticsEvent.navTbGuesserGameplay.getName(),
                AnalyticsEvent.navTbYouWon.getName(),
                AnalyticsEvent.navTbResignConfirmation.getName(),
                AnalyticsEvent.navReport.getName(),
                AnalyticsEvent.navAd.getName(),
                AnalyticsEvent.navFeed.getName(),
                AnalyticsEvent.navActivities.getName(),
                AnalyticsEvent.feedChangeTab.getName(),
                AnalyticsEvent.navFeedExit.getName(),
                AnalyticsEvent.navActivitiesExit.getName(),
                AnalyticsEvent.feedShare.getName(),
                AnalyticsEvent.feedDownload.getName(),
                AnalyticsEvent.navMsChestOpen.getName(),
                AnalyticsEvent.navMsChestLocked.getName(),
                AnalyticsEvent.navMsChestUnlocked.getName(),
                AnalyticsEvent.navMsChestWaiting.getName(),
                AnalyticsEvent.navMsChestAlert.getName(),
                AnalyticsEvent.navMkConfirmation.getName(),
                AnalyticsEvent.navMiniMkConfirmation.getName(),
                AnalyticsEvent.navMkCongrats.getName(),
                AnalyticsEvent.navNotEnoughCoins.getName(),
                AnalyticsEvent.navNotEnoughGems.getName(),
                AnalyticsEvent.navGameStatus.getName(),
                AnalyticsEvent.navInventoryDetail.getName(),
                AnalyticsEvent.navMsFreeRewardOpen.getName(),
                AnalyticsEvent.mpSketchDetail.getName(),
                AnalyticsEvent.navDeepLink.getName(),
                AnalyticsEvent.navLogOut.getName(),
                AnalyticsEvent.navRate.getName(),
                AnalyticsEvent.navPreGuess.getName(),
                AnalyticsEvent.navVideoReward.getName(),
                AnalyticsEvent.navProfile.getName(),
                AnalyticsEvent.freeVideoReward.getName(),
                AnalyticsEvent.freeVideoRewardClaimFailed.getName(),
                AnalyticsEvent.videoRewardGpTool.getName(),
                AnalyticsEvent.newGameChangeLanguage.getName(),
                AnalyticsEvent.msGameTabs.getName(),
                AnalyticsEvent.msNoSlotsAvailable.getName(),
                AnalyticsEvent.msDeleteGame.getName(),
                AnalyticsEvent.tbUseHint.getName(),
                AnalyticsEvent.tbUseRePick.getName(),
                AnalyticsEvent.tbChangeTool.getName(),
                AnalyticsEvent.tbChangeColor.getName(),
                AnalyticsEvent.tbChangeStroke.getName(),
                AnalyticsEvent.tbAskFriend.getName(),
                AnalyticsEvent.tbPlayNow.getName(),
                AnalyticsEvent.tbWrongWord.getName(),
                AnalyticsEvent.tbBack.getName(),
                AnalyticsEvent.tbDrawingFinished.getName(),
                AnalyticsEvent.notificationReceived.getName(),
                AnalyticsEvent.notificationOpen.getName(),
                AnalyticsEvent.crash.getName(),
                AnalyticsEvent.following.getName(),
                AnalyticsEvent.inventoryToolUpgrade.getName(),
                AnalyticsEvent.inventoryToolReady.getName(),
                AnalyticsEvent.userId.getName(),
                AnalyticsEvent.userMail.getName(),
                AnalyticsEvent.isSocial.getName(),
                AnalyticsEvent.facebookName.getName(),
                AnalyticsEvent.isGoogle.getName(),
                AnalyticsEvent.level.getName(),
                AnalyticsEvent.coinsBalance.getName(),
                AnalyticsEvent.gemsBalance.getName(),
                AnalyticsEvent.pencilLevel.getName(),
                AnalyticsEvent.eraserLevel.getName(),
                AnalyticsEvent.penLevel.getName(),
                AnalyticsEvent.brushLevel.getName(),
                AnalyticsEvent.hasInterstitials.getName(),
                AnalyticsEvent.zoomLevel.getName(),
                AnalyticsEvent.highlighterLevel.getName(),
                AnalyticsEvent.crayonLevel.getName(),
                AnalyticsEvent.karmaPopUp.getName(),
                AnalyticsEvent.penalizationPopUp.getName(),
                AnalyticsEvent.navSg.getName(),
                AnalyticsEvent.sgStart.getName(),
                AnalyticsEvent.sgDrawing.getName(),
                AnalyticsEvent.sgWon.getName(),
                AnalyticsEvent.sgLost.getName(),
                AnalyticsEvent.sgTie.getName(),
                AnalyticsEvent.navSgFind.getName(),
                AnalyticsEvent.sgFastforward.getName(),
                AnalyticsEvent.sgBomb.getName(),
                AnalyticsEvent.sgBombUnable.getName(),
                AnalyticsEvent.sgFastforwardUnable.getName(),
                AnalyticsEvent.navFgButton.getName(),
                AnalyticsEvent.navFgBack.getName(),
                AnalyticsEvent.fgWrongWord.getName(),
                AnalyticsEvent.navFgYouWon.getName(),
                AnalyticsEvent.fgUseHint.getName(),
                AnalyticsEvent.navFreeDrawing.getName(),
                AnalyticsEvent.navFdDone.getName(),
                AnalyticsEvent.navFdBack.getName(),
                AnalyticsEvent.navFdDrawSent.getName(),
                AnalyticsEvent.navWheel.getName(),
                AnalyticsEvent.wheelTap.getName(),
                AnalyticsEvent.wheelClaim.getName(),
                AnalyticsEvent.wheelVideoReward.getName(),
                AnalyticsEvent.wheelClose.getName(),
                AnalyticsEvent.videoChest.getName(),
                AnalyticsEvent.popUpForceUpdate.getName(),
                AnalyticsEvent.popUpSuggestUpdate.getName(),
                AnalyticsEvent.popUpSuggestShow.getName(),
                CONVERSION_CLICK_BUTTON.getName(),
                CONVERSION_REGISTER_OK.getName(),
                CONVERSION_LOGIN_ASK_PASSWORD.getName(),
                NAVIGATION_VIEW_PROFILE_SETTINGS.getName(),
                NAVIGATION_VIEW_PROFILE_ACCOUNT.getName(),
                AnalyticsEvent.navigationViewChatList.getName(),
                AnalyticsEvent.navigationViewChatWindow.getName(),
                AnalyticsEvent.navigationViewNewChat.getName(),
                AnalyticsEvent.socialCopyMessage.getName(),
                AnalyticsEvent.socialDeleteMessage.getName(),
                AnalyticsEvent.socialSendMessage.getName(),
                AnalyticsEvent.socialClickCamera.getName(),
                AnalyticsEvent.socialClickGallery.getName(),
                AnalyticsEvent.navigationViewNewGroup.getName(),
                AnalyticsEvent.socialCreateGroupChat.getName(),
                AnalyticsEvent.socialSingleChatOptions.getName(),
                AnalyticsEvent.conversionCreateConversation.getName(),
                AnalyticsEvent.offerBuy.getName(),
                AnalyticsEvent.offerAvailable.getName(),
                AnalyticsEvent.offerIcon.getName(),
                AnalyticsEvent.offerShow.getName(),
                AnalyticsEvent.monBannerClose.getName(),
                AnalyticsEvent.monBannerImpression.getName(),
                AnalyticsEvent.feedFollow.getName(),
                AnalyticsEvent.feedUnfollow.getName(),
                AnalyticsEvent.navFeedFriends.getName(),
                AnalyticsEvent.feedFriendsLoaded.getName(),
                AnalyticsEvent.navFeedMasterpieces.getName(),
                AnalyticsEvent.mpSketchShare.getName(),
                AnalyticsEvent.mpSketchLike.getName(),
                AnalyticsEvent.mpSketchFollow.getName(),
                AnalyticsEvent.mpSketchUnfollow.getName(),
                AnalyticsEvent.navTbSkippingDrawing.getName(),
                AnalyticsEvent.navSketchDetail.getName(),
                AnalyticsEvent.tbPlayWithFriend.getName(),
                AnalyticsEvent.mpToggleLayout.getName(),
                AnalyticsEvent.navOpponentFinder.getName(),
                AnalyticsEvent.activityOpen.getName(),
                AnalyticsEvent.activityClicked.getName(),
                AnalyticsEvent.navActivitiesTab.getName(),
                AnalyticsEvent.activityFollow.getName(),
                AnalyticsEvent.activityUnfollow.getName(),
                AnalyticsEvent.navFollowers.getName(),
                AnalyticsEvent.navFollowees.getName(),
                GDPR_POPUP_SHOW.getName(),
                GDPR_POPUP_TERMS.getName(),
                GDPR_POPUP_ACCEPT.getName(),
                AnalyticsEvent.navDashboardStages.getName()
        };
        // Arrays.asList returns a fixed-size view of the array, so it is copied into an ArrayList
        // first; calling addAll on the view directly would throw UnsupportedOperationException.
        List<String> eventNamesList = new ArrayList<>(Arrays.asList(eventNames));
        // The helper lists are appended in a fixed order: the tutorial step name, then the
        // category and board names, then the player level-up pair, then the sketch events. Nothing
        // here removes duplicates, so a name listed twice would reach fromNames twice.
        eventNamesList.addAll(getLastEventNames());
        eventNamesList.addAll(getMoreEventNames());
        eventNamesList.addAll(getOtherEventNames());
        eventNamesList.addAll(getSketchEventNames());
        // The conversion from names to Event objects happens in AnalyticsEvent.fromNames; this
        // method only decides which names are passed and in what order.
        return AnalyticsEvent.fromNames(eventNamesList);
    }

    /**
     * Builds a fresh mutable Guava list on each call holding the two sketch interaction events, so
     * the caller can append to it without touching shared state.
     */
    private static List<String> getSketchEventNames() {
        List<String> ret = Lists.newArrayList();
        ret.add(AnalyticsEvent.sketchReaction.getName());
        ret.add(AnalyticsEvent.sketchShare.getName());
        return ret;
    }

    /**
     * Category browsing, selection, blocking and purchase events plus the two navBg events, nine
     * names in all, returned in a new list.
     */
    private static List<String> getMoreEventNames() {
        List<String> ret = Lists.newArrayList();
        ret.add(AnalyticsEvent.navTbCategories.getName());
        ret.add(AnalyticsEvent.tbScrollCategories.getName());
        ret.add(AnalyticsEvent.tbCategorySelected.getName());
        ret.add(AnalyticsEvent.tbChangeCategory.getName());
        ret.add(AnalyticsEvent.tbChangeCategoryBlocked.getName());
        ret.add(AnalyticsEvent.tbBlockedCategorySelected.getName());
        ret.add(AnalyticsEvent.navBgIcon.getName());
        ret.add(AnalyticsEvent.navBgPlay.getName());
        ret.add(AnalyticsEvent.tbBuyCategory.getName());
        return ret;
    }

    /**
     * Unlike its sibling helpers this one is public, so code outside the class can read the
     * level-up pair; a new list is built on each call.
     */
    public static List<String> getOtherEventNames() {
        List<String> list = Lists.newArrayList();
        list.add(AnalyticsEvent.playerLevelUp.getName());
        list.add(AnalyticsEvent.playerLevelUpClaim.getName());
        return list;
    }

    /**
     * Holds only the tutorial step event; its list is the first one appended after the main array.
     */
    private static List<String> getLastEventNames() {
        List<String> list = Lists.newArrayList();
        list.add(AnalyticsEvent.tutoStep.getName());
        return list;
    }

    /**
     * Common exit for almost every event method in the class, static and instance alike. It always
     * passes the application singleton as the context, whatever context the caller may hold.
     */
    private static void sendEvent(AnalyticsEvent eventName, com.drabenex.tracking.Attributes params) {
        com.drabenex.tracking.Tracking.track(PictionaryApplication.getInstance(), eventName, params);
    }

    /**
     * Takes the same arguments as sendEvent but routes to Tracking.trackUnique instead of
     * Tracking.track; trackNotificationOpen is its only caller here.
     */
    private static void sendEventDirect(AnalyticsEvent eventName, com.drabenex.tracking.Attributes params) {
        com.drabenex.tracking.Tracking.trackUnique(PictionaryApplication.getInstance(), eventName, params);
    }

    /**
     * Writes the given int as the coinsBalance user attribute, using the caller's context rather
     * than the application singleton.
     */
    public static void trackAmount(Context context, int amount) {
        com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.coinsBalance, amount);
    }

    /**
     * Writes the string as the gemsBalance attribute. The value is passed as a String, unlike the
     * int used for coinsBalance.
     */
    public static void trackValue(Context context, String value) {
        com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.gemsBalance, value);
    }

    /**
     * Writes the string into the pencilLevel attribute, the same attribute trackToolsLevel sets as
     * an int from the inventory.
     */
    public static void trackLabel(Context context, String value) {
        com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.pencilLevel, value);
    }

    /**
     * Sets one level attribute for each inventory tool whose name matches the lookup table.
     * Example: a tool named "Magnifying-Glass" at level 3 becomes the key "magnifying-glass" and
     * sets zoomLevel to 3. An empty list sets nothing, and a null list throws NullPointerException
     * from the for-each loop.
     */
    public static void trackToolsLevel(Context context, List<InventoryToolDto> tools) {
        // The map is rebuilt on every call. Its keys must stay lowercase, because the lookup key
        // is lowercased before use.
        Map<String, AnalyticsEvent> levelEvents = new HashMap<>();
        levelEvents.put("pencil", AnalyticsEvent.pencilLevel);
        levelEvents.put("eraser", AnalyticsEvent.eraserLevel);
        levelEvents.put("pen", AnalyticsEvent.penLevel);
        levelEvents.put("highlighter", AnalyticsEvent.highlighterLevel);
        levelEvents.put("crayon", AnalyticsEvent.crayonLevel);
        levelEvents.put("brush", AnalyticsEvent.brushLevel);
        levelEvents.put("magnifying-glass", AnalyticsEvent.zoomLevel);

        for (InventoryToolDto tool : tools) {
            // Locale.ENGLISH keeps the lowercasing independent of the device locale. With
            // default-locale rules such as Turkish, "PENCIL" would lowercase to a dotless-i string
            // and miss the "pencil" key.
            String toolId = tool.getToolName().toLowerCase(Locale.ENGLISH);
            AnalyticsEvent level = levelEvents.get(toolId);
            // An unrecognised tool, say "marker", is reported to Crashlytics as a non-fatal
            // exception carrying the lowercased id. It is then skipped, so the remaining tools are
            // still processed.
            if (level == null) {
                Crashlytics.logException(new Exception("AmplitudMetricTracker.trackToolsLevel tool " + toolId));
                continue;
            } else {
                // The level is sent as a primitive int taken from getCurrentToolLevel().
                com.drabenex.tracking.Tracking.setAttribute(context, level, tool.getCurrentToolLevel().intValue());
            }
        }
    }

    /**
     * Sends navInventory with an empty attribute bag; nothing in this method keeps timing or
     * session state.
     */
    public static void trackSessionStart() {
        sendEvent(AnalyticsEvent.navInventory, new com.drabenex.tracking.Attributes());
    }

    /**
     * Sends navMsFreeRewardOpen with the tool name under tool_id; trackEventV sends the same event
     * without attributes.
     */
    public static void trackToolUsed(String toolName) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("tool_id", toolName);
        sendEvent(AnalyticsEvent.navMsFreeRewardOpen, params);
    }

    /**
     * Sends the userId event with a tool_id attribute. The same AnalyticsEvent.userId constant is
     * also used as the user-id attribute key in trackLogin.
     */
    public static void trackToolPurchased(String toolName) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("tool_id", toolName);
        sendEvent(AnalyticsEvent.userId, params);
    }

    /**
     * Sends navTb with an empty attribute bag, as the other parameterless nav methods here do with
     * their own events.
     */
    public static void trackNavTb() {
        sendEvent(AnalyticsEvent.navTb, new com.drabenex.tracking.Attributes());
    }

    public static void trackNavSg() {
        sendEvent(AnalyticsEvent.navSg, new com.drabenex.tracking.Attributes());
    }

    public static void trackNavNoConnection() {
        sendEvent(AnalyticsEvent.navNoConnection, new com.drabenex.tracking.Attributes());
    }

    /**
     * Both public search methods differ only in the user string they pass to trackOpponentSearch.
     */
    public static void trackRandomOpponentSearch() {
        trackOpponentSearch("random");
    }

    public static void trackStrangerOpponentSearch() {
        trackOpponentSearch("stranger");
    }

    /**
     * Sends tbWrongWord with a single user attribute, which is "random" or "stranger" for the two
     * callers in this class.
     */
    private static void trackOpponentSearch(String user) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("user", user);
        sendEvent(AnalyticsEvent.tbWrongWord, params);
    }

    /**
     * The colour is turned into a string by ColorUtils.toHexString and sent as color_id with the
     * tbChangeStroke event.
     */
    public static void trackColorSelected(Integer color) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("color_id", ColorUtils.toHexString(color));
        sendEvent(AnalyticsEvent.tbChangeStroke, params);
    }

    /**
     * Sends the chosen tool name as tool_id on the tbChangeColor event.
     */
    public static void trackToolSelected(String toolName) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("tool_id", toolName);
        sendEvent(AnalyticsEvent.tbChangeColor, params);
    }

    /**
     * Sends the stroke name as stroke_id on the tbAskFriend event.
     */
    public static void trackStrokeSelected(String strokeName) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("stroke_id", strokeName);
        sendEvent(AnalyticsEvent.tbAskFriend, params);
    }

    /**
     * The action's toString() becomes the action attribute on inventoryToolUpgrade;
     * trackNotEnoughCurrency sends the same enum type under the product key instead.
     */
    public static void trackToolAction(TrackingUtils.ToolAction action) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("action", action.toString());
        sendEvent(AnalyticsEvent.inventoryToolUpgrade, params);
    }

    /**
     * Sends both the tool name and its numeric level with inventoryToolReady, as tool_id and
     * tool_level.
     */
    public static void trackToolLevel(String toolName, int level) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("tool_id", toolName);
        params.putInt("tool_level", level);
        sendEvent(AnalyticsEvent.inventoryToolReady, params);
    }

    /**
     * The chest events share the chest_id key. This static method sends navMsChestAlert, while the
     * instance methods below send navMsChestLocked, navMsChestUnlocked and navMsChestWaiting.
     */
    public static void trackChestOpened(String chestType) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("chest_id", chestType);
        sendEvent(AnalyticsEvent.navMsChestAlert, params);
    }

    /**
     * pack_id is sent with a different event by each caller: navMiniMkConfirmation here,
     * navNotEnoughCoins in trackPackClaimed, navMkConfirmation in trackPackOpenedAlt and
     * navMkCongrats in trackToolEvent.
     */
    public static void trackPackOpened(String pack) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("pack_id", pack);
        sendEvent(AnalyticsEvent.navMiniMkConfirmation, params);
    }

    public static void trackPackClaimed(String pack) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("pack_id", pack);
        sendEvent(AnalyticsEvent.navNotEnoughCoins, params);
    }

    /**
     * Sends navNotEnoughGems with the action's string under product.
     */
    public static void trackNotEnoughCurrency(TrackingUtils.ToolAction toolAction) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("product", toolAction.toString());
        sendEvent(AnalyticsEvent.navNotEnoughGems, params);
    }

    /**
     * Reports yes only when both the caller's flag and the system-level notification setting are
     * on. Example: if enabled is true but the app's notifications are blocked in system settings,
     * isByOS is false and the attribute becomes no.
     */
    public static void trackNotificationsEnabled(boolean enabled) {
        PictionaryApplication app = PictionaryApplication.getInstance();
        // NotificationManagerCompat.areNotificationsEnabled reads the app's system-level
        // notification setting, which the in-app flag cannot override.
        boolean isByOS = NotificationManagerCompat.from(app).areNotificationsEnabled();
        boolean isEnabled = enabled && isByOS;
        com.drabenex.tracking.Tracking.setAttribute(app, AnalyticsEvent.hasNotifications, isEnabled ? "yes" : "no");
    }

    /**
     * Builds the lowercased type and string attributes and sends notificationOpen through
     * sendEventDirect, the only path to Tracking.trackUnique.
     */
    public static void trackNotificationOpen(String type, String string) {
        com.drabenex.tracking.Attributes params = buildTypeStringParams(type, string);
        sendEventDirect(AnalyticsEvent.notificationOpen, params);
    }

    /**
     * Uses the same lowercased type and string pair as trackNotificationOpen, but goes through the
     * normal sendEvent path with the crash event.
     */
    public static void trackCrash(String type, String string) {
        com.drabenex.tracking.Attributes params = buildTypeStringParams(type, string);
        sendEvent(AnalyticsEvent.crash, params);
    }

    /**
     * Both values are lowercased with Locale.ENGLISH, so "PUSH" and "push" arrive as the same
     * value. A null type or string throws NullPointerException at toLowerCase, before anything is
     * sent.
     */
    private static com.drabenex.tracking.Attributes buildTypeStringParams(String type, String string) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("type", type.toLowerCase(Locale.ENGLISH));
        params.putString("string", string.toLowerCase(Locale.ENGLISH));
        return params;
    }

    /**
     * An instance method, so callers need an AnalyticsTracker object even though nothing here
     * reads instance state; it sends navMsChestLocked with chest_id.
     */
    public void trackChestSkipped(String chestType) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("chest_id", chestType);
        sendEvent(AnalyticsEvent.navMsChestLocked, params);
    }

    /**
     * Sends navMsChestUnlocked with chest_id through the static sendEvent.
     */
    public void trackChestCollected(String chestType) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("chest_id", chestType);
        sendEvent(AnalyticsEvent.navMsChestUnlocked, params);
    }

    /**
     * Sends navMsChestWaiting with chest_id through the static sendEvent.
     */
    public void trackChestRewardClaimed(String chestType) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("chest_id", chestType);
        sendEvent(AnalyticsEvent.navMsChestWaiting, params);
    }

    /**
     * Instance counterpart of the static trackPackOpened that sends a different event,
     * navMkConfirmation.
     */
    public void trackPackOpenedAlt(String pack) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("pack_id", pack);
        sendEvent(AnalyticsEvent.navMkConfirmation, params);
    }

    public void trackNavMarket() {
        sendEvent(AnalyticsEvent.navMarket, new com.drabenex.tracking.Attributes());
    }

    /**
     * Calls flush and then clear on the Tracking class. Only flush receives a context, which is
     * taken from the application singleton.
     */
    public void flushEvents() {
        Context context = PictionaryApplication.getInstance();
        com.drabenex.tracking.Tracking.flush(context);
        com.drabenex.tracking.Tracking.clear();
    }

    /**
     * Sends age as the counted navCoppaConfirmation event, so each call also bumps that event's
     * stored count and attaches the new total as count.
     */
    public void trackAge(int age) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putInt("age", age);
        sendCountedEvent(AnalyticsEvent.navCoppaConfirmation, params);
    }

    /**
     * Logs the user into the tracking layer, sets identity and profile attributes from the
     * LoginDataSource, and then records age twice. ageRange and gender may be null and are then
     * skipped, but loginDataSource is dereferenced at once and must not be null.
     */
    public void trackLogin(AgeRange ageRange, LoginDataSource loginDataSource, int age) {
        PictionaryApplication context = PictionaryApplication.getInstance();

        // The user id is converted with String.valueOf for login, whereas the userId attribute
        // below receives getUserId() as returned.
        com.drabenex.tracking.Tracking.login(context, String.valueOf(loginDataSource.getUserId()), loginDataSource.getEmail());
        if (ageRange != null) {
            com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.ageRange, ageRange.describe());
            // Amplitude is asked to upload its queued events right after the age range attribute
            // is set; this happens only when an age range is known.
            com.amplitude.api.Amplitude.getInstance().uploadEvents();
        }
        // Gender is sent as the enum constant's name(), so renaming a constant changes the
        // recorded value.
        final UserDTO.Gender gender = loginDataSource.getGender();
        if (gender != null) {
            com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.gender, gender.name());
        }
        com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.userId, loginDataSource.getUserId());
        com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.userMail, loginDataSource.getEmail());
        com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.isSocial, loginDataSource.isSocial());
        com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.facebookName, loginDataSource.getFacebookName());
        // isGoogle is true whenever getGoogleId() returns any non-null value, including an empty
        // string; only null counts as not linked.
        com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.isGoogle, (loginDataSource.getGoogleId() != null));
        // isPro is always set to 0 on login; no value from loginDataSource is read for it.
        com.drabenex.tracking.Tracking.setAttribute(context, AnalyticsEvent.isPro, 0);

        // The age sent as a counted event comes from the stored session, while the userAge
        // attribute below takes the age passed in. Every login increments the navCoppaConfirmation counter.
        trackAge(context.getUserSessionManager().getAge());
        trackUserAge(age);
    }

    public void trackMpSketchDetail() {
        sendEvent(AnalyticsEvent.mpSketchDetail, new com.drabenex.tracking.Attributes());
    }

    /**
     * Sends navTbDrawSent with the word, category, round length, opponent id, social flag, zoom
     * and pan flags, match id, mode and skip mode. The booleans are encoded as ints so they have
     * the same 0/1 shape as social_opponent. Example: usedZoom true and usedPan false send
     * used_zoom 1 and used_pan 0.
     */
    public void trackMatchPlayed(final String word, final String category, final int roundTime, final com.drabenex.gamescommon.BasicUser opponent, final boolean usedZoom, final boolean usedPan, Long matchId, String mode, String skipMode) {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("word", word);
        params.putString("category", category);
        params.putInt("round_length", roundTime);
        params.putLong("opponent_id", opponent.getId());
        // social_opponent is 1 only when the opponent has a non-empty Facebook id.
        params.putInt("social_opponent", isFacebookFriend(opponent));
        params.putInt("used_zoom", usedZoom ? 1 : 0);
        params.putInt("used_pan", usedPan ? 1 : 0);
        params.putLong("match_id", matchId);
        params.putString("mode", mode);
        params.putString("skip_mode", skipMode);
        sendEvent(AnalyticsEvent.navTbDrawSent, params);
    }

    /**
     * Returns an int rather than a boolean so the result can go straight into putInt. A null
     * opponent and a null or empty Facebook id all give 0 through TextUtils.isEmpty.
     */
    private int isFacebookFriend(com.drabenex.gamescommon.BasicUser opponent) {
        if (opponent == null || TextUtils.isEmpty(opponent.getFacebookId())) {
            return 0;
        }

        return 1;
    }

    /**
     * Sends navReport with both ids, a fixed source of turnbased and the caller's cause.
     */
    public void trackTurnBasedEvent(final long opponentId, final long userId, final String cause) {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putLong("opponent_id", opponentId);
        params.putLong("user_id", userId);
        params.putString("source", "turnbased");
        params.putString("cause", cause);
        sendEvent(AnalyticsEvent.navReport, params);
    }

    public void trackNavNewGame() {
        sendEvent(AnalyticsEvent.navNewGame, new com.drabenex.tracking.Attributes());
    }

    public void trackNewGameInviteFriends() {
        sendEvent(AnalyticsEvent.newGameInviteFriends, new com.drabenex.tracking.Attributes());
    }

    public void trackNewGameFriendsInvited() {
        sendEvent(AnalyticsEvent.newGameFriendsInvited, new com.drabenex.tracking.Attributes());
    }

    /**
     * Counted: each call increments navMs's stored count and sends the new total as count.
     */
    public void trackNavMs() {
        trackCountedEvent(AnalyticsEvent.navMs);
    }

    /**
     * gems_spent carries numDiamonds and time_remaining carries the remaining time as given, with
     * no unit conversion here.
     */
    public void trackChestUnlocked(String chestType, long remainingTime, int numDiamonds) {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("chest_id", chestType);
        params.putLong("time_remaining", remainingTime);
        params.putInt("gems_spent", numDiamonds);
        sendEvent(AnalyticsEvent.navMsChestOpen, params);
    }

    public void trackToolEvent(String pack) {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("pack_id", pack);
        sendEvent(AnalyticsEvent.navMkCongrats, params);
    }

    /**
     * Both tab methods send msNoSlotsAvailable and differ only in the TurnState constant whose
     * toString() goes under tab.
     */
    public void trackTheirTurnTab() {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("tab", TrackingUtils.TurnState.THEIR_TURN.toString());
        sendEvent(AnalyticsEvent.msNoSlotsAvailable, params);
    }

    public void trackMyTurnTab() {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("tab", TrackingUtils.TurnState.MY_TURN.toString());
        sendEvent(AnalyticsEvent.msNoSlotsAvailable, params);
    }

    public void trackEventPlay() {
        sendEvent(AnalyticsEvent.navInventoryDetail, new com.drabenex.tracking.Attributes());
    }

    public void trackMsDeleteGame() {
        sendEvent(AnalyticsEvent.msDeleteGame, new com.drabenex.tracking.Attributes());
    }

    /**
     * Counted in the same way as navMs and navSplash, with no attributes besides count.
     */
    public void trackNavCoppa() {
        trackCountedEvent(AnalyticsEvent.navCoppa);
    }

    public void trackTbUseHint() {
        sendEvent(AnalyticsEvent.tbUseHint, new com.drabenex.tracking.Attributes());
    }

    /**
     * Sends navFeed with technology fixed to react_native.
     */
    public void trackReactNativeTech() {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("technology", "react_native");
        sendEvent(AnalyticsEvent.navFeed, params);
    }

    /**
     * time_spent is sent on navFeedExit exactly as given; any unit is set by the caller.
     */
    public void trackTimeSpent(long timeSpent) {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putLong("time_spent", timeSpent);
        sendEvent(AnalyticsEvent.navFeedExit, params);
    }

    /**
     * Counted, so each splash view sends a count one higher than the previous call's, as long as
     * the storage keeps its value between calls.
     */
    public void trackNavSplash() {
        trackCountedEvent(AnalyticsEvent.navSplash);
    }

    public void trackNavLoginDrabenex() {
        sendEvent(AnalyticsEvent.navLoginDrabenex, new com.drabenex.tracking.Attributes());
    }

    public void trackNavCoppaPicker() {
        sendEvent(AnalyticsEvent.navCoppaPicker, new com.drabenex.tracking.Attributes());
    }

    public void trackNavCoppaPrivacy() {
        sendEvent(AnalyticsEvent.navCoppaPrivacy, new com.drabenex.tracking.Attributes());
    }

    public void trackNavCoppaTerms() {
        sendEvent(AnalyticsEvent.navCoppaTerms, new com.drabenex.tracking.Attributes());
    }

    /**
     * Sends navGameStatus with source fixed to chest.
     */
    public void trackChestSource() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("source", "chest");
        sendEvent(AnalyticsEvent.navGameStatus, params);
    }

    /**
     * The three option methods all send navPreGuess and differ only in option: yes, later or no.
     */
    public void trackOptionYes() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("option", "yes");
        sendEvent(AnalyticsEvent.navPreGuess, params);
    }

    public void trackOptionLater() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("option", "later");
        sendEvent(AnalyticsEvent.navPreGuess, params);
    }

    public void trackOptionNo() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("option", "no");
        sendEvent(AnalyticsEvent.navPreGuess, params);
    }

    /**
     * The language is sent as its enum constant name on msGameTabs; a null language throws
     * NullPointerException before anything is sent.
     */
    public void trackLanguageChanged(Language language) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("language", language.name());
        sendEvent(AnalyticsEvent.msGameTabs, params);
    }

    /**
     * Sends levelUp with the level under new_level.
     */
    public void trackLevelUp(int level) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putInt("new_level", level);
        sendEvent(AnalyticsEvent.levelUp, params);
    }

    /**
     * navAd is shared by four methods that differ only in source: turnbased here, then
     * videoReward, videoReward_tool and chest_speedup.
     */
    public void trackTurnbasedReward() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("source", "turnbased");
        sendEvent(AnalyticsEvent.navAd, params);
    }

    public void trackVideoReward() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("source", "videoReward");
        sendEvent(AnalyticsEvent.navAd, params);
    }

    public void trackEventVideoRewardGpTool() {
        sendEvent(AnalyticsEvent.videoRewardGpTool, new com.drabenex.tracking.Attributes());
    }

    public void trackVideoRewardTool() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("source", "videoReward_tool");
        sendEvent(AnalyticsEvent.navAd, params);
    }

    /**
     * Sends newGameChangeLanguage with the tool name under tool; trackEventVideoRewardGpTool is
     * the separate call that sends the videoRewardGpTool event.
     */
    public void trackVideoRewardGpTool(String toolName) {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("tool", toolName);
        sendEvent(AnalyticsEvent.newGameChangeLanguage, params);
    }

    /**
     * navProfile is sent both here, with source MS, and with no attributes by
     * trackProfileViewStarted.
     */
    public void trackMsSource() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("source", "MS");
        sendEvent(AnalyticsEvent.navProfile, params);
    }

    public void trackProfileViewStarted() {
        sendEvent(AnalyticsEvent.navProfile, new com.drabenex.tracking.Attributes());
    }

    /**
     * seconds is sent as a long on profileViewTime.
     */
    public void trackProfileViewTime(long seconds) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putLong("seconds", seconds);
        sendEvent(AnalyticsEvent.profileViewTime, params);
    }

    /** The free chest claimed from the React Native dashboard is opened. */
    public void trackEventV() {
        sendEvent(AnalyticsEvent.navMsFreeRewardOpen, new com.drabenex.tracking.Attributes());
    }

    public void trackFreeVideoRewardClaimFailed() {
        sendEvent(AnalyticsEvent.freeVideoRewardClaimFailed, new com.drabenex.tracking.Attributes());
    }

    /**
     * The instance setters from here write single user attributes against the application
     * singleton, unlike the static setters near the top, which take a caller's context.
     */
    public void trackFirebaseGroup(String value) {
        com.drabenex.tracking.Tracking.setAttribute(PictionaryApplication.getInstance(), AnalyticsEvent.firebaseGroup, value);
    }

    public void trackUserAge(int age) {
        com.drabenex.tracking.Tracking.setAttribute(PictionaryApplication.getInstance(), AnalyticsEvent.userAge, age);
    }

    public void trackScreenSize(String screenSize) {
        com.drabenex.tracking.Tracking.setAttribute(PictionaryApplication.getInstance(), AnalyticsEvent.screenSize, screenSize);

    }

    public void trackScreenDensity(String screenDensity) {
        com.drabenex.tracking.Tracking.setAttribute(PictionaryApplication.getInstance(), AnalyticsEvent.screenDensity, screenDensity);
    }

    public void trackDeviceLanguage(String language) {
        com.drabenex.tracking.Tracking.setAttribute(PictionaryApplication.getInstance(), AnalyticsEvent.deviceLanguage, language);
    }

    public void trackDeviceCountry(String country) {
        com.drabenex.tracking.Tracking.setAttribute(PictionaryApplication.getInstance(), AnalyticsEvent.deviceCountry, country);
    }

    /**
     * The three popup methods are static, send penalizationPopUp, and differ only in popup_id:
     * warning, penalization or redemption.
     */
    public static void trackWarningPopup() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("popup_id", "warning");
        sendEvent(AnalyticsEvent.penalizationPopUp, params);
    }

    public static void trackPenalizationPopup() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("popup_id", "penalization");
        sendEvent(AnalyticsEvent.penalizationPopUp, params);
    }

    public static void trackRedemptionPopup() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("popup_id", "redemption");
        sendEvent(AnalyticsEvent.penalizationPopUp, params);
    }

    /**
     * The two currency methods send navToolbarToMarket with currency set to gems or coins.
     */
    public void trackGemsCurrency() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("currency", "gems");
        sendEvent(AnalyticsEvent.navToolbarToMarket, params);
    }

    public void trackCoinsCurrency() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("currency", "coins");
        sendEvent(AnalyticsEvent.navToolbarToMarket, params);
    }

    /**
     * Public passthrough for callers that build their own attributes. It goes straight to
     * sendEvent, so no count is added.
     */
    public void trackEvent(AnalyticsEvent event, com.drabenex.tracking.Attributes params) {
        sendEvent(event, params);
    }

    /**
     * Counted events without extra attributes start from an empty bag, which sendCountedEvent then
     * fills with count.
     */
    private void trackCountedEvent(AnalyticsEvent eventName) {
        sendCountedEvent(eventName, new com.drabenex.tracking.Attributes());
    }

    // Bumps the stored counter for the event, then sends it along with the updated count.
    private void sendCountedEvent(AnalyticsEvent eventName, com.drabenex.tracking.Attributes params) {
        // The increment comes before the read, so the count sent includes this call; swapping the
        // two lines would send the previous total.
        resetEventCount(eventName);
        // count is written into the caller's params object, so a reused Attributes instance keeps
        // this key afterwards.
        params.putInt("count", getEventCount(eventName));
        sendEvent(eventName, params);
    }

    /**
     * Increments the event's counter through a freshly built EventCounter.
     */
    private void resetEventCount(AnalyticsEvent eventName) {
        createCounterStore().increment(eventName);
    }

    /**
     * Reads through another new store, not the one used for the increment, so the value seen
     * depends on what EventCountStorage keeps between instances.
     */
    private int getEventCount(AnalyticsEvent eventName) {
        return createCounterStore().getCount(eventName);
    }

    /**
     * Builds a new EventCounter over a new EventCountStorage on every call, bound to the
     * application singleton and this instance's Gson; the tracker caches no counter object.
     */
    private EventCounter createCounterStore() {
        return new EventCounter(new EventCountStorage(PictionaryApplication.getInstance(), gson));
    }

    /**
     * Sends videoChest with other_unlocking false and time_remaining 0, fixed values for a chest
     * unlocked without a timer.
     */
    public void trackChestUnlockWithoutTimer(Chest chest) {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("chest_id", chest.getName());
        params.putBoolean("other_unlocking", false);
        // Here time_remaining is put as an int, while trackChestUnlock puts the chest's remaining
        // time as a long.
        params.putInt("time_remaining", 0);
        sendEvent(AnalyticsEvent.videoChest, params);
    }

    /**
     * other_unlocking comes from the caller and time_remaining from chest.getRemainingTime(), so a
     * chest still on its timer reports the time left.
     */
    public void trackChestUnlock(Chest chest, boolean otherUnlocking) {
        final com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("chest_id", chest.getName());
        params.putBoolean("other_unlocking", otherUnlocking);
        params.putLong("time_remaining", chest.getRemainingTime());
        sendEvent(AnalyticsEvent.videoChest, params);
    }

    /**
     * Sends navAd with source chest_speedup, the fourth source value used on that event.
     */
    public void trackChestSpeedup() {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        params.putString("source", "chest_speedup");
        sendEvent(AnalyticsEvent.navAd, params);
    }
}
