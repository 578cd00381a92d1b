/*
 * Defines, inside the static nested class string, a long table of public static final int fields
 * that other code reads by qualified name, for example ConversationPresenter.string.ok. No method,
 * mutable state or required call order is involved. All fields but one carry their number in the
 * declaration itself, while lang_iso is declared blank and assigned by the static block at the
 * end, which is the only code that runs here. Names are listed in character-code order and the
 * values rise strictly along that order, so no two fields share a number.
 */
package com.drabenex.pictionary.resources;

/**
 * The outer class declares no fields or methods of its own and acts only as the enclosing scope
 * for string, so its name is part of every qualified reference to a constant. Being final, it
 * cannot be subclassed. It still gets Java's implicit public no-argument constructor, although an
 * instance would hold nothing. Because string is a static member, reading its fields never needs
 * an outer instance, and initializing the outer class does not initialize string, since each class
 * is initialized separately.
 */
public final class ConversationPresenter {
    /**
     * The lowercase name string is a different identifier from java.lang.String because Java is
     * case sensitive, so code that imports this nested class can use both names side by side.
     * Every field is public static final int, so the class keeps no per-instance data. Its static
     * initializer runs once, on first active use. Reading a field that is a compile-time constant
     * is resolved by the compiler to a literal and does not count as active use, so only a read of
     * lang_iso from outside triggers that initializer.
     */
    public static final class string {
        /**
         * First entry and smallest value in the table, 2131886084. The two names beginning with
         * uppercase P come before every lowercase name because 'P' is character code 80 and 'a' is
         * 97, and the whole list follows that ordering. The next value, 2131886085, is followed by
         * a jump to 2131886088, so 2131886086 and 2131886087 are not used by any field here.
         */
        public static final int PrimaryFontBold = 2131886084;
        public static final int PrimaryFontRegular = 2131886085;
        /**
         * The abc_ entries form an unbroken run: 29 names with values 2131886088 through
         * 2131886116, each exactly one more than the one above. Because the run has no holes, a
         * new name that sorts inside it cannot get a value between its neighbours without
         * renumbering the entries below it. Placing it out of order instead would break the rising
         * sequence the rest of the table keeps.
         */
        public static final int abc_action_bar_home_description = 2131886088;
        public static final int abc_action_bar_up_description = 2131886089;
        public static final int abc_action_menu_overflow_description = 2131886090;
        public static final int abc_action_mode_done = 2131886091;
        public static final int abc_activity_chooser_view_see_all = 2131886092;
        public static final int abc_activitychooserview_choose_application = 2131886093;
        public static final int abc_capital_off = 2131886094;
        public static final int abc_capital_on = 2131886095;
        public static final int abc_font_family_body_1_material = 2131886096;
        public static final int abc_font_family_body_2_material = 2131886097;
        public static final int abc_font_family_button_material = 2131886098;
        public static final int abc_font_family_caption_material = 2131886099;
        public static final int abc_font_family_display_1_material = 2131886100;
        public static final int abc_font_family_display_2_material = 2131886101;
        public static final int abc_font_family_display_3_material = 2131886102;
        public static final int abc_font_family_display_4_material = 2131886103;
        public static final int abc_font_family_headline_material = 2131886104;
        public static final int abc_font_family_menu_material = 2131886105;
        public static final int abc_font_family_subhead_material = 2131886106;
        public static final int abc_font_family_title_material = 2131886107;
        public static final int abc_search_hint = 2131886108;
        public static final int abc_searchview_description_clear = 2131886109;
        public static final int abc_searchview_description_query = 2131886110;
        public static final int abc_searchview_description_search = 2131886111;
        public static final int abc_searchview_description_submit = 2131886112;
        public static final int abc_searchview_description_voice = 2131886113;
        public static final int abc_shareactionprovider_share_with = 2131886114;
        public static final int abc_shareactionprovider_share_with_application = 2131886115;
        public static final int abc_toolbar_collapse_description = 2131886116;
        public static final int about_info = 2131886117;
        /**
         * Here the values begin to skip numbers. about_info is 2131886117, one past the end of the
         * abc_ run, but accept is 2131886119, so 2131886118 belongs to no field. Holes like this
         * are the only room for inserting a name between existing neighbours while keeping values
         * ordered. Between two consecutive values, such as accept and accept_all at 2131886119 and
         * 2131886120, no new value fits.
         */
        public static final int accept = 2131886119;
        public static final int accept_all = 2131886120;
        public static final int accept_games_only_from_friends = 2131886122;
        public static final int account = 2131886124;
        public static final int account_name = 2131886126;
        public static final int account_with_no_password = 2131886127;
        public static final int achievement_accomplished = 2131886129;
        public static final int achievement_locked = 2131886130;
        public static final int add_photo = 2131886137;
        public static final int add_to_friends = 2131886138;
        public static final int advertisement_abbrev = 2131886144;
        public static final int age = 2131886146;
        public static final int agree_privacy = 2131886147;
        public static final int agree_privacy_confirm = 2131886148;
        public static final int all_plural = 2131886150;
        public static final int allow_og_posts = 2131886154;
        public static final int already_have_account = 2131886157;
        public static final int apalabrados_app_name = 2131886161;
        /**
         * Like every field with an initializer, app_name is a constant variable, so any class that
         * reads it compiles the literal 2131886162 into its own code instead of reading this
         * field. If the number here is edited, classes compiled earlier keep the old number until
         * they are recompiled too. lang_iso is the one field in this table that does not behave
         * this way.
         */
        public static final int app_name = 2131886162;
        public static final int appbar_scrolling_view_behavior = 2131886164;
        public static final int are_you_sure_block = 2131886174;
        public static final int are_you_sure_delete_chat = 2131886176;
        public static final int are_you_sure_facebook_link_guest_account = 2131886177;
        public static final int are_you_sure_save = 2131886178;
        public static final int are_you_sure_to_link = 2131886179;
        public static final int are_you_sure_unblock = 2131886180;
        public static final int are_you_sure_unfriend = 2131886182;
        public static final int ask_confirmation = 2131886186;
        public static final int attention = 2131886191;
        public static final int authenticating = 2131886193;
        public static final int bingocrack_app_name = 2131886203;
        public static final int birthdate = 2131886204;
        public static final int blocked = 2131886206;
        public static final int blocked_plural = 2131886207;
        public static final int both = 2131886213;
        public static final int bottom_sheet_behavior = 2131886214;
        public static final int button_random_opponent = 2131886218;
        public static final int buy_premium = 2131886225;
        public static final int buy_version = 2131886226;
        public static final int by_clicking_confirm = 2131886227;
        public static final int cancel = 2131886248;
        /**
         * The catalyst_ entries are another unbroken run: 24 names from 2131886263 to 2131886286.
         * They follow cancel at 2131886248, a jump of 15 that leaves 2131886249 through 2131886262
         * unused. After the run, challenge resumes at 2131886291.
         */
        public static final int catalyst_copy_button = 2131886263;
        public static final int catalyst_debugjs = 2131886264;
        public static final int catalyst_debugjs_nuclide = 2131886265;
        public static final int catalyst_debugjs_nuclide_failure = 2131886266;
        public static final int catalyst_debugjs_off = 2131886267;
        public static final int catalyst_dismiss_button = 2131886268;
        public static final int catalyst_element_inspector = 2131886269;
        public static final int catalyst_heap_capture = 2131886270;
        public static final int catalyst_hot_module_replacement = 2131886271;
        public static final int catalyst_hot_module_replacement_off = 2131886272;
        public static final int catalyst_jsload_error = 2131886273;
        public static final int catalyst_live_reload = 2131886274;
        public static final int catalyst_live_reload_off = 2131886275;
        public static final int catalyst_loading_from_url = 2131886276;
        public static final int catalyst_perf_monitor = 2131886277;
        public static final int catalyst_perf_monitor_off = 2131886278;
        public static final int catalyst_poke_sampling_profiler = 2131886279;
        public static final int catalyst_reload_button = 2131886280;
        public static final int catalyst_reloadjs = 2131886281;
        public static final int catalyst_remotedbg_error = 2131886282;
        public static final int catalyst_remotedbg_message = 2131886283;
        public static final int catalyst_report_button = 2131886284;
        public static final int catalyst_settings = 2131886285;
        public static final int catalyst_settings_title = 2131886286;
        public static final int challenge = 2131886291;
        public static final int change = 2131886298;
        public static final int change_password = 2131886299;
        public static final int change_picture = 2131886300;
        public static final int channels_app_name = 2131886301;
        public static final int character_counter_pattern = 2131886313;
        /**
         * The chat entries span 2131886318 to 2131886347 but have holes. 2131886327 falls between
         * chat_gameover and chat_load. The three values 2131886332 to 2131886334 fall between
         * chat_lose_02 and chat_play_once. 2131886341 falls between chat_user_resign and
         * chat_win_01. The numbered pairs chat_lose_01 and chat_lose_02, and chat_win_01 and
         * chat_win_02, each sit on consecutive values: 2131886330 and 2131886331, and 2131886342
         * and 2131886343.
         */
        public static final int chat = 2131886318;
        public static final int chat_abuse = 2131886319;
        public static final int chat_alerts = 2131886320;
        public static final int chat_challenge = 2131886321;
        public static final int chat_day = 2131886322;
        public static final int chat_disabled = 2131886323;
        public static final int chat_expire = 2131886324;
        public static final int chat_game_deleted = 2131886325;
        public static final int chat_gameover = 2131886326;
        public static final int chat_load = 2131886328;
        public static final int chat_log = 2131886329;
        public static final int chat_lose_01 = 2131886330;
        public static final int chat_lose_02 = 2131886331;
        public static final int chat_play_once = 2131886335;
        public static final int chat_plural = 2131886336;
        public static final int chat_start_game = 2131886337;
        public static final int chat_today = 2131886338;
        public static final int chat_user_reject = 2131886339;
        public static final int chat_user_resign = 2131886340;
        public static final int chat_win_01 = 2131886342;
        public static final int chat_win_02 = 2131886343;
        public static final int chat_with = 2131886344;
        public static final int chat_yesterday = 2131886345;
        public static final int chat_you_reject = 2131886346;
        public static final int chat_you_resign = 2131886347;
        public static final int choose_username = 2131886354;
        public static final int choose_your_password = 2131886356;
        public static final int close = 2131886364;
        public static final int coin_plural = 2131886368;
        public static final int coin_reward = 2131886370;
        /**
         * com_drabenex_gsi sorts ahead of the com_facebook_ names because 'd' is lower than 'f'.
         * Its value, 2131886392, is followed without a gap by the 23 com_facebook_ entries,
         * 2131886393 through 2131886415.
         */
        public static final int com_drabenex_gsi = 2131886392;
        public static final int com_facebook_device_auth_instructions = 2131886393;
        public static final int com_facebook_image_download_unknown_error = 2131886394;
        public static final int com_facebook_internet_permission_error_message = 2131886395;
        public static final int com_facebook_internet_permission_error_title = 2131886396;
        public static final int com_facebook_like_button_liked = 2131886397;
        public static final int com_facebook_like_button_not_liked = 2131886398;
        public static final int com_facebook_loading = 2131886399;
        public static final int com_facebook_loginview_cancel_action = 2131886400;
        public static final int com_facebook_loginview_log_in_button = 2131886401;
        public static final int com_facebook_loginview_log_in_button_continue = 2131886402;
        public static final int com_facebook_loginview_log_in_button_long = 2131886403;
        public static final int com_facebook_loginview_log_out_action = 2131886404;
        public static final int com_facebook_loginview_log_out_button = 2131886405;
        public static final int com_facebook_loginview_logged_in_as = 2131886406;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131886407;
        public static final int com_facebook_send_button_text = 2131886408;
        public static final int com_facebook_share_button_text = 2131886409;
        public static final int com_facebook_smart_device_instructions = 2131886410;
        public static final int com_facebook_smart_device_instructions_or = 2131886411;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131886412;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131886413;
        public static final int com_facebook_smart_login_confirmation_title = 2131886414;
        public static final int com_facebook_tooltip_default = 2131886415;
        /**
         * comment follows com_facebook_tooltip_default because the two names first differ at their
         * fourth character, where '_' (code 95) is lower than 'm' (code 109). The one-value hole
         * at 2131886416 lies between them.
         */
        public static final int comment = 2131886417;
        /**
         * The common_google_play_services_ entries run unbroken from 2131886419 to 2131886433 over
         * 15 names. The sequence then continues without a hole through common_open_on_phone, both
         * common_signin_button_text entries, confirm and confirm_agree_privacy, ending at
         * 2131886438.
         */
        public static final int common_google_play_services_enable_button = 2131886419;
        public static final int common_google_play_services_enable_text = 2131886420;
        public static final int common_google_play_services_enable_title = 2131886421;
        public static final int common_google_play_services_install_button = 2131886422;
        public static final int common_google_play_services_install_text = 2131886423;
        public static final int common_google_play_services_install_title = 2131886424;
        public static final int common_google_play_services_notification_channel_name = 2131886425;
        public static final int common_google_play_services_notification_ticker = 2131886426;
        public static final int common_google_play_services_unknown_issue = 2131886427;
        public static final int common_google_play_services_unsupported_text = 2131886428;
        public static final int common_google_play_services_update_button = 2131886429;
        public static final int common_google_play_services_update_text = 2131886430;
        public static final int common_google_play_services_update_title = 2131886431;
        public static final int common_google_play_services_updating_text = 2131886432;
        public static final int common_google_play_services_wear_update_text = 2131886433;
        public static final int common_open_on_phone = 2131886434;
        public static final int common_signin_button_text = 2131886435;
        public static final int common_signin_button_text_long = 2131886436;
        public static final int confirm = 2131886437;
        public static final int confirm_agree_privacy = 2131886438;
        public static final int congratulations = 2131886446;
        public static final int connecting = 2131886448;
        public static final int connection_problem = 2131886450;
        public static final int country = 2131886457;
        /**
         * coupon is 2131886711 while country just above it is 2131886457, a jump of 254 values
         * that no field in this table uses. The coupon entries after it are contiguous up to
         * courtesy_of at 2131886718 and create at 2131886719.
         */
        public static final int coupon = 2131886711;
        public static final int coupon_expired = 2131886712;
        public static final int coupon_expired_txt = 2131886713;
        public static final int coupon_no_prize = 2131886714;
        public static final int coupon_plural = 2131886715;
        public static final int coupon_used = 2131886716;
        public static final int coupon_used_txt = 2131886717;
        public static final int courtesy_of = 2131886718;
        public static final int create = 2131886719;
        public static final int create_account_sign_in = 2131886721;
        public static final int create_new_account = 2131886722;
        public static final int customer_support = 2131886726;
        public static final int date_example = 2131886729;
        public static final int date_time_incorrect = 2131886732;
        /**
         * The debug_ entries run from 2131886734 to 2131886753 with two single holes: 2131886740
         * between debug_dev and debug_godmode, and 2131886744 between debug_impersonate_user and
         * debug_prod.
         */
        public static final int debug = 2131886734;
        public static final int debug_api_url = 2131886735;
        public static final int debug_chat_url = 2131886736;
        public static final int debug_clear = 2131886737;
        public static final int debug_clear_imagecache = 2131886738;
        public static final int debug_dev = 2131886739;
        public static final int debug_godmode = 2131886741;
        public static final int debug_imagecache = 2131886742;
        public static final int debug_impersonate_user = 2131886743;
        public static final int debug_prod = 2131886745;
        public static final int debug_proxy = 2131886746;
        public static final int debug_show_image_from = 2131886747;
        public static final int debug_show_picasso_logs = 2131886748;
        public static final int debug_stg = 2131886749;
        public static final int debug_superpassword = 2131886750;
        public static final int debug_test = 2131886751;
        public static final int debug_usertoimpersonate = 2131886752;
        public static final int debug_xmpp_url = 2131886753;
        /**
         * delete_ comes before delete_conversation because a name that is a prefix of another
         * sorts first. Their values, 2131886757 and 2131886759, keep that order with one unused
         * value between them.
         */
        public static final int delete_ = 2131886757;
        public static final int delete_conversation = 2131886759;
        public static final int delete_picture = 2131886765;
        public static final int dialog_account_to_link = 2131886771;
        public static final int dialog_create_account = 2131886772;
        public static final int dialog_fb_unlink = 2131886773;
        public static final int dialog_logout = 2131886777;
        public static final int dialog_new_account = 2131886778;
        public static final int done = 2131886785;
        public static final int email = 2131886823;
        public static final int email_already_exists_no_password = 2131886826;
        public static final int email_not_registered = 2131886829;
        public static final int email_typo_desc = 2131886831;
        public static final int email_typo_title = 2131886832;
        public static final int empty_other_friendlist = 2131886839;
        public static final int empty_user_blacklist = 2131886840;
        public static final int empty_user_friendlist = 2131886841;
        public static final int enjoy = 2131886844;
        public static final int enter_code = 2131886845;
        public static final int enter_coupon_again = 2131886846;
        public static final int enter_original = 2131886847;
        public static final int enter_password = 2131886848;
        public static final int enterpass_fb = 2131886849;
        /**
         * The error entries run from 2131886850 to 2131886900 with several holes. Examples are
         * 2131886851 right after error, 2131886859 to 2131886861 between error_connection and
         * error_email_required, 2131886880 to 2131886885 between error_loading_page and
         * error_password_length, and 2131886894 to 2131886898 between error_select_country and
         * error_tw_authentication_failed.
         */
        public static final int error = 2131886850;
        public static final int error_account_purchase = 2131886852;
        public static final int error_authentication_failed = 2131886853;
        public static final int error_chat_default = 2131886855;
        public static final int error_chat_message = 2131886856;
        public static final int error_connection = 2131886858;
        public static final int error_email_required = 2131886862;
        public static final int error_fb_authentication_failed = 2131886863;
        public static final int error_invalid_email = 2131886868;
        public static final int error_invalid_password = 2131886871;
        public static final int error_invalid_user_message = 2131886873;
        public static final int error_invalid_username_format = 2131886874;
        public static final int error_invalid_username_length = 2131886875;
        public static final int error_link_limit = 2131886878;
        public static final int error_loading_page = 2131886879;
        public static final int error_password_length = 2131886886;
        public static final int error_password_required = 2131886887;
        public static final int error_passwords_not_match = 2131886888;
        public static final int error_purchase = 2131886890;
        public static final int error_relogin = 2131886891;
        public static final int error_select_country = 2131886893;
        public static final int error_tw_authentication_failed = 2131886899;
        public static final int error_username_required = 2131886900;
        public static final int extra_information = 2131886915;
        /**
         * The facebook entries without the com_ prefix span 2131886916 to 2131886950. Inside that
         * span, 2131886917 to 2131886922 lie between facebook and facebook_already_link_mail, and
         * 2131886943 to 2131886946 lie between facebook_not_logged_in and
         * facebook_session_expired. So values here are not spaced evenly along the names.
         */
        public static final int facebook = 2131886916;
        public static final int facebook_already_link_mail = 2131886923;
        public static final int facebook_app_profile_id = 2131886926;
        public static final int facebook_challenge = 2131886927;
        public static final int facebook_credentials_invalid = 2131886928;
        public static final int facebook_invite = 2131886929;
        public static final int facebook_invite_failure = 2131886930;
        public static final int facebook_invite_success = 2131886932;
        public static final int facebook_like = 2131886934;
        public static final int facebook_link = 2131886935;
        public static final int facebook_link_failed = 2131886936;
        public static final int facebook_link_success = 2131886938;
        public static final int facebook_mobile_web = 2131886939;
        public static final int facebook_never_post = 2131886940;
        public static final int facebook_not_linked = 2131886941;
        public static final int facebook_not_logged_in = 2131886942;
        public static final int facebook_session_expired = 2131886947;
        public static final int facebook_unlink_success = 2131886950;
        public static final int fcbarcelona_app_name = 2131886962;
        public static final int fcm_fallback_notification_channel_label = 2131886963;
        public static final int fcm_sender_id = 2131886964;
        public static final int female = 2131886965;
        public static final int file_extension_invalid = 2131886966;
        public static final int file_size_exceeded = 2131886969;
        public static final int filters = 2131886970;
        public static final int find_opponents = 2131886972;
        public static final int find_users = 2131886973;
        public static final int finished = 2131886974;
        public static final int finished_games = 2131886977;
        public static final int follow = 2131886980;
        public static final int followers = 2131886982;
        public static final int following = 2131886983;
        public static final int force_update_messgae = 2131886987;
        public static final int forgot_password = 2131886989;
        public static final int friend_plural = 2131887001;
        public static final int friends_users_txt = 2131887004;
        public static final int friends_who_play = 2131887005;
        public static final int full_terms = 2131887007;
        public static final int game_cheat = 2131887011;
        public static final int gender = 2131887031;
        public static final int general = 2131887032;
        public static final int get_more_coupons = 2131887034;
        public static final int guest_confirmation_txt = 2131887058;
        public static final int have_coupon = 2131887060;
        public static final int help = 2131887061;
        public static final int image_too_small = 2131887075;
        public static final int important = 2131887076;
        public static final int inappropriate_photo = 2131887079;
        public static final int inbox = 2131887080;
        public static final int information_tip = 2131887084;
        public static final int invalid_coupon = 2131887085;
        public static final int invite = 2131887088;
        public static final int invite_all = 2131887089;
        public static final int invite_to_play_app = 2131887090;
        public static final int invite_your_friends_ = 2131887091;
        public static final int invited = 2131887092;
        public static final int issue_description = 2131887100;
        /**
         * The jira_ entries form an unbroken run of 22 names, 2131887106 through 2131887127, each
         * one more than the line above. issue_description sits at 2131887100 before the run,
         * leaving 2131887101 to 2131887105 unused.
         */
        public static final int jira_affects_version = 2131887106;
        public static final int jira_change = 2131887107;
        public static final int jira_click_to_see_crash = 2131887108;
        public static final int jira_component_id = 2131887109;
        public static final int jira_crash = 2131887110;
        public static final int jira_create_issue = 2131887111;
        public static final int jira_description = 2131887112;
        public static final int jira_error_loading_versions = 2131887113;
        public static final int jira_error_login = 2131887114;
        public static final int jira_fix_version = 2131887115;
        public static final int jira_issue_created = 2131887116;
        public static final int jira_issue_creation_failed = 2131887117;
        public static final int jira_logged_in_as = 2131887118;
        public static final int jira_login = 2131887119;
        public static final int jira_password = 2131887120;
        public static final int jira_priority = 2131887121;
        public static final int jira_project = 2131887122;
        public static final int jira_send = 2131887123;
        public static final int jira_session_expired = 2131887124;
        public static final int jira_summary = 2131887125;
        public static final int jira_summary_must_be_filled = 2131887126;
        public static final int jira_user = 2131887127;
        /**
         * Unlike every other field, lang_iso has no initializer. Java requires a blank static
         * final to be assigned exactly once in a static initializer, and the block at the end of
         * the class does this. The result is not a constant expression, so javac emits a field
         * read instead of a literal, and lang_iso cannot be used as a switch case label. Its
         * value, 2131887135, still fits between jira_user (2131887127) and language (2131887136),
         * the place where the name sorts.
         */
        public static final int lang_iso;
        /**
         * The language entries start at 2131887136 and end with language_zh_hans at 2131887187.
         * They have two single holes: 2131887150 between language_es and language_et, and
         * 2131887173 between language_pl and language_po. language_en_uk follows language_en
         * directly because a shorter prefix sorts first, and it takes the next value, 2131887147.
         */
        public static final int language = 2131887136;
        public static final int language_af = 2131887137;
        public static final int language_ar = 2131887138;
        public static final int language_bg = 2131887139;
        public static final int language_ca = 2131887140;
        public static final int language_cs = 2131887141;
        public static final int language_cy = 2131887142;
        public static final int language_da = 2131887143;
        public static final int language_de = 2131887144;
        public static final int language_el = 2131887145;
        public static final int language_en = 2131887146;
        public static final int language_en_uk = 2131887147;
        public static final int language_eo = 2131887148;
        public static final int language_es = 2131887149;
        public static final int language_et = 2131887151;
        public static final int language_eu = 2131887152;
        public static final int language_fi = 2131887153;
        public static final int language_fr = 2131887154;
        public static final int language_ga = 2131887155;
        public static final int language_gl = 2131887156;
        public static final int language_he = 2131887157;
        public static final int language_hi = 2131887158;
        public static final int language_hr = 2131887159;
        public static final int language_hu = 2131887160;
        public static final int language_id = 2131887161;
        public static final int language_is = 2131887162;
        public static final int language_it = 2131887163;
        public static final int language_ja = 2131887164;
        public static final int language_ko = 2131887165;
        public static final int language_la = 2131887166;
        public static final int language_lt = 2131887167;
        public static final int language_lv = 2131887168;
        public static final int language_ms_latn = 2131887169;
        public static final int language_nl = 2131887170;
        public static final int language_nw = 2131887171;
        public static final int language_pl = 2131887172;
        public static final int language_po = 2131887174;
        public static final int language_pt = 2131887175;
        public static final int language_pt_br = 2131887176;
        public static final int language_ro = 2131887177;
        public static final int language_ru = 2131887178;
        public static final int language_sk = 2131887179;
        public static final int language_sl = 2131887180;
        public static final int language_sr = 2131887181;
        public static final int language_sv = 2131887182;
        public static final int language_th = 2131887183;
        public static final int language_tr = 2131887184;
        public static final int language_uk = 2131887185;
        public static final int language_vi = 2131887186;
        public static final int language_zh_hans = 2131887187;
        public static final int last_seen = 2131887191;
        public static final int last_updated = 2131887196;
        public static final int later = 2131887198;
        public static final int learn_how_to_play = 2131887199;
        /**
         * link is 2131887327 while learn_how_to_play just above it is 2131887199, a jump of 128.
         * link_account and link_account_success then follow on 2131887328 and 2131887329.
         */
        public static final int link = 2131887327;
        public static final int link_account = 2131887328;
        public static final int link_account_success = 2131887329;
        public static final int loading = 2131887334;
        public static final int logging_out = 2131887339;
        public static final int login = 2131887340;
        public static final int login_email_title = 2131887342;
        public static final int login_forgot_pass = 2131887346;
        public static final int login_start_playing = 2131887347;
        public static final int login_with = 2131887349;
        public static final int login_with_email = 2131887350;
        public static final int login_with_facebook = 2131887351;
        public static final int login_with_guest = 2131887352;
        public static final int logout = 2131887354;
        public static final int male = 2131887360;
        public static final int melody_app_name = 2131887378;
        public static final int messenger_send_button_text = 2131887387;
        public static final int moment = 2131887395;
        public static final int more = 2131887397;
        public static final int more_free_games = 2131887398;
        public static final int more_friends = 2131887399;
        public static final int must_complete_information = 2131887404;
        public static final int must_set_pass_desc = 2131887405;
        public static final int must_set_pass_title = 2131887406;
        public static final int native_ad_promoted = 2131887413;
        public static final int native_ad_sponsored = 2131887414;
        /**
         * new_ and the names built on it sort before news_mail because, at the fourth character,
         * '_' (code 95) is lower than 's' (code 115). The values keep the same order: new_
         * 2131887417, new_game 2131887421, new_messages_conversations 2131887426, new_questions
         * 2131887430, news_mail 2131887434.
         */
        public static final int new_ = 2131887417;
        public static final int new_game = 2131887421;
        public static final int new_messages_conversations = 2131887426;
        public static final int new_questions = 2131887430;
        public static final int news_mail = 2131887434;
        public static final int no = 2131887437;
        public static final int no_account = 2131887442;
        public static final int no_create_a_new_account_instead_02 = 2131887445;
        public static final int no_internet_connection = 2131887454;
        public static final int no_matches_found = 2131887455;
        public static final int no_messages = 2131887456;
        public static final int no_more_prizes_coupon = 2131887460;
        public static final int no_search_results = 2131887465;
        public static final int no_thanks = 2131887468;
        public static final int notification_forced_update = 2131887500;
        public static final int notification_forced_update_txt = 2131887501;
        public static final int notification_game_expired = 2131887503;
        public static final int notification_update = 2131887516;
        public static final int notification_update_txt = 2131887517;
        public static final int notifications = 2131887525;
        public static final int notifications_mail = 2131887526;
        public static final int notifications_note = 2131887527;
        public static final int notifications_sound = 2131887528;
        public static final int notifications_vibrate = 2131887529;
        /**
         * Because all values are distinct compile-time constants, they can appear together as case
         * labels. For example, a switch with case ConversationPresenter.string.ok and case
         * ConversationPresenter.string.cancel compiles, since 2131887533 and 2131886248 differ.
         * Two fields sharing a value would cause a duplicate-label compile error in such a switch.
         */
        public static final int ok = 2131887533;
        public static final int online_users = 2131887535;
        public static final int oops = 2131887537;
        public static final int opponents_age = 2131887546;
        public static final int opponents_distance = 2131887547;
        public static final int options = 2131887548;
        public static final int or = 2131887549;
        public static final int other = 2131887550;
        public static final int other_games = 2131887553;
        public static final int other_plural = 2131887562;
        public static final int other_text_needed = 2131887563;
        public static final int password = 2131887568;
        public static final int password_incorrect = 2131887569;
        public static final int password_reset_week_limit = 2131887570;
        public static final int password_reseted_recently = 2131887571;
        public static final int password_toggle_content_description = 2131887573;
        public static final int path_password_eye = 2131887574;
        public static final int path_password_eye_mask_strike_through = 2131887575;
        public static final int path_password_eye_mask_visible = 2131887576;
        public static final int path_password_strike_through = 2131887577;
        public static final int pending_approval = 2131887580;
        public static final int pick_a_color = 2131887612;
        public static final int play = 2131887628;
        public static final int play_now_ = 2131887631;
        /**
         * The player_ entries run from 2131887634 to 2131887663 with four single holes: 2131887648
         * after player_performance, 2131887651 after player_ranking, 2131887655 after
         * player_remove_friend, and 2131887658 after player_score.
         */
        public static final int player_achievements = 2131887634;
        public static final int player_add_friend = 2131887635;
        public static final int player_and_more = 2131887636;
        public static final int player_best_game = 2131887637;
        public static final int player_block = 2131887638;
        public static final int player_edit_button = 2131887639;
        public static final int player_favourite = 2131887640;
        public static final int player_highest_word_count = 2131887641;
        public static final int player_historical = 2131887642;
        public static final int player_last_move = 2131887643;
        public static final int player_last_round = 2131887644;
        public static final int player_longest_word = 2131887645;
        public static final int player_lost_games = 2131887646;
        public static final int player_performance = 2131887647;
        public static final int player_points = 2131887649;
        public static final int player_ranking = 2131887650;
        public static final int player_rejecting_invite = 2131887652;
        public static final int player_remove = 2131887653;
        public static final int player_remove_friend = 2131887654;
        public static final int player_resigned_games = 2131887656;
        public static final int player_score = 2131887657;
        public static final int player_status_question = 2131887659;
        public static final int player_top_play = 2131887660;
        public static final int player_top_round = 2131887661;
        public static final int player_unblock = 2131887662;
        public static final int player_won_games = 2131887663;
        public static final int please_confirm_age = 2131887665;
        public static final int please_rate = 2131887666;
        public static final int poke = 2131887669;
        public static final int preferences = 2131887722;
        public static final int preguntados_app_name = 2131887723;
        public static final int privacy = 2131887729;
        public static final int privacy_policy = 2131887730;
        public static final int privacy_url = 2131887732;
        public static final int profile = 2131887752;
        public static final int pull_down_refresh = 2131887758;
        public static final int purchase = 2131887763;
        public static final int purchase_description = 2131887765;
        public static final int purchase_error = 2131887767;
        public static final int purchase_error_title = 2131887768;
        public static final int purchase_success = 2131887770;
        public static final int purchase_success_title = 2131887771;
        public static final int purchase_verification_error = 2131887773;
        public static final int purchase_verification_error_title = 2131887774;
        public static final int random_opponent_txt = 2131887777;
        public static final int realmadrid_app_name = 2131887783;
        public static final int reason = 2131887785;
        public static final int received_x_coupons = 2131887786;
        public static final int recent_opponent_plural = 2131887788;
        public static final int recent_searches = 2131887789;
        public static final int recover_password_success = 2131887793;
        public static final int redeem_coupon = 2131887794;
        public static final int reject = 2131887797;
        public static final int release_refresh = 2131887801;
        public static final int rematch = 2131887807;
        public static final int remind_me_later = 2131887809;
        public static final int remove_from_friends = 2131887814;
        public static final int repeat = 2131887816;
        public static final int repeat_password = 2131887817;
        public static final int report_abuse = 2131887820;
        public static final int report_error_comment_short = 2131887822;
        public static final int request_access_gallery = 2131887827;
        public static final int reset_password = 2131887830;
        public static final int reset_your_password = 2131887831;
        public static final int resign = 2131887832;
        public static final int retry = 2131887842;
        /**
         * s1 through s7 sit on consecutive values, so for k from 1 to 7 the value of sk equals s1
         * plus k minus 1. For example, s1 is 2131887863 and s1 plus 4 gives 2131887867, which is
         * s5. save follows at 2131887870 because digits (code 49 to 55) sort before the letter 'a'
         * (code 97).
         */
        public static final int s1 = 2131887863;
        public static final int s2 = 2131887864;
        public static final int s3 = 2131887865;
        public static final int s4 = 2131887866;
        public static final int s5 = 2131887867;
        public static final int s6 = 2131887868;
        public static final int s7 = 2131887869;
        public static final int save = 2131887870;
        public static final int scan_qr_code = 2131887873;
        public static final int search = 2131887897;
        public static final int search_menu_title = 2131887903;
        public static final int search_opponent = 2131887904;
        public static final int search_options = 2131887905;
        public static final int select_language = 2131887918;
        public static final int select_opponent = 2131887920;
        public static final int send = 2131887926;
        public static final int send_feedback = 2131887928;
        public static final int send_message = 2131887931;
        public static final int server_connection_failed = 2131887936;
        public static final int service_unavailable = 2131887937;
        public static final int set_country = 2131887938;
        public static final int set_country_hint = 2131887939;
        public static final int set_password = 2131887940;
        public static final int set_password_now = 2131887941;
        public static final int settings = 2131887944;
        public static final int share = 2131887945;
        public static final int shop = 2131887951;
        public static final int show_age = 2131887955;
        public static final int show_definition = 2131887957;
        public static final int show_gender = 2131887959;
        public static final int show_more = 2131887960;
        public static final int show_my_name = 2131887961;
        public static final int show_my_picture = 2131887962;
        public static final int sign_in = 2131887967;
        public static final int sign_up = 2131887970;
        public static final int sign_up_02 = 2131887971;
        public static final int sign_up_to_01 = 2131887972;
        public static final int sign_up_to_02 = 2131887973;
        public static final int sound = 2131887981;
        public static final int status_bar_notification_info_overflow = 2131887995;
        public static final int subtitle_help_1 = 2131888023;
        public static final int suggest_fbconnect_description = 2131888030;
        public static final int suggest_fbconnect_title = 2131888031;
        public static final int suggest_fbinvite_description = 2131888032;
        public static final int suggest_fbinvite_title = 2131888033;
        public static final int suggested = 2131888034;
        public static final int suggested_opponent_plural = 2131888037;
        public static final int support = 2131888041;
        public static final int support_email = 2131888044;
        public static final int terms_of_service = 2131888076;
        public static final int terms_of_use = 2131888077;
        public static final int terms_url = 2131888079;
        public static final int their_move = 2131888085;
        public static final int time_ago = 2131888089;
        public static final int tired_ads = 2131888108;
        public static final int total_challenge = 2131888152;
        public static final int trouble_signin = 2131888157;
        public static final int try_out = 2131888160;
        /**
         * The twitter entries form an unbroken run from twitter at 2131888188 to
         * twitter_invite_text at 2131888196. type_email follows at 2131888198, skipping
         * 2131888197.
         */
        public static final int twitter = 2131888188;
        public static final int twitter_account_name = 2131888189;
        public static final int twitter_follow = 2131888190;
        public static final int twitter_follow_failure = 2131888191;
        public static final int twitter_follow_success = 2131888192;
        public static final int twitter_invite = 2131888193;
        public static final int twitter_invite_failure = 2131888194;
        public static final int twitter_invite_success = 2131888195;
        public static final int twitter_invite_text = 2131888196;
        public static final int type_email = 2131888198;
        public static final int unfollow = 2131888202;
        public static final int unknown_error = 2131888204;
        public static final int unlink = 2131888205;
        public static final int update_profile_success = 2131888210;
        public static final int user_blocked = 2131888216;
        public static final int user_is_blocked = 2131888223;
        public static final int user_needs_help = 2131888225;
        public static final int user_no_messages = 2131888226;
        public static final int user_sent_ticket = 2131888233;
        public static final int username = 2131888236;
        public static final int username_already_registered = 2131888237;
        public static final int username_available = 2131888238;
        public static final int username_minimum = 2131888246;
        public static final int view_profile = 2131888257;
        public static final int web = 2131888266;
        public static final int welcome_back = 2131888271;
        public static final int wordcrack_app_name = 2131888288;
        public static final int write_message = 2131888290;
        public static final int x_coupons_deal = 2131888293;
        public static final int x_receive_prize = 2131888297;
        public static final int yes = 2131888301;
        public static final int yesterday = 2131888302;
        public static final int you_are_late = 2131888305;
        public static final int you_lost = 2131888313;
        /**
         * you_won and you_won_achievement are consecutive at 2131888322 and 2131888323.
         * your_friend_account, at 2131888329, comes after both because at the fourth character '_'
         * (code 95) sorts below 'r' (code 114).
         */
        public static final int you_won = 2131888322;
        public static final int you_won_achievement = 2131888323;
        public static final int your_friend_account = 2131888329;
        /**
         * Last entry and largest value, 2131888330. That is 2246 above the first value,
         * 2131886084, and 15595317 below Integer.MAX_VALUE (2147483647), so every value in the
         * table is a positive int with no overflow. A value added after this one only keeps the
         * rising order if it is larger than 2131888330.
         */
        public static final int your_move = 2131888330;

        static {
            // Runs once, when string is initialized on its first active use, and is the only
            // assignment to lang_iso. A second assignment anywhere would not compile because the
            // field is final. Code that reads lang_iso from outside always sees 2131887135,
            // because the read itself forces this block to finish first.
            lang_iso = 2131887135;
        }
    }
}
