package com.drabenex.crackme;

/**
 * The module's resources under the names its classes use: each field is the R value of the same name.
 */
public final class Resources2 {

    private Resources2() {
    }

    public static final class Id {
        public static final int accept_button = R.id.accept_button;
        public static final int action_share = R.id.action_share;
        public static final int audio_controller = R.id.audio_controller;
        public static final int audio_length = R.id.audio_length;
        public static final int avatar_container = R.id.avatar_container;
        public static final int btnCamera = R.id.btnCamera;
        public static final int btnCancel = R.id.btnCancel;
        public static final int btnVideo = R.id.btnVideo;
        public static final int btn_cancel_send = R.id.btn_cancel_send;
        public static final int btn_confirm_send = R.id.btn_confirm_send;
        public static final int button_send = R.id.button_send;
        public static final int camera_button = R.id.camera_button;
        public static final int cancel_button = R.id.cancel_button;
        public static final int chat_header_subtitle = R.id.chat_header_subtitle;
        public static final int chat_header_subtitle_typing = R.id.chat_header_subtitle_typing;
        public static final int chat_header_title = R.id.chat_header_title;
        public static final int chat_input_bar_text = R.id.chat_input_bar_text;
        public static final int chat_input_unavailable_reason = R.id.chat_input_unavailable_reason;
        public static final int chat_list = R.id.chat_list;
        public static final int chat_toolbar = R.id.chat_toolbar;
        public static final int checkbox = R.id.checkbox;
        public static final int chrono_record = R.id.chrono_record;
        public static final int confirm_title = R.id.confirm_title;
        public static final int container = R.id.container;
        public static final int counter = R.id.counter;
        public static final int footer = R.id.footer;
        public static final int gallery_button = R.id.gallery_button;
        public static final int gallery_toolbar = R.id.gallery_toolbar;
        public static final int hold_to_record_message = R.id.hold_to_record_message;
        public static final int image = R.id.image;
        public static final int image_preview = R.id.image_preview;
        public static final int input_bar_flipper = R.id.input_bar_flipper;
        public static final int media_play = R.id.media_play;
        public static final int microphone_animation = R.id.microphone_animation;
        public static final int new_conversation_header = R.id.new_conversation_header;
        public static final int page_viewer = R.id.page_viewer;
        public static final int play_button = R.id.play_button;
        public static final int progress = R.id.progress;
        public static final int record_animation_progress = R.id.record_animation_progress;
        public static final int record_button = R.id.record_button;
        public static final int subtitle = R.id.subtitle;
        public static final int title = R.id.title;
        public static final int tooltip_message = R.id.tooltip_message;
        public static final int video_view = R.id.video_view;
    }

    public static final class Layout2 {
        public static final int activity_chat = R.layout.activity_chat;
        public static final int activity_gallery = R.layout.activity_gallery;
        public static final int attachment_confirmation_layout = R.layout.attachment_confirmation_layout;
        public static final int chat_dialog_attachment_choose = R.layout.chat_dialog_attachment_choose;
        public static final int chat_toolbar_layout = R.layout.chat_toolbar_layout;
        public static final int confirmation_dialog_layout = R.layout.confirmation_dialog_layout;
        public static final int gallery_audio_item_layout = R.layout.gallery_audio_item_layout;
        public static final int gallery_fragment_layout = R.layout.gallery_fragment_layout;
        public static final int gallery_item_layout = R.layout.gallery_item_layout;
        public static final int media_play_button_layout = R.layout.media_play_button_layout;
        public static final int video_view_activity = R.layout.video_view_activity;
        public static final int video_view_fragment_layout = R.layout.video_view_fragment_layout;
    }

    public static final class StringResources {
        public static final int delete_conversation = R.string.delete_conversation;
        public static final int error_share = R.string.error_share;
        public static final int last_seen_date_only = R.string.last_seen_date_only;
        public static final int last_seen_today = R.string.last_seen_today;
        public static final int last_seen_yesterday = R.string.last_seen_yesterday;
        public static final int number_of_total = R.string.number_of_total;
        public static final int picture_received_date = R.string.picture_received_date;
        public static final int picture_received_today = R.string.picture_received_today;
        public static final int picture_received_yesterday = R.string.picture_received_yesterday;
        public static final int picture_sent_date = R.string.picture_sent_date;
        public static final int picture_sent_today = R.string.picture_sent_today;
        public static final int picture_sent_yesterday = R.string.picture_sent_yesterday;
        public static final int share = R.string.share;
        public static final int today = R.string.today;
        public static final int yesterday = R.string.yesterday;
    }

    public static final class Strings {
        public static final int send_to_user = R.string.send_to_user;
    }

    public static final class DimenResources {
        public static final int chat_message_out_left_blank_size = R.dimen.chat_message_out_left_blank_size;
        public static final int chat_message_side_padding = R.dimen.chat_message_side_padding;
        public static final int chat_transfer_feedback_size = R.dimen.chat_transfer_feedback_size;
    }

    public static final class Drawable {
        public static final int chat_status_alert = R.drawable.chat_status_alert;
        public static final int chat_status_check = R.drawable.chat_status_check;
        public static final int chat_status_clock = R.drawable.chat_status_clock;
        public static final int chat_status_double_check = R.drawable.chat_status_double_check;
    }

    public static final class Color {
        public static final int chat_last_message_line = R.color.chat_last_message_line;
    }

    public static final class MenuResources {
        public static final int gallery_menu = R.menu.gallery_menu;
    }

    public static final class Style {
        public static final int ChatDialogTheme = R.style.ChatDialogTheme;
    }

    public static final class Styleable {
        public static final int[] ProgressActionImageButton = R.styleable.ProgressActionImageButton;
        public static final int ProgressActionImageButton_crackMeBarW = R.styleable.ProgressActionImageButton_crackMeBarW;
        public static final int ProgressActionImageButton_crackMeRimW = R.styleable.ProgressActionImageButton_crackMeRimW;
        public static final int[] TintImageButton = R.styleable.TintImageButton;
        public static final int TintImageButton_crackMeTint = R.styleable.TintImageButton_crackMeTint;
    }
}
