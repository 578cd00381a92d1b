/*
 * Defines the catalogue of tracking events as shared static instances. Each one is a thin Event
 * subclass built only from a name string. Other files read these constants through getName():
 * EventCounter stores counts under that string, TrackingMappings points old names at some of them,
 * and TrackingInitializer matches enabled names against the event list without regard to case. The
 * string, not the field name, is the value that gets tracked. Renaming a field is therefore a
 * local change, but editing a string changes the tracked name and orphans any counts already
 * stored under the old one.
 */
package com.drabenex.pictionary.analytics;

import com.drabenex.tracking.Event;

public class AnalyticsEvent extends Event {


    /**
     * This name is lowercase snake_case, unlike the Nav_ names that follow. Spellings in this
     * class are not normalised anywhere, so each string is used exactly as written here.
     */
    public static final AnalyticsEvent userToggles = new AnalyticsEvent("user_toggles");

    /**
     * Navigation names use a Nav_ prefix followed by mixed camel case, for example
     * Nav_loginDrabenex. EventCounter keys its stored counts on the exact string, so changing only
     * the letter case starts a fresh count.
     */
    public static final AnalyticsEvent navSplash = new AnalyticsEvent("Nav_splash");
    public static final AnalyticsEvent navCoppa = new AnalyticsEvent("Nav_coppa");
    public static final AnalyticsEvent navCoppaPicker = new AnalyticsEvent("Nav_coppa_picker");
    public static final AnalyticsEvent navCoppaPrivacy = new AnalyticsEvent("Nav_coppa_privacy");
    public static final AnalyticsEvent navCoppaTerms = new AnalyticsEvent("Nav_coppa_terms");
    public static final AnalyticsEvent navCoppaConfirmation = new AnalyticsEvent("Nav_coppa_confirmation");
    public static final AnalyticsEvent navLoginDrabenex = new AnalyticsEvent("Nav_loginDrabenex");
    /**
     * TrackingMappings.resolveEventName returns this name instead of navLoginMail when an old
     * "Conversion - Click button" event carries a source of exactly facebook or google.
     */
    public static final AnalyticsEvent navLoginSocial = new AnalyticsEvent("Nav_loginSocial");
    /**
     * TrackingMappings gives this name to the old "Conversion - Click button" event when its
     * source is not facebook or google. The next name is the target of "Conversion - Login ask
     * password".
     */
    public static final AnalyticsEvent navLoginMail = new AnalyticsEvent("Nav_loginMail");
    public static final AnalyticsEvent navLoginWelcomeBack = new AnalyticsEvent("Nav_loginWelcomeBack");
    public static final AnalyticsEvent navLoginNewAccount = new AnalyticsEvent("Nav_loginNewAccount");
    public static final AnalyticsEvent navLoginWrongPass = new AnalyticsEvent("Nav_loginWrongPass");
    /**
     * TrackingMappings gives this name to the old "Conversion - Register OK" event.
     */
    public static final AnalyticsEvent navFirstPlay = new AnalyticsEvent("Nav_firstPlay");
    public static final AnalyticsEvent navInventory = new AnalyticsEvent("Nav_inventory");
    public static final AnalyticsEvent navMarket = new AnalyticsEvent("Nav_market");
    /**
     * TrackingMappings gives this name to the old "Navigation - View Profile Settings" event.
     */
    public static final AnalyticsEvent navSettings = new AnalyticsEvent("Nav_settings");
    public static final AnalyticsEvent navNewGame = new AnalyticsEvent("Nav_newGame");
    public static final AnalyticsEvent newGameInviteFriends = new AnalyticsEvent("NewGame_inviteFriends");
    public static final AnalyticsEvent newGameFriendsInvited = new AnalyticsEvent("NewGame_friendsInvited");

    /**
     * Short upper-case segments such as TB and MS are kept exactly as written. The TB_ and MS_
     * names further down reuse them as prefixes, so a search on the prefix groups these names
     * together.
     */
    public static final AnalyticsEvent navTb = new AnalyticsEvent("Nav_TB");
    public static final AnalyticsEvent navMs = new AnalyticsEvent("Nav_MS");
    public static final AnalyticsEvent navNoConnection = new AnalyticsEvent("Nav_noConnection");
    public static final AnalyticsEvent navTbPickCard = new AnalyticsEvent("Nav_TB_pickCard");
    public static final AnalyticsEvent navTbSelectedCard = new AnalyticsEvent("Nav_TB_selectedCard");
    public static final AnalyticsEvent navTbDrawerGameplay = new AnalyticsEvent("Nav_TB_drawerGameplay");
    public static final AnalyticsEvent navTbSkippingDrawing = new AnalyticsEvent("Nav_TB_skippingDrawing");
    public static final AnalyticsEvent navTbDrawSent = new AnalyticsEvent("Nav_TB_drawSent");
    public static final AnalyticsEvent navTbGuesserGameplay = new AnalyticsEvent("Nav_TB_guesserGameplay");
    public static final AnalyticsEvent navTbYouWon = new AnalyticsEvent("Nav_TB_youWon");
    public static final AnalyticsEvent navTbResignConfirmation = new AnalyticsEvent("Nav_TB_resignConfirmation");
    public static final AnalyticsEvent navReport = new AnalyticsEvent("Nav_report");
    public static final AnalyticsEvent navAd = new AnalyticsEvent("Nav_ad");
    public static final AnalyticsEvent navVideoReward = new AnalyticsEvent("Nav_videoReward");
    public static final AnalyticsEvent navMsChestOpen = new AnalyticsEvent("Nav_MS_chestOpen");


    /**
     * The chest names share the Nav_MS_chest prefix and differ only in their last segment. Each is
     * a separate event with its own count in EventCounter.
     */
    public static final AnalyticsEvent navMsChestLocked = new AnalyticsEvent("Nav_MS_chestLocked");
    public static final AnalyticsEvent navMsChestUnlocked = new AnalyticsEvent("Nav_MS_chestUnlocked");
    public static final AnalyticsEvent navMsChestWaiting = new AnalyticsEvent("Nav_MS_chestWaiting");
    public static final AnalyticsEvent navMsChestAlert = new AnalyticsEvent("Nav_MS_chestAlert");
    /**
     * The field says ToMarket but the string is Nav_toolbar2Market. When tracing a received name
     * back to code, search for the string rather than the field.
     */
    public static final AnalyticsEvent navToolbarToMarket = new AnalyticsEvent("Nav_toolbar2Market");
    public static final AnalyticsEvent navMkConfirmation = new AnalyticsEvent("Nav_MK_confirmation");
    public static final AnalyticsEvent navMiniMkConfirmation = new AnalyticsEvent("Nav_MiniMK_confirmation");
    public static final AnalyticsEvent navMkCongrats = new AnalyticsEvent("Nav_MK_congrats");
    public static final AnalyticsEvent navMiniMkCongrats = new AnalyticsEvent("Nav_MiniMK_congrats");
    public static final AnalyticsEvent navNotEnoughCoins = new AnalyticsEvent("Nav_notEnoughCoins");

    public static final AnalyticsEvent navGameStatus = new AnalyticsEvent("Nav_gameStatus");
    public static final AnalyticsEvent navInventoryDetail = new AnalyticsEvent("Nav_inventoryDetail");
    public static final AnalyticsEvent navMsFreeRewardOpen = new AnalyticsEvent("Nav_MS_freeRewardOpen");
    /**
     * This name starts with mp_ although it sits among Nav_ names. The other mp_ names are grouped
     * further down.
     */
    public static final AnalyticsEvent mpSketchDetail = new AnalyticsEvent("mp_sketch_detail");

    public static final AnalyticsEvent navDeepLink = new AnalyticsEvent("Nav_deep_link");

    public static final AnalyticsEvent navFgButton = new AnalyticsEvent("Nav_FG_button");
    public static final AnalyticsEvent navFgBack = new AnalyticsEvent("Nav_FG_back");
    public static final AnalyticsEvent fgWrongWord = new AnalyticsEvent("FG_wrongWord");
    public static final AnalyticsEvent navFgYouWon = new AnalyticsEvent("Nav_FG_youWon");
    public static final AnalyticsEvent fgUseHint = new AnalyticsEvent("FG_useHint");

    public static final AnalyticsEvent navFreeDrawing = new AnalyticsEvent("Nav_freeDrawing");
    public static final AnalyticsEvent navFdDone = new AnalyticsEvent("Nav_FD_done");
    public static final AnalyticsEvent navFdBack = new AnalyticsEvent("Nav_FD_back");
    public static final AnalyticsEvent navFdDrawSent = new AnalyticsEvent("Nav_FD_drawSent");

    /**
     * The offer names are all lowercase snake_case, while the two Free_ names after them start
     * with a capital letter.
     */
    public static final AnalyticsEvent offerShow = new AnalyticsEvent("offer_show");
    public static final AnalyticsEvent offerIcon = new AnalyticsEvent("offer_icon");
    public static final AnalyticsEvent offerBuy = new AnalyticsEvent("offer_buy");
    public static final AnalyticsEvent offerAvailable = new AnalyticsEvent("offer_available");
    public static final AnalyticsEvent freeVideoReward = new AnalyticsEvent("Free_videoReward");
    public static final AnalyticsEvent freeVideoRewardClaimFailed = new AnalyticsEvent("Free_videoReward_claimFailed");

    public static final AnalyticsEvent videoRewardGpTool = new AnalyticsEvent("VideoReward_GP_Tool");


    public static final AnalyticsEvent msGameTabs = new AnalyticsEvent("MS_gameTabs");
    public static final AnalyticsEvent msNoSlotsAvailable = new AnalyticsEvent("MS_noSlotsAvailable");

    public static final AnalyticsEvent tbUseHint = new AnalyticsEvent("TB_useHint");
    public static final AnalyticsEvent tbUseRePick = new AnalyticsEvent("TB_useRePick");
    public static final AnalyticsEvent tbChangeTool = new AnalyticsEvent("TB_changeTool");
    public static final AnalyticsEvent tbChangeColor = new AnalyticsEvent("TB_changeColor");
    public static final AnalyticsEvent tbChangeStroke = new AnalyticsEvent("TB_changeStroke");
    public static final AnalyticsEvent tbAskFriend = new AnalyticsEvent("TB_askFriend");
    public static final AnalyticsEvent tbPlayNow = new AnalyticsEvent("TB_playNow");
    public static final AnalyticsEvent tbWrongWord = new AnalyticsEvent("TB_wrongWord");
    public static final AnalyticsEvent tbBack = new AnalyticsEvent("TB_back");

    public static final AnalyticsEvent tbDrawingFinished = new AnalyticsEvent("TB_drawingFinished");

    public static final AnalyticsEvent inventoryToolUpgrade = new AnalyticsEvent("Inventory_toolUpgrade");
    public static final AnalyticsEvent inventoryToolReady = new AnalyticsEvent("Inventory_toolReady");

    /**
     * From here through the tool level names, the strings describe the user, the device and
     * balances, such as user_id, screen_density and coins_balance, rather than actions. They are
     * still built exactly like the action events and are counted the same way.
     */
    public static final AnalyticsEvent userId = new AnalyticsEvent("user_id");
    public static final AnalyticsEvent userMail = new AnalyticsEvent("user_mail");
    public static final AnalyticsEvent gender = new AnalyticsEvent("gender");
    public static final AnalyticsEvent isSocial = new AnalyticsEvent("is_social");
    public static final AnalyticsEvent facebookName = new AnalyticsEvent("facebook_name");
    public static final AnalyticsEvent isGoogle = new AnalyticsEvent("is_google");
    public static final AnalyticsEvent userAge = new AnalyticsEvent("user_age");
    public static final AnalyticsEvent ageRange = new AnalyticsEvent("age_range");
    public static final AnalyticsEvent isPro = new AnalyticsEvent("is_pro");
    public static final AnalyticsEvent screenSize = new AnalyticsEvent("screen_size");
    public static final AnalyticsEvent screenDensity = new AnalyticsEvent("screen_density");
    public static final AnalyticsEvent deviceCountry = new AnalyticsEvent("device_country");
    public static final AnalyticsEvent deviceLanguage = new AnalyticsEvent("device_language");
    public static final AnalyticsEvent level = new AnalyticsEvent("level");
    public static final AnalyticsEvent coinsBalance = new AnalyticsEvent("coins_balance");
    public static final AnalyticsEvent gemsBalance = new AnalyticsEvent("gems_balance");

    public static final AnalyticsEvent pencilLevel = new AnalyticsEvent("pencil_level");
    public static final AnalyticsEvent eraserLevel = new AnalyticsEvent("eraser_level");
    public static final AnalyticsEvent penLevel = new AnalyticsEvent("pen_level");
    public static final AnalyticsEvent zoomLevel = new AnalyticsEvent("zoom_level");
    public static final AnalyticsEvent brushLevel = new AnalyticsEvent("brush_level");

    public static final AnalyticsEvent hasInterstitials = new AnalyticsEvent("has_interstitials");

    public static final AnalyticsEvent highlighterLevel = new AnalyticsEvent("highlighter_level");
    public static final AnalyticsEvent crayonLevel = new AnalyticsEvent("crayon_level");
    public static final AnalyticsEvent msDeleteGame = new AnalyticsEvent("MS_deleteGame");

    public static final AnalyticsEvent navFeed = new AnalyticsEvent("Nav_feed");
    public static final AnalyticsEvent navActivities = new AnalyticsEvent("Nav_activities");
    public static final AnalyticsEvent navFeedExit = new AnalyticsEvent("Nav_feed_exit");
    public static final AnalyticsEvent navActivitiesExit = new AnalyticsEvent("Nav_activities_exit");
    public static final AnalyticsEvent feedChangeTab = new AnalyticsEvent("Feed_changeTab");
    public static final AnalyticsEvent feedShare = new AnalyticsEvent("Feed_Share");
    public static final AnalyticsEvent feedDownload = new AnalyticsEvent("Feed_Download");

    public static final AnalyticsEvent navNotEnoughGems = new AnalyticsEvent("Nav_notEnoughGems");

    public static final AnalyticsEvent navRate = new AnalyticsEvent("Nav_Rate");
    public static final AnalyticsEvent navPreGuess = new AnalyticsEvent("Nav_PreGuess");
    public static final AnalyticsEvent newGameChangeLanguage = new AnalyticsEvent("NewGame_changeLanguage");

    /**
     * LevelUp is a different string from player_level_up further down, so the two are tracked and
     * counted separately.
     */
    public static final AnalyticsEvent levelUp = new AnalyticsEvent("LevelUp");

    public static final AnalyticsEvent firebaseGroup = new AnalyticsEvent("firebase_group");

    public static final AnalyticsEvent abTestGroup = new AnalyticsEvent("ab_test_group");

    public static final AnalyticsEvent karmaPopUp = new AnalyticsEvent("Karma_PopUp");
    public static final AnalyticsEvent penalizationPopUp = new AnalyticsEvent("Penalization_PopUp");

    public static final AnalyticsEvent navSg = new AnalyticsEvent("Nav_SG");
    public static final AnalyticsEvent sgStart = new AnalyticsEvent("SG_Start");
    public static final AnalyticsEvent sgDrawing = new AnalyticsEvent("SG_Drawing");

    public static final AnalyticsEvent sgWon = new AnalyticsEvent("SG_won");
    public static final AnalyticsEvent sgLost = new AnalyticsEvent("SG_lost");
    public static final AnalyticsEvent sgTie = new AnalyticsEvent("SG_tie");
    public static final AnalyticsEvent navSgFind = new AnalyticsEvent("Nav_SG_Find");

    public static final AnalyticsEvent sgFastforward = new AnalyticsEvent("SG_fastforward");
    public static final AnalyticsEvent sgBomb = new AnalyticsEvent("SG_bomb");
    public static final AnalyticsEvent sgBombUnable = new AnalyticsEvent("SG_bombUnable");
    public static final AnalyticsEvent sgFastforwardUnable = new AnalyticsEvent("SG_fastforwardUnable");

    public static final AnalyticsEvent navLogOut = new AnalyticsEvent("Nav_LogOut");

    public static final AnalyticsEvent popUpForceUpdate = new AnalyticsEvent("PopUp_ForceUpdate");
    public static final AnalyticsEvent popUpSuggestUpdate = new AnalyticsEvent("PopUp_SuggestUpdate");
    public static final AnalyticsEvent popUpSuggestShow= new AnalyticsEvent("PopUp_SuggestShow");

    /**
     * These names use the spaced "Navigation - ..." form, the same form as the old names that
     * TrackingMappings translates. None of them is a key in its table, so
     * TrackingMappings.getEventName returns null for them.
     */
    public static final AnalyticsEvent navigationViewChatList = new AnalyticsEvent("Navigation - View Chat List");
    public static final AnalyticsEvent navigationViewChatWindow = new AnalyticsEvent("Navigation - View Chat Window");
    public static final AnalyticsEvent navigationViewNewChat = new AnalyticsEvent("Navigation - View New Chat");

    public static final AnalyticsEvent socialCopyMessage = new AnalyticsEvent("Social - Copy Message");
    public static final AnalyticsEvent socialDeleteMessage = new AnalyticsEvent("Social - Delete Message");
    public static final AnalyticsEvent socialSendMessage = new AnalyticsEvent("Social - Send Message");
    public static final AnalyticsEvent socialClickCamera = new AnalyticsEvent("Social - Click Camera");
    public static final AnalyticsEvent socialClickGallery = new AnalyticsEvent("Social - Click Gallery");

    public static final AnalyticsEvent navigationViewNewGroup = new AnalyticsEvent("Navigation - View New Group");
    public static final AnalyticsEvent socialCreateGroupChat = new AnalyticsEvent("Social - Create Group Chat");

    public static final AnalyticsEvent socialSingleChatOptions = new AnalyticsEvent("Social - Single Chat Options");

    /**
     * This name shares the "Conversion - " prefix with TrackingMappings' old names but has no
     * entry there. resolveEventName also returns null for it, because the social-login check only
     * accepts "Conversion - Click button".
     */
    public static final AnalyticsEvent conversionCreateConversation = new AnalyticsEvent("Conversion - Create - Conversation");

    public static final AnalyticsEvent notificationReceived = new AnalyticsEvent("Notification_Received");
    public static final AnalyticsEvent notificationOpen= new AnalyticsEvent("Notification_Open");

    public static final AnalyticsEvent hasNotifications = new AnalyticsEvent("has_notifications");

    public static final AnalyticsEvent tutoStep = new AnalyticsEvent("Tuto_step");

    public static final AnalyticsEvent navTbCategories = new AnalyticsEvent("Nav_TB_categories");
    public static final AnalyticsEvent tbScrollCategories = new AnalyticsEvent("TB_scrollCategories");
    public static final AnalyticsEvent tbCategorySelected = new AnalyticsEvent("TB_categorySelected");
    public static final AnalyticsEvent tbChangeCategory = new AnalyticsEvent("TB_changeCategory");

    public static final AnalyticsEvent tbBlockedCategorySelected = new AnalyticsEvent("TB_blockedCategorySelected");
    public static final AnalyticsEvent tbBuyCategory = new AnalyticsEvent("TB_buyCategory");
    public static final AnalyticsEvent tbChangeCategoryBlocked = new AnalyticsEvent("TB_changeCategoryBlocked");

    public static final AnalyticsEvent navBgIcon = new AnalyticsEvent("nav_bg_icon");
    public static final AnalyticsEvent navBgPlay = new AnalyticsEvent("nav_bg_play");

    public static final AnalyticsEvent navWheel = new AnalyticsEvent("Nav_Wheel");
    public static final AnalyticsEvent wheelTap = new AnalyticsEvent("Wheel_Tap");
    public static final AnalyticsEvent wheelClaim = new AnalyticsEvent("Wheel_Claim");
    public static final AnalyticsEvent wheelVideoReward = new AnalyticsEvent("Wheel_VideoReward");
    public static final AnalyticsEvent wheelClose = new AnalyticsEvent("Wheel_Close");

    /**
     * TrackingInitializer sends this event through Tracking.trackUnique after a crash is reported,
     * once the primary tracker exists.
     */
    public static final AnalyticsEvent crash = new AnalyticsEvent("Crash");
    public static final AnalyticsEvent videoChest = new AnalyticsEvent("video_chest");

    public static final AnalyticsEvent navProfile = new AnalyticsEvent("Nav_profile");
    public static final AnalyticsEvent profileViewTime = new AnalyticsEvent("profile_view_time");
    public static final AnalyticsEvent navPlayerLevelUp = new AnalyticsEvent("nav_player_level_up");
    public static final AnalyticsEvent playerLevelUp = new AnalyticsEvent("player_level_up");
    public static final AnalyticsEvent playerLevelUpClaim = new AnalyticsEvent("player_level_up_claim");

    public static final AnalyticsEvent following = new AnalyticsEvent("following");

    public static final AnalyticsEvent navPlayerStageUnlocked = new AnalyticsEvent("nav_player_stage_unlocked");

    public static final AnalyticsEvent feedFollow = new AnalyticsEvent("feed_follow");
    public static final AnalyticsEvent feedUnfollow = new AnalyticsEvent("feed_unfollow");

    public static final AnalyticsEvent navFeedFriends = new AnalyticsEvent("nav_feed_friends");
    public static final AnalyticsEvent feedFriendsLoaded = new AnalyticsEvent("feed_friends_loaded");

    public static final AnalyticsEvent monBannerImpression = new AnalyticsEvent("mon_banner_impression");
    public static final AnalyticsEvent monBannerClose = new AnalyticsEvent("mon_banner_close");

    public static final AnalyticsEvent sketchReaction = new AnalyticsEvent("sketch_reaction");
    public static final AnalyticsEvent sketchShare = new AnalyticsEvent("sketch_share");

    public static final AnalyticsEvent navFeedMasterpieces = new AnalyticsEvent("nav_feed_masterpieces");
    public static final AnalyticsEvent mpSketchShare = new AnalyticsEvent("mp_sketch_share");
    public static final AnalyticsEvent mpSketchLike = new AnalyticsEvent("mp_sketch_like");
    public static final AnalyticsEvent mpSketchFollow = new AnalyticsEvent("mp_sketch_follow");
    public static final AnalyticsEvent mpSketchUnfollow = new AnalyticsEvent("mp_sketch_unfollow");
    public static final AnalyticsEvent mpToggleLayout = new AnalyticsEvent("mp_toggle_layout");
    public static final AnalyticsEvent navSketchDetail = new AnalyticsEvent("nav_sketch_detail");
    /**
     * The field name spells out PlayWithFriend, but the string is the shorter tb_play_wfriend, and
     * it is lowercase unlike the TB_ names above.
     */
    public static final AnalyticsEvent tbPlayWithFriend = new AnalyticsEvent("tb_play_wfriend");

    public static final AnalyticsEvent navOpponentFinder = new AnalyticsEvent("Nav_OpponentFinder");

    /**
     * This string differs from navActivities ("Nav_activities") only in letter case. If both are
     * in the event list, the case-insensitive lookup in TrackingInitializer.filterTrackers keeps
     * only one Event per spelling, so either spelling in the enabled list resolves to that same
     * Event.
     */
    public static final AnalyticsEvent navActivitiesTab = new AnalyticsEvent("Nav_Activities");

    public static final AnalyticsEvent activityOpen = new AnalyticsEvent("Activity_Open");

    public static final AnalyticsEvent navFollowers = new AnalyticsEvent("nav_followers");

    public static final AnalyticsEvent navFollowees = new AnalyticsEvent("nav_followees");

    public static final AnalyticsEvent activityClicked = new AnalyticsEvent("Activity_Clicked");
    public static final AnalyticsEvent activityUnfollow = new AnalyticsEvent("Activity_Unfollow");
    public static final AnalyticsEvent activityFollow = new AnalyticsEvent("Activity_Follow");

    public static final AnalyticsEvent navDashboardStages = new AnalyticsEvent("Nav_dashboard_stages");

    /**
     * The constructor is public, so any code can create further events. Two separate instances
     * built with the same name are still counted together by EventCounter, because it keys on
     * getName().
     */
    public AnalyticsEvent(String name) {
        super(name);
    }


}
