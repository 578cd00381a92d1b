/*
 * Holds 415 named int constants, split into four nested groups (Colors, Ids, Layouts, Strings)
 * that other code reads by name, such as Resources2.Strings.loading; nothing here computes or
 * changes at run time. Each field is a static final int with a literal initializer, so it is a
 * compile-time constant. The compiler copies the number into every class that uses it, and an
 * edited value reaches those classes only after they are recompiled. Within each group the numbers
 * rise strictly down the list, and the four groups use ranges that do not overlap, so any one
 * number matches at most one field in the whole set.
 */
package com.drabenex.admob;

/**
 * Resources2 is final and only groups the four nested classes; it declares no fields or methods of
 * its own. No constructor is written, so Java supplies an implicit public no-argument one here and
 * in each nested class, but reading a constant never needs an instance. For example, code writes
 * Resources2.Ids.title and the compiler puts 2131429003 in its place. Every field is final, so any
 * assignment to one is rejected at compile time.
 */
public final class Resources2 {
    /**
     * Colors has 100 fields running from 2131099650 to 2131100047, a span of 398 numbers, so
     * roughly three numbers in four inside that span have no field. Any lookup that turns a number
     * back into a name by scanning these fields finds nothing for those gaps.
     */
    public static final class Colors {
        /**
         * The abc_ run starts here and holds 24 fields with consecutive values up to
         * abc_tint_switch_track at 2131099673, so within the run each value is the one above it
         * plus one. A field inserted in the middle of the run cannot keep both the name order and
         * the plus-one spacing unless the later values are renumbered.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131099650;
        public static final int abc_background_cache_hint_selector_material_light = 2131099651;
        public static final int abc_btn_colored_borderless_text_material = 2131099652;
        public static final int abc_btn_colored_text_material = 2131099653;
        public static final int abc_color_highlight_material = 2131099654;
        public static final int abc_hint_foreground_material_dark = 2131099655;
        public static final int abc_hint_foreground_material_light = 2131099656;
        public static final int abc_input_method_navigation_guard = 2131099657;
        public static final int abc_primary_text_disable_only_material_dark = 2131099658;
        public static final int abc_primary_text_disable_only_material_light = 2131099659;
        public static final int abc_primary_text_material_dark = 2131099660;
        public static final int abc_primary_text_material_light = 2131099661;
        public static final int abc_search_url_text = 2131099662;
        public static final int abc_search_url_text_normal = 2131099663;
        public static final int abc_search_url_text_pressed = 2131099664;
        public static final int abc_search_url_text_selected = 2131099665;
        public static final int abc_secondary_text_material_dark = 2131099666;
        public static final int abc_secondary_text_material_light = 2131099667;
        public static final int abc_tint_btn_checkable = 2131099668;
        public static final int abc_tint_default = 2131099669;
        public static final int abc_tint_edittext = 2131099670;
        public static final int abc_tint_seek_thumb = 2131099671;
        public static final int abc_tint_spinner = 2131099672;
        public static final int abc_tint_switch_track = 2131099673;
        public static final int accent_material_dark = 2131099674;
        public static final int accent_material_light = 2131099675;
        /**
         * accent_material_light is 2131099675 and this value is 2131099681, so the five numbers
         * 2131099676 to 2131099680 belong to no field in this group.
         */
        public static final int background_floating_material_dark = 2131099681;
        public static final int background_floating_material_light = 2131099682;
        public static final int background_material_dark = 2131099683;
        public static final int background_material_light = 2131099684;
        /**
         * After background_material_light at 2131099684 the values jump by 39 to 2131099723, and
         * the six bright_foreground_ fields then run consecutively to 2131099728.
         */
        public static final int bright_foreground_disabled_material_dark = 2131099723;
        public static final int bright_foreground_disabled_material_light = 2131099724;
        public static final int bright_foreground_inverse_material_dark = 2131099725;
        public static final int bright_foreground_inverse_material_light = 2131099726;
        public static final int bright_foreground_material_dark = 2131099727;
        public static final int bright_foreground_material_light = 2131099728;
        public static final int button_material_dark = 2131099733;
        public static final int button_material_light = 2131099734;
        /**
         * These eleven common_ fields take the consecutive values 2131099836 to 2131099846, which
         * is eleven numbers with no gap.
         */
        public static final int common_google_signin_btn_text_dark = 2131099836;
        public static final int common_google_signin_btn_text_dark_default = 2131099837;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099838;
        public static final int common_google_signin_btn_text_dark_focused = 2131099839;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099840;
        public static final int common_google_signin_btn_text_light = 2131099841;
        public static final int common_google_signin_btn_text_light_default = 2131099842;
        public static final int common_google_signin_btn_text_light_disabled = 2131099843;
        public static final int common_google_signin_btn_text_light_focused = 2131099844;
        public static final int common_google_signin_btn_text_light_pressed = 2131099845;
        public static final int common_google_signin_btn_tint = 2131099846;
        public static final int dim_foreground_disabled_material_dark = 2131099870;
        public static final int dim_foreground_disabled_material_light = 2131099871;
        public static final int dim_foreground_material_dark = 2131099872;
        public static final int dim_foreground_material_light = 2131099873;
        public static final int error_color_material = 2131099874;
        public static final int exo_edit_mode_background_color = 2131099875;
        /**
         * exo_edit_mode_background_color is 2131099875 and this field is 2131099877, so 2131099876
         * has no name in the list.
         */
        public static final int foreground_material_dark = 2131099877;
        public static final int foreground_material_light = 2131099878;
        public static final int highlighted_text_material_dark = 2131099951;
        public static final int highlighted_text_material_light = 2131099952;
        /**
         * The twelve material_ fields run from 2131099958 to 2131099969. The list is ordered by
         * characters, not by the numbers inside names, so material_grey_50 comes after
         * material_grey_300 because the character 5 sorts after 3. It still gets the next value,
         * 2131099965.
         */
        public static final int material_blue_grey_800 = 2131099958;
        public static final int material_blue_grey_900 = 2131099959;
        public static final int material_blue_grey_950 = 2131099960;
        public static final int material_deep_teal_200 = 2131099961;
        public static final int material_deep_teal_500 = 2131099962;
        public static final int material_grey_100 = 2131099963;
        public static final int material_grey_300 = 2131099964;
        public static final int material_grey_50 = 2131099965;
        public static final int material_grey_600 = 2131099966;
        public static final int material_grey_800 = 2131099967;
        public static final int material_grey_850 = 2131099968;
        public static final int material_grey_900 = 2131099969;
        /**
         * The two mmadsdk_ values are 2131099971 and 2131099972; 2131099970, between
         * material_grey_900 and this field, is unused here.
         */
        public static final int mmadsdk_inline_video_controls_background = 2131099971;
        public static final int mmadsdk_lightbox_curtain_background = 2131099972;
        public static final int notification_action_color_filter = 2131099979;
        public static final int notification_icon_bg_color = 2131099980;
        public static final int notification_material_background_media_default_color = 2131099981;
        /**
         * The eight primary_ fields are consecutive from 2131099994 to 2131100001. The run crosses
         * 2131100000 with no break, because these are plain ints with no grouping by decimal
         * digits.
         */
        public static final int primary_dark_material_dark = 2131099994;
        public static final int primary_dark_material_light = 2131099995;
        public static final int primary_material_dark = 2131099996;
        public static final int primary_material_light = 2131099997;
        public static final int primary_text_default_material_dark = 2131099998;
        public static final int primary_text_default_material_light = 2131099999;
        public static final int primary_text_disabled_material_dark = 2131100000;
        public static final int primary_text_disabled_material_light = 2131100001;
        public static final int ripple_material_dark = 2131100019;
        public static final int ripple_material_light = 2131100020;
        public static final int secondary_text_default_material_dark = 2131100024;
        public static final int secondary_text_default_material_light = 2131100025;
        public static final int secondary_text_disabled_material_dark = 2131100026;
        public static final int secondary_text_disabled_material_light = 2131100027;
        /**
         * star_gray and star_yellow (2131100033, 2131100034) are followed directly by the six
         * switch_thumb_ fields up to 2131100040, giving eight consecutive values.
         */
        public static final int star_gray = 2131100033;
        public static final int star_yellow = 2131100034;
        public static final int switch_thumb_disabled_material_dark = 2131100035;
        public static final int switch_thumb_disabled_material_light = 2131100036;
        public static final int switch_thumb_material_dark = 2131100037;
        public static final int switch_thumb_material_light = 2131100038;
        public static final int switch_thumb_normal_material_dark = 2131100039;
        public static final int switch_thumb_normal_material_light = 2131100040;
        public static final int tooltip_background_dark = 2131100046;
        /**
         * This is the largest value in Colors, 2131100047. It lies 327302 below the first Ids
         * value, 2131427349, so a number taken from one group can never equal a number in the
         * other.
         */
        public static final int tooltip_background_light = 2131100047;
    }

    /**
     * Ids has 180 fields from 2131427349 to 2131429209, a span of 1861 numbers. Because the values
     * are distinct, all of them can serve together as case labels in one switch on an int. A
     * repeated value would still compile for plain reads but would make such a switch fail with a
     * duplicate-label error.
     */
    public static final class Ids {
        public static final int action0 = 2131427349;
        public static final int action_bar = 2131427350;
        public static final int action_bar_activity_content = 2131427351;
        public static final int action_bar_container = 2131427352;
        public static final int action_bar_root = 2131427353;
        public static final int action_bar_spinner = 2131427354;
        public static final int action_bar_subtitle = 2131427355;
        public static final int action_bar_title = 2131427356;
        public static final int action_container = 2131427358;
        public static final int action_context_bar = 2131427359;
        public static final int action_divider = 2131427363;
        public static final int action_image = 2131427365;
        public static final int action_menu_divider = 2131427366;
        public static final int action_menu_presenter = 2131427367;
        public static final int action_mode_bar = 2131427368;
        public static final int action_mode_bar_stub = 2131427369;
        public static final int action_mode_close_button = 2131427370;
        public static final int action_text = 2131427373;
        public static final int actions = 2131427374;
        public static final int activity_chooser_view_content = 2131427376;
        public static final int ad_close_button = 2131427386;
        public static final int ad_container = 2131427387;
        public static final int ad_image = 2131427388;
        public static final int ad_web_container = 2131427392;
        public static final int add = 2131427410;
        public static final int adjust_height = 2131427415;
        public static final int adjust_width = 2131427416;
        public static final int adview = 2131427418;
        /**
         * alertTitle sits between adview and always. The order compares characters one by one, so
         * the capital T only matters after the shared prefix al has already split the names at e
         * versus w.
         */
        public static final int alertTitle = 2131427422;
        public static final int always = 2131427429;
        public static final int async = 2131427438;
        public static final int auto = 2131427444;
        public static final int banner = 2131427473;
        public static final int beginning = 2131427483;
        public static final int blocking = 2131427495;
        public static final int bottom = 2131427503;
        public static final int button = 2131427533;
        /**
         * buttonPanel (2131427535) comes before button_1 (2131427538) because the character P
         * sorts before the underscore by character code. The two numbers 2131427536 and 2131427537
         * in between have no field.
         */
        public static final int buttonPanel = 2131427535;
        /**
         * button_1, button_2 and button_3 are consecutive, 2131427538 to 2131427540, so button_n
         * equals button_1 plus n minus 1 in the values as listed.
         */
        public static final int button_1 = 2131427538;
        public static final int button_2 = 2131427539;
        public static final int button_3 = 2131427540;
        public static final int buyProView = 2131427562;
        public static final int cancel_action = 2131427565;
        public static final int center = 2131427584;
        public static final int checkbox = 2131427644;
        public static final int chronometer = 2131427650;
        public static final int click_interceptor = 2131427654;
        public static final int collapseActionView = 2131427672;
        public static final int container = 2131427800;
        public static final int contentPanel = 2131427817;
        public static final int custom = 2131427853;
        public static final int customPanel = 2131427854;
        public static final int dark = 2131427855;
        public static final int decor_content_parent = 2131427882;
        public static final int default_activity_button = 2131427885;
        public static final int disableHome = 2131427936;
        public static final int edit_query = 2131427950;
        public static final int email = 2131427951;
        public static final int end = 2131427967;
        public static final int end_padder = 2131427968;
        /**
         * The fifteen exo_ fields are consecutive from 2131427977 to 2131427991. They are followed
         * directly by expand_activities_button and expanded_menu at 2131427992 and 2131427993,
         * making seventeen numbers in a row.
         */
        public static final int exo_artwork = 2131427977;
        public static final int exo_content_frame = 2131427978;
        public static final int exo_controller_placeholder = 2131427979;
        public static final int exo_duration = 2131427980;
        public static final int exo_ffwd = 2131427981;
        public static final int exo_next = 2131427982;
        public static final int exo_overlay = 2131427983;
        public static final int exo_pause = 2131427984;
        public static final int exo_play = 2131427985;
        public static final int exo_position = 2131427986;
        public static final int exo_prev = 2131427987;
        public static final int exo_progress = 2131427988;
        public static final int exo_rew = 2131427989;
        public static final int exo_shutter = 2131427990;
        public static final int exo_subtitles = 2131427991;
        public static final int expand_activities_button = 2131427992;
        public static final int expanded_menu = 2131427993;
        /**
         * The value jumps from 2131427993 to 2131428034 here, so the 40 numbers in between are
         * unnamed.
         */
        public static final int fill = 2131428034;
        public static final int fit = 2131428037;
        public static final int fixed_height = 2131428044;
        public static final int fixed_width = 2131428046;
        public static final int forever = 2131428091;
        public static final int home = 2131428258;
        public static final int homeAsUp = 2131428259;
        public static final int icon = 2131428261;
        public static final int icon_group = 2131428262;
        public static final int icon_only = 2131428264;
        public static final int ifRoom = 2131428271;
        public static final int image = 2131428272;
        public static final int info = 2131428311;
        public static final int interstitial_loading_text = 2131428327;
        public static final int italic = 2131428331;
        public static final int item_touch_helper_previous_elevation = 2131428340;
        public static final int light = 2131428369;
        public static final int line1 = 2131428376;
        public static final int line3 = 2131428377;
        public static final int listMode = 2131428385;
        public static final int list_item = 2131428386;
        public static final int media_actions = 2131428421;
        public static final int message = 2131428430;
        public static final int middle = 2131428440;
        /**
         * The five mmadsdk_ fields are consecutive, 2131428455 to 2131428459.
         */
        public static final int mmadsdk_inline_video_mute_unmute_button = 2131428455;
        public static final int mmadsdk_inline_video_play_pause_button = 2131428456;
        public static final int mmadsdk_light_box_video_view = 2131428457;
        public static final int mmadsdk_vast_video_control_buttons = 2131428458;
        public static final int mmadsdk_vast_video_view = 2131428459;
        public static final int multiply = 2131428466;
        /**
         * The native_ values are 2131428476, 477, 478, 479, 481, 483, 484 and 485. Because 480 and
         * 482 are skipped, adding 1 to native_icon_image does not give native_main_image, and no
         * fixed step links the later names.
         */
        public static final int native_attribution_icon = 2131428476;
        public static final int native_body = 2131428477;
        public static final int native_cta = 2131428478;
        public static final int native_icon_image = 2131428479;
        public static final int native_main_image = 2131428481;
        public static final int native_rating = 2131428483;
        public static final int native_text = 2131428484;
        public static final int native_title = 2131428485;
        public static final int never = 2131428489;
        public static final int none = 2131428508;
        public static final int normal = 2131428509;
        public static final int notification_background = 2131428511;
        public static final int notification_main_column = 2131428512;
        public static final int notification_main_column_container = 2131428513;
        public static final int parentPanel = 2131428541;
        public static final int play = 2131428557;
        public static final int progressBar = 2131428617;
        public static final int progress_circular = 2131428622;
        public static final int progress_horizontal = 2131428623;
        public static final int radio = 2131428635;
        public static final int right_content = 2131428739;
        public static final int right_icon = 2131428741;
        public static final int right_side = 2131428748;
        public static final int screen = 2131428782;
        public static final int scrollIndicatorDown = 2131428785;
        public static final int scrollIndicatorUp = 2131428786;
        public static final int scrollView = 2131428787;
        /**
         * The search_ run also has gaps: 2131428797 falls between search_bar and search_button,
         * and 2131428805 and 2131428806 fall between search_src_text and search_voice_btn.
         */
        public static final int search_badge = 2131428795;
        public static final int search_bar = 2131428796;
        public static final int search_button = 2131428798;
        public static final int search_close_btn = 2131428799;
        public static final int search_edit_frame = 2131428800;
        public static final int search_go_btn = 2131428801;
        public static final int search_mag_icon = 2131428802;
        public static final int search_plate = 2131428803;
        public static final int search_src_text = 2131428804;
        public static final int search_voice_btn = 2131428807;
        public static final int select_dialog_listview = 2131428814;
        public static final int shortcut = 2131428855;
        public static final int showCustom = 2131428856;
        public static final int showHome = 2131428857;
        public static final int showTitle = 2131428858;
        public static final int spacer = 2131428882;
        public static final int split_action_bar = 2131428897;
        public static final int src_atop = 2131428900;
        public static final int src_in = 2131428901;
        public static final int src_over = 2131428902;
        public static final int standard = 2131428911;
        public static final int status_bar_latest_event_content = 2131428926;
        public static final int submenuarrow = 2131428943;
        public static final int submit_area = 2131428944;
        public static final int surface_view = 2131428950;
        public static final int tabMode = 2131428955;
        public static final int tag_transition_group = 2131428962;
        /**
         * text, text2, textSpacerNoButtons and textSpacerNoTitle take 2131428969 to 2131428972. A
         * name that is a prefix of another, here text, sorts first.
         */
        public static final int text = 2131428969;
        public static final int text2 = 2131428970;
        public static final int textSpacerNoButtons = 2131428971;
        public static final int textSpacerNoTitle = 2131428972;
        public static final int texture_view = 2131428984;
        public static final int time = 2131428999;
        public static final int title = 2131429003;
        public static final int titleDividerNoCustom = 2131429004;
        public static final int title_template = 2131429016;
        public static final int title_view = 2131429018;
        public static final int toolbar = 2131429063;
        public static final int top = 2131429075;
        public static final int topPanel = 2131429076;
        public static final int uniform = 2131429116;
        public static final int up = 2131429120;
        public static final int useLogo = 2131429143;
        public static final int wide = 2131429196;
        public static final int withText = 2131429197;
        /**
         * This is the largest Ids value, 2131429209. Layouts begins 129191 higher at 2131558400.
         */
        public static final int wrap_content = 2131429209;
    }

    /**
     * Layouts has 62 fields from 2131558400 to 2131558861, a span of 462 numbers, so most numbers
     * in that span have no name.
     */
    public static final class Layouts {
        /**
         * The 26 abc_ fields are consecutive up to 2131558425. The next field,
         * custom_banner_image, is 2131558563, a jump of 138.
         */
        public static final int abc_action_bar_title_item = 2131558400;
        public static final int abc_action_bar_up_container = 2131558401;
        public static final int abc_action_menu_item_layout = 2131558402;
        public static final int abc_action_menu_layout = 2131558403;
        public static final int abc_action_mode_bar = 2131558404;
        public static final int abc_action_mode_close_item_material = 2131558405;
        public static final int abc_activity_chooser_view = 2131558406;
        public static final int abc_activity_chooser_view_list_item = 2131558407;
        public static final int abc_alert_dialog_button_bar_material = 2131558408;
        public static final int abc_alert_dialog_material = 2131558409;
        public static final int abc_alert_dialog_title_material = 2131558410;
        public static final int abc_dialog_title_material = 2131558411;
        public static final int abc_expanded_menu_layout = 2131558412;
        public static final int abc_list_menu_item_checkbox = 2131558413;
        public static final int abc_list_menu_item_icon = 2131558414;
        public static final int abc_list_menu_item_layout = 2131558415;
        public static final int abc_list_menu_item_radio = 2131558416;
        public static final int abc_popup_menu_header_item_layout = 2131558417;
        public static final int abc_popup_menu_item_layout = 2131558418;
        public static final int abc_screen_content_include = 2131558419;
        public static final int abc_screen_simple = 2131558420;
        public static final int abc_screen_simple_overlay_action_mode = 2131558421;
        public static final int abc_screen_toolbar = 2131558422;
        public static final int abc_search_dropdown_item_icons_2line = 2131558423;
        public static final int abc_search_view = 2131558424;
        public static final int abc_select_dialog_material = 2131558425;
        public static final int custom_banner_image = 2131558563;
        public static final int custom_banner_richmedia = 2131558564;
        public static final int default_ad_layout = 2131558577;
        public static final int exo_playback_control_view = 2131558621;
        public static final int exo_simple_player_view = 2131558622;
        public static final int facebook_banner_container = 2131558626;
        public static final int flurry_banner_container = 2131558635;
        public static final int inmobi_banner_container = 2131558698;
        public static final int interstitial_container = 2131558700;
        public static final int interstitial_loading = 2131558701;
        public static final int mopub_banner = 2131558752;
        /**
         * The four native_admob_ fields take the consecutive values 2131558756 to 2131558759.
         */
        public static final int native_admob_app_install_content = 2131558756;
        public static final int native_admob_app_install_view = 2131558757;
        public static final int native_admob_content = 2131558758;
        public static final int native_admob_content_view = 2131558759;
        /**
         * The fifteen notification_ fields are consecutive from 2131558776 to 2131558790.
         * select_dialog_item_material follows only at 2131558825.
         */
        public static final int notification_action = 2131558776;
        public static final int notification_action_tombstone = 2131558777;
        public static final int notification_media_action = 2131558778;
        public static final int notification_media_cancel_action = 2131558779;
        public static final int notification_template_big_media = 2131558780;
        public static final int notification_template_big_media_custom = 2131558781;
        public static final int notification_template_big_media_narrow = 2131558782;
        public static final int notification_template_big_media_narrow_custom = 2131558783;
        public static final int notification_template_custom_big = 2131558784;
        public static final int notification_template_icon_group = 2131558785;
        public static final int notification_template_lines_media = 2131558786;
        public static final int notification_template_media = 2131558787;
        public static final int notification_template_media_custom = 2131558788;
        public static final int notification_template_part_chronometer = 2131558789;
        public static final int notification_template_part_time = 2131558790;
        public static final int select_dialog_item_material = 2131558825;
        public static final int select_dialog_multichoice_material = 2131558826;
        public static final int select_dialog_singlechoice_material = 2131558827;
        public static final int smartadserver = 2131558840;
        public static final int support_simple_spinner_dropdown_item = 2131558854;
        /**
         * This is the largest Layouts value, 2131558861, far below the first Strings value,
         * 2131886088.
         */
        public static final int tooltip = 2131558861;
    }

    /**
     * Strings has 73 fields from 2131886088 to 2131888301, a span of 2214 numbers. Its top value
     * is the largest of all 415 fields and sits 15595346 below Integer.MAX_VALUE (2147483647), so
     * every field is a positive int. Adding more than 15595346 to yes would wrap to a negative
     * number.
     */
    public static final class Strings {
        /**
         * The 29 abc_ fields are consecutive up to 2131886116. The numbers 2131886117 and
         * 2131886118 are then skipped before accept at 2131886119.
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
        public static final int accept = 2131886119;
        public static final int app_name_for_admob_test = 2131886163;
        public static final int buy_premium = 2131886225;
        /**
         * The eighteen common_ fields form one unbroken run from 2131886419 to 2131886436.
         * confirm_close_video follows three numbers later at 2131886439.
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
        public static final int confirm_close_video = 2131886439;
        /**
         * The seven exo_controls_ fields are consecutive, 2131886907 to 2131886913.
         */
        public static final int exo_controls_fastforward_description = 2131886907;
        public static final int exo_controls_next_description = 2131886908;
        public static final int exo_controls_pause_description = 2131886909;
        public static final int exo_controls_play_description = 2131886910;
        public static final int exo_controls_previous_description = 2131886911;
        public static final int exo_controls_rewind_description = 2131886912;
        public static final int exo_controls_stop_description = 2131886913;
        public static final int fcm_fallback_notification_channel_label = 2131886963;
        public static final int loading = 2131887334;
        public static final int mmadsdk_app_name = 2131887393;
        public static final int no = 2131887437;
        /**
         * s1 through s7 are consecutive, 2131887863 to 2131887869. For example, s5 equals s1 plus
         * 4, which is 2131887867, in the values as listed.
         */
        public static final int s1 = 2131887863;
        public static final int s2 = 2131887864;
        public static final int s3 = 2131887865;
        public static final int s4 = 2131887866;
        public static final int s5 = 2131887867;
        public static final int s6 = 2131887868;
        public static final int s7 = 2131887869;
        public static final int search_menu_title = 2131887903;
        public static final int status_bar_notification_info_overflow = 2131887995;
        public static final int tired_ads = 2131888108;
        /**
         * At 2131888301, yes is the last entry in Strings and the largest number anywhere in
         * Resources2.
         */
        public static final int yes = 2131888301;
    }
}
