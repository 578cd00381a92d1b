package com.drabenex.pictionary;

/**
 * Other names of R entries that the code uses: view ids and the styleables that custom views
 * read by position (see res/values/attrs_gameplay.xml for the order of their attributes).
 */
public final class AppIds {

    private AppIds() {
    }

    public static final class Id {

        public static final int background = R.id.background;
        public static final int category_name = R.id.category_name;
        public static final int collect_button = R.id.collect_button;
        public static final int container_player_level = R.id.container_player_level;
        public static final int container_prize = R.id.container_prize;
        public static final int container_reward_level = R.id.container_reward_level;
        public static final int continue_button = R.id.continue_button;
        public static final int deck = R.id.deck;
        public static final int experience_bar = R.id.experience_bar;
        public static final int experience_inside_bar = R.id.experience_inside_bar;
        public static final int experience_progress_bar = R.id.experience_progress_bar;
        public static final int level_value = R.id.level_value;
        public static final int like_button = R.id.like_button;
        public static final int limited_edition = R.id.limited_edition;
        public static final int my_avatar = R.id.my_avatar;
        public static final int share_button = R.id.share_button;
        public static final int start_1 = R.id.start_1;
        public static final int start_2 = R.id.start_2;
        public static final int start_3 = R.id.start_3;
        public static final int start_4 = R.id.start_4;
        public static final int start_5 = R.id.start_5;
        public static final int start_6 = R.id.start_6;
        public static final int start_7 = R.id.start_7;
        public static final int start_8 = R.id.start_8;
        public static final int start_9 = R.id.start_9;
        public static final int start_10 = R.id.start_10;
        public static final int status_coins_quantity = R.id.status_coins_quantity;
        public static final int status_gems_quantity = R.id.status_gems_quantity;
        public static final int xp_value = R.id.xp_value;
        public static final int coin_reward_count = R.id.coin_reward_count;
        public static final int coins_reward = R.id.coins_reward;
        public static final int event_name = R.id.event_name;
        public static final int gem_reward_count = R.id.gem_reward_count;
        public static final int gems_reward = R.id.gems_reward;
        public static final int include_stage_info = R.id.include_stage_info;
        public static final int level_up_line = R.id.level_up_line;
        public static final int stage_info = R.id.stage_info;
        public static final int stage_title = R.id.stage_title;
    }

    public static final class id {

        public static final int animable_background = R.id.animable_background;
        public static final int back = R.id.back;
        public static final int board_game_image = R.id.board_game_image;
        public static final int category_deck = R.id.category_deck;
        public static final int category_deck_envelope = R.id.category_deck_envelope;
        public static final int category_deck_white = R.id.category_deck_white;
        public static final int category_deck_white_envelope = R.id.category_deck_white_envelope;
        public static final int close_board_game = R.id.close_board_game;
        public static final int description_board_game = R.id.description_board_game;
        public static final int start_board_game_button = R.id.start_board_game_button;
        public static final int title_board_game_container = R.id.title_board_game_container;
        public static final int unlock = R.id.unlock;
    }

    public static final class ColorableProgressBarStyleable {

        public static final int[] AnimableProgressBar = R.styleable.AnimableProgressBar;
        public static final int[] CompoundAnimationView = R.styleable.CompoundAnimationView;
        public static final int[] ExperienceProgressBar = R.styleable.ExperienceProgressBar;
        public static final int[] IconButton = R.styleable.IconButton;
        public static final int[] IconButton_v2 = R.styleable.IconButton_v2;
        public static final int[] LimitedImageView = R.styleable.LimitedImageView;
        public static final int[] NewGameModeButtonView = R.styleable.NewGameModeButtonView;
        public static final int[] SpeedGuessPlayerProgressView = R.styleable.SpeedGuessPlayerProgressView;
        public static final int[] StrokeSize = R.styleable.StrokeSize;
        public static final int[] TextHighlighted = R.styleable.TextHighlighted;
        public static final int[] TilesKeyboardView = R.styleable.TilesKeyboardView;
        public static final int[] UnderlineTextView = R.styleable.UnderlineTextView;
    }

    public static final class styleable {

        public static final int[] ColorableProgressBar = R.styleable.ColorableProgressBar;
    }
}
