/*
 * Builds a named game event and offers string constants for event names and option values, grouped
 * as options, areas and screens. The caller passes the event name to the constructor and can then
 * attach a value under the "option" key through setOption. Of the private key constants, setOption
 * reads OPTION_KEY.
 */
package com.drabenex.gamescommon.tracking;

/**
 * Se usa para trackear eventos de juegos en comun Opciones/Options (REJECT,RESIGN,...) Areas (DASHBOARD,...)
 *
 */
public class GameEvent extends BaseEvent {


    /**
     * Options
     */
    public static String RESIGN = "resign";
    public static String REJECT = "reject";
    public static String SHARE = "share";
    public static String POKE = "poke";
    public static String DELETE = "delete";
    public static String REMATCH = "rematch";

    public static String FACEBOOK_LINK = "facebook_link";
    public static String FACEBOOK_INVITE = "facebook_invite";

    public static String USER = "user";
    public static String SUGGEST_QUESTION = "suggest_question";
    public static String QUESTIONS_FACTORY = "questions_factory";
    public static String ACHIEVEMENTS = "achievements";
    public static String INBOX = "inbox";
    public static String MY_TEAM = "my_team";
    public static String RANKINGS = "rankings";


    /**
     * Parameter keys; setOption writes under OPTION_KEY, whose value is "option". These are static
     * but not final, so reassigning one changes the key for every later call.
     */
    private static String OPTION_KEY = "option";
    private static String FROM_KEY = "from";
    private static String ACTIVE_GAMES_KEY = "active_games";
    private static String LIST_KEY = "list";
    private static String ACTION_KEY = "action";
    private static String AMOUNT_KEY = "amount";
    private static String TYPE_KEY = "type";

    /**
     * Areas
     */
    public static String MENU_OPTIONS_CLICK = "menu_options_click";
    public static String NEW_GAME_CLICK = "new_game_click";
    public static String GAME_OPTIONS_CLICK = "game_options_click";
    public static String DELETE_GAMES = "delete_games";
    public static String DASHBOARD_REFRESH = "dashboard_refresh";
    public static String SUGGESTED_BOX = "suggested_box";

    /**
     * Screens
     */
    public static String PROFILE = "profile";
    public static String FIND_OPPONENTS = "find_opponents";
    public static String SETTINGS = "settings";
    public static String SHOP = "shop";
    public static String COUPON = "coupon";
    public static String HELP = "help";
    public static String FACEBOOK = "facebook";
    public static String TWITTER = "twitter";
    public static String BUY_PREMIUM = "buy_premium";
    public static String OTHER_GAME_MZ = "other_game_mz";
    public static String OTHER_GAME_A2 = "other_game_a2";
    public static String OTHER_GAME_BC = "other_game_bc";
    public static String OTHER_GAME_P2 = "other_game_p2";
    public static String OTHER_GAME_FCB = "other_game_fcb";
    public static String DASHBOARD = "dashboard";

    /**
     * Turn-state values, plain strings like the groups above; nothing in this class ties them to a
     * particular key.
     */
    public static String YOUR_TURN = "your_turn";
    public static String THEIR_TURN = "their_turn";
    public static String AWAITING_APPROVAL = "awaiting_approval";
    public static String ENDED = "ended";
    public static String CHAT = "chat";



    /**
     * Sets the name right after the base constructor; any string is accepted, including one not
     * among the constants above, since nothing here checks it.
     */
    public GameEvent(String eventName) {
        super();
        setName(eventName);
    }

    /**
     * Adds aValue under the "option" key, e.g. setOption(GameEvent.RESIGN) records option=resign.
     */
    public void setOption(String aValue) {
        addParameter(OPTION_KEY, aValue);
    }

    
}
