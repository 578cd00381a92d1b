package com.drabenex.gamescommon;

/**
 * The shared code's names for its resources; each is an alias of the R entry of the same name.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class ColorIds {
        public static final int blue_fb = R.color.blue_fb;
        public static final int dashboard_avatar_waiting = R.color.dashboard_avatar_waiting;
        public static final int game_option_label_active = R.color.game_option_label_active;
        public static final int grayBlue_darkest = R.color.grayBlue_darkest;
        public static final int graySection = R.color.graySection;
        public static final int primary = R.color.primary;
    }

    public static final class Drawable {
        public static final int country_br = R.drawable.country_br;
        public static final int country_gb = R.drawable.country_gb;
        public static final int country_pt = R.drawable.country_pt;
        public static final int country_us = R.drawable.country_us;
    }

    public static final class DrawableResources {
        public static final int button_follow_background_state = R.drawable.button_follow_background_state;
        public static final int button_follow_color_state = R.drawable.button_follow_color_state;
        public static final int button_unfollow_background_state = R.drawable.button_unfollow_background_state;
        public static final int button_unfollow_color_state = R.drawable.button_unfollow_color_state;
        public static final int dashboard_random = R.drawable.dashboard_random;
        public static final int item_bottom_options_background = R.drawable.item_bottom_options_background;
        public static final int item_only_options_background = R.drawable.item_only_options_background;
        public static final int item_options_background = R.drawable.item_options_background;
        public static final int item_top_options_background = R.drawable.item_top_options_background;
    }

    public static final class Drawables {
        public static final int navigation_panel_item_states = R.drawable.navigation_panel_item_states;
        public static final int user_status_connected = R.drawable.user_status_connected;
        public static final int user_status_disconnected = R.drawable.user_status_disconnected;
        public static final int user_status_idle = R.drawable.user_status_idle;
    }

    public static final class Id {
        public static final int achievement_acomplished = R.id.achievement_acomplished;
        public static final int achievement_progress_bar = R.id.achievement_progress_bar;
        public static final int avatar_background = R.id.avatar_background;
        public static final int banner_close_button = R.id.banner_close_button;
        public static final int banner_description = R.id.banner_description;
        public static final int banner_image = R.id.banner_image;
        public static final int banner_page_indicator = R.id.banner_page_indicator;
        public static final int banner_title = R.id.banner_title;
        public static final int banner_view_pager = R.id.banner_view_pager;
        public static final int blockIcon = R.id.blockIcon;
        public static final int button_close = R.id.button_close;
        public static final int container_rewards = R.id.container_rewards;
        public static final int counter_item = R.id.counter_item;
        public static final int dashboard_item_flag_image = R.id.dashboard_item_flag_image;
        public static final int dashboard_item_text = R.id.dashboard_item_text;
        public static final int description = R.id.description;
        public static final int dummy_view = R.id.dummy_view;
        public static final int edit_btn = R.id.edit_btn;
        public static final int facebook_simple_item_description = R.id.facebook_simple_item_description;
        public static final int facebook_simple_item_image = R.id.facebook_simple_item_image;
        public static final int facebook_simple_item_title = R.id.facebook_simple_item_title;
        public static final int flag_image = R.id.flag_image;
        public static final int flag_more_01 = R.id.flag_more_01;
        public static final int flag_more_02 = R.id.flag_more_02;
        public static final int flag_more_03 = R.id.flag_more_03;
        public static final int flag_more_04 = R.id.flag_more_04;
        public static final int flag_name = R.id.flag_name;
        public static final int flag_tick = R.id.flag_tick;
        public static final int follow_btn = R.id.follow_btn;
        public static final int friends_list_item_actions_switcher = R.id.friends_list_item_actions_switcher;
        public static final int friends_list_item_avatar = R.id.friends_list_item_avatar;
        public static final int friends_list_item_chat_image = R.id.friends_list_item_chat_image;
        public static final int friends_list_item_follow = R.id.friends_list_item_follow;
        public static final int friends_list_item_play_image = R.id.friends_list_item_play_image;
        public static final int friends_list_item_subtittle = R.id.friends_list_item_subtittle;
        public static final int friends_list_item_tittle = R.id.friends_list_item_tittle;
        public static final int game_option_chat = R.id.game_option_chat;
        public static final int game_option_delete = R.id.game_option_delete;
        public static final int game_option_image = R.id.game_option_image;
        public static final int game_option_label = R.id.game_option_label;
        public static final int game_option_poke = R.id.game_option_poke;
        public static final int game_option_profile = R.id.game_option_profile;
        public static final int game_option_publish = R.id.game_option_publish;
        public static final int game_option_reject = R.id.game_option_reject;
        public static final int game_option_rematch = R.id.game_option_rematch;
        public static final int game_option_resign = R.id.game_option_resign;
        public static final int grid_item_01 = R.id.grid_item_01;
        public static final int grid_item_02 = R.id.grid_item_02;
        public static final int grid_item_03 = R.id.grid_item_03;
        public static final int grid_item_04 = R.id.grid_item_04;
        public static final int icon = R.id.icon;
        public static final int icon_item = R.id.icon_item;
        public static final int level = R.id.level;
        public static final int list_languages = R.id.list_languages;
        public static final int ll_more_flags = R.id.ll_more_flags;
        public static final int more_flags_text = R.id.more_flags_text;
        public static final int nationality = R.id.nationality;
        public static final int new_item = R.id.new_item;
        public static final int opponent_text_view = R.id.opponent_text_view;
        public static final int overlay = R.id.overlay;
        public static final int profile_background = R.id.profile_background;
        public static final int profile_button = R.id.profile_button;
        public static final int profile_page_indicator = R.id.profile_page_indicator;
        public static final int profile_user_pager = R.id.profile_user_pager;
        public static final int progress_bar = R.id.progress_bar;
        public static final int progress_number = R.id.progress_number;
        public static final int rewards = R.id.rewards;
        public static final int rewards_value = R.id.rewards_value;
        public static final int search_text_friends = R.id.search_text_friends;
        public static final int section_container = R.id.section_container;
        public static final int section_text_view = R.id.section_text_view;
        public static final int share = R.id.share;
        public static final int switcher = R.id.switcher;
        public static final int tab_badge_container = R.id.tab_badge_container;
        public static final int tab_image = R.id.tab_image;
        public static final int tab_text = R.id.tab_text;
        public static final int text_item = R.id.text_item;
        public static final int tile_default = R.id.tile_default;
        public static final int tile_image_icon = R.id.tile_image_icon;
        public static final int tile_left_view = R.id.tile_left_view;
        public static final int title = R.id.title;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int userIcon = R.id.userIcon;
        public static final int user_avatar = R.id.user_avatar;
        public static final int username = R.id.username;
        public static final int webview = R.id.webview;
    }

    public static final class Ids {
        public static final int btnDelete = R.id.btnDelete;
        public static final int btnProfile = R.id.btnProfile;
        public static final int btnSendReport = R.id.btnSendReport;
        public static final int inputComment = R.id.inputComment;
        public static final int lastChat = R.id.lastChat;
        public static final int message = R.id.message;
        public static final int options = R.id.options;
        public static final int reportItemChat = R.id.reportItemChat;
        public static final int reportItemCheat = R.id.reportItemCheat;
        public static final int reportItemOther = R.id.reportItemOther;
        public static final int reportItemPicture = R.id.reportItemPicture;
        public static final int reportTickChat = R.id.reportTickChat;
        public static final int reportTickCheat = R.id.reportTickCheat;
        public static final int reportTickOther = R.id.reportTickOther;
        public static final int reportTickPicture = R.id.reportTickPicture;
        public static final int title = R.id.title;
        public static final int txtReportItemChat = R.id.txtReportItemChat;
        public static final int txtReportItemCheat = R.id.txtReportItemCheat;
        public static final int txtReportItemOther = R.id.txtReportItemOther;
        public static final int txtReportItemPicture = R.id.txtReportItemPicture;
        public static final int unreadMessages = R.id.unreadMessages;
        public static final int userIcon = R.id.userIcon;
        public static final int userStatus = R.id.userStatus;
        public static final int username = R.id.username;
    }

    public static final class IntegerResources {
        public static final int flag_lines = R.integer.flag_lines;
        public static final int max_flags_by_line = R.integer.max_flags_by_line;
    }

    public static final class Layout {
        public static final int flags_list_item = R.layout.flags_list_item;
        public static final int flags_list_layout = R.layout.flags_list_layout;
        public static final int menu_banner = R.layout.menu_banner;
    }

    public static final class Layout2 {
        public static final int achievements_new_fragment_layout = R.layout.achievements_new_fragment_layout;
        public static final int avatar_view = R.layout.avatar_view;
        public static final int common_flag_item_layout = R.layout.common_flag_item_layout;
        public static final int common_flagsmore_layout = R.layout.common_flagsmore_layout;
        public static final int dashboard_banner_pager = R.layout.dashboard_banner_pager;
        public static final int dashboard_banner_view = R.layout.dashboard_banner_view;
        public static final int dashboard_item_layout = R.layout.dashboard_item_layout;
        public static final int dashboard_tabs_item_layout = R.layout.dashboard_tabs_item_layout;
        public static final int facebook_simple_item_layout = R.layout.facebook_simple_item_layout;
        public static final int fragment_common_webview = R.layout.fragment_common_webview;
        public static final int friends_list_empty_item_layout = R.layout.friends_list_empty_item_layout;
        public static final int friends_list_item_layout = R.layout.friends_list_item_layout;
        public static final int friends_panel_loading_view = R.layout.friends_panel_loading_view;
        public static final int game_option_button = R.layout.game_option_button;
        public static final int game_options_layout = R.layout.game_options_layout;
        public static final int list_item_search_more = R.layout.list_item_search_more;
        public static final int list_message_layout = R.layout.list_message_layout;
        public static final int menu_fragment_item = R.layout.menu_fragment_item;
        public static final int new_achievements_list_item_layout = R.layout.new_achievements_list_item_layout;
        public static final int new_game_friends_section_layout = R.layout.new_game_friends_section_layout;
        public static final int percentage_progress_bar = R.layout.percentage_progress_bar;
        public static final int profile_user_pager_header = R.layout.profile_user_pager_header;
        public static final int suggested_item_layout = R.layout.suggested_item_layout;
        public static final int user_avatar_page_profile = R.layout.user_avatar_page_profile;
        public static final int user_info_page_profile = R.layout.user_info_page_profile;
    }

    public static final class Layouts {
        public static final int friends_panel_chat_view = R.layout.friends_panel_chat_view;
        public static final int friends_panel_loading_view = R.layout.friends_panel_loading_view;
        public static final int friends_panel_message_view = R.layout.friends_panel_message_view;
        public static final int friends_panel_section_view = R.layout.friends_panel_section_view;
        public static final int report_fragment = R.layout.report_fragment;
    }

    public static final class SoundIds {
        public static final int sfx_achievement_unlocked = R.raw.sfx_achievement_unlocked;
    }

    public static final class Strings {
        public static final int accept = R.string.accept;
        public static final int achievement_locked = R.string.achievement_locked;
        public static final int agree_privacy_confirm = R.string.agree_privacy_confirm;
        public static final int app_name = R.string.app_name;
        public static final int challenge = R.string.challenge;
        public static final int chat_plural = R.string.chat_plural;
        public static final int coin_reward = R.string.coin_reward;
        public static final int com_drabenex_gsi = R.string.com_drabenex_gsi;
        public static final int date_time_incorrect = R.string.date_time_incorrect;
        public static final int error_fb_authentication_failed = R.string.error_fb_authentication_failed;
        public static final int error_loading_page = R.string.error_loading_page;
        public static final int error_tw_authentication_failed = R.string.error_tw_authentication_failed;
        public static final int facebook_session_expired = R.string.facebook_session_expired;
        public static final int fcm_sender_id = R.string.fcm_sender_id;
        public static final int follow = R.string.follow;
        public static final int following = R.string.following;
        public static final int friend_plural = R.string.friend_plural;
        public static final int important = R.string.important;
        public static final int invite = R.string.invite;
        public static final int invited = R.string.invited;
        public static final int loading = R.string.loading;
        public static final int no = R.string.no;
        public static final int ok = R.string.ok;
        public static final int other_plural = R.string.other_plural;
        public static final int player_last_move = R.string.player_last_move;
        public static final int recent_searches = R.string.recent_searches;
        public static final int report_error_comment_short = R.string.report_error_comment_short;
        public static final int send_message = R.string.send_message;
        public static final int suggested = R.string.suggested;
        public static final int terms_of_service = R.string.terms_of_service;
        public static final int terms_url = R.string.terms_url;
        public static final int yes = R.string.yes;
        public static final int your_friend_account = R.string.your_friend_account;
    }

    public static final class Styleable {
        public static final int[] GameOptionButton = R.styleable.GameOptionButton;
        public static final int GameOptionButton_eterButtonSrc = R.styleable.GameOptionButton_eterButtonSrc;
        public static final int GameOptionButton_eterButtonText = R.styleable.GameOptionButton_eterButtonText;
        public static final int[] PlayerTileView = R.styleable.PlayerTileView;
        public static final int PlayerTileView_eterHasRoundCorners = R.styleable.PlayerTileView_eterHasRoundCorners;
        public static final int PlayerTileView_eterResourcesPrefix = R.styleable.PlayerTileView_eterResourcesPrefix;
        public static final int PlayerTileView_eterResourcesTotal = R.styleable.PlayerTileView_eterResourcesTotal;
    }
}
