/*
 * Holds fixed integer layout IDs as public static final fields of the nested Layout class, for
 * code that refers to layouts by these numbers. Every field except the two banner-container
 * entries set in the static block is initialized with a literal, which makes it a compile-time
 * constant that the compiler copies into calling classes. Those callers keep the old number until
 * they are recompiled after an edit here. No two fields share a value.
 */
package com.drabenex.resources;

public final class Resources2 {

    /**
     * Holds only static fields; neither class declares a constructor or any methods.
     */
    public static final class Layout {

        public static final int default_ad_layout = 0x7f0d00b1;
        /**
         * This field and the next are blank finals set in the static block below, so they are not
         * constant expressions: readers load them at run time, and they cannot serve as switch
         * case labels.
         */
        public static final int facebook_banner_container;
        public static final int inmobi_banner_container;
        public static final int flurry_banner_container = 0x7f0d00eb;
        public static final int tooltip = 0x7f0d01cd;

        public static final int interstitial_container = 0x7f0d012c;

        /**
         * The two custom_banner_ values sit next to each other, 0x7f0d00a3 and 0x7f0d00a4.
         */
        public static final int custom_banner_image = 0x7f0d00a3;
        public static final int custom_banner_richmedia = 0x7f0d00a4;

        /**
         * The 26 abc_ fields, though listed out of order and mixed with others, take every value
         * from 0x7f0d0000 through 0x7f0d0019 with no gap.
         */
        public static final int abc_screen_toolbar = 0x7f0d0016;
        public static final int abc_action_mode_bar = 0x7f0d0004;
        public static final int abc_action_mode_close_item_material = 0x7f0d0005;
        public static final int abc_screen_simple = 0x7f0d0014;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0015;
        public static final int abc_dialog_title_material = 0x7f0d000b;
        public static final int abc_action_bar_title_item = 0x7f0d0000;
        public static final int abc_action_menu_item_layout = 0x7f0d0002;
        public static final int abc_action_menu_layout = 0x7f0d0003;
        public static final int abc_list_menu_item_icon = 0x7f0d000e;
        public static final int abc_list_menu_item_layout = 0x7f0d000f;
        public static final int abc_list_menu_item_radio = 0x7f0d0010;
        public static final int abc_popup_menu_item_layout = 0x7f0d0012;
        public static final int abc_list_menu_item_checkbox = 0x7f0d000d;
        public static final int abc_popup_menu_header_item_layout = 0x7f0d0011;
        public static final int support_simple_spinner_dropdown_item = 0x7f0d01c6;
        public static final int abc_alert_dialog_title_material = 0x7f0d000a;
        public static final int abc_expanded_menu_layout = 0x7f0d000c;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0d0008;
        public static final int abc_screen_content_include = 0x7f0d0013;
        public static final int abc_alert_dialog_material = 0x7f0d0009;
        public static final int abc_activity_chooser_view = 0x7f0d0006;
        public static final int select_dialog_item_material = 0x7f0d01a9;
        public static final int abc_select_dialog_material = 0x7f0d0019;
        public static final int abc_activity_chooser_view_list_item = 0x7f0d0007;
        public static final int abc_action_bar_up_container = 0x7f0d0001;
        public static final int abc_search_view = 0x7f0d0018;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0017;
        public static final int select_dialog_multichoice_material = 0x7f0d01aa;
        public static final int select_dialog_singlechoice_material = 0x7f0d01ab;
        /**
         * The 15 notification_ fields cover 0x7f0d0178 through 0x7f0d0186, one value per field
         * with no gap.
         */
        public static final int notification_template_custom_big = 0x7f0d0180;
        public static final int notification_template_icon_group = 0x7f0d0181;
        public static final int notification_action_tombstone = 0x7f0d0179;
        public static final int notification_template_media_custom = 0x7f0d0184;
        public static final int notification_media_cancel_action = 0x7f0d017b;
        public static final int notification_template_big_media_narrow_custom = 0x7f0d017f;
        public static final int notification_template_part_time = 0x7f0d0186;
        public static final int notification_media_action = 0x7f0d017a;
        public static final int notification_template_media = 0x7f0d0183;
        public static final int notification_template_big_media = 0x7f0d017c;
        public static final int notification_template_lines_media = 0x7f0d0182;
        public static final int notification_action = 0x7f0d0178;
        public static final int notification_template_big_media_narrow = 0x7f0d017e;
        public static final int notification_template_part_chronometer = 0x7f0d0185;
        public static final int notification_template_big_media_custom = 0x7f0d017d;

        public static final int exo_playback_control_view = 0x7f0d00dd;
        public static final int exo_simple_player_view = 0x7f0d00de;

        static {
            // Each blank final must be assigned exactly once here; Java rejects a second
            // assignment or a missing one at compile time.
            facebook_banner_container = 0x7f0d00e2;
            inmobi_banner_container = 0x7f0d012a;
        }

    }
}
