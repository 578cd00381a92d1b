package com.drabenex.resources;

import com.drabenex.tools.R;

/**
 * Names of the theme resources of the floating action button and the hint popup, in R.
 */
public final class ThemeResources {

    private ThemeResources() {
    }

    public static final class StyleableIds {
        public static final int[] FloatingActionButton = R.styleable.FloatingActionButton;
        public static final int FloatingActionButton_eterNormalColor = R.styleable.FloatingActionButton_eterNormalColor;
        public static final int FloatingActionButton_eterPressedColor = R.styleable.FloatingActionButton_eterPressedColor;
        public static final int FloatingActionButton_eterType = R.styleable.FloatingActionButton_eterType;
        public static final int FloatingActionButton_eterShadow = R.styleable.FloatingActionButton_eterShadow;
    }

    public static final class DimenIds {
        public static final int floatingactionbutton_shadow_size = R.dimen.floatingactionbutton_shadow_size;
        public static final int floatingactionbutton_elevation = R.dimen.floatingactionbutton_elevation;
        public static final int floatingactionbutton_normal_size = R.dimen.floatingactionbutton_normal_size;
        public static final int floatingactionbutton_mini_size = R.dimen.floatingactionbutton_mini_size;
    }

    public static final class AnimIds {
        public static final int floatingactionbutton_show_animation = R.anim.floatingactionbutton_show_animation;
        public static final int floatingactionbutton_hide_animation = R.anim.floatingactionbutton_hide_animation;
    }

    public static final class DrawableIds {
        public static final int actionbutton_shadow_normal = R.drawable.actionbutton_shadow_normal;
        public static final int actionbutton_shadow_mini = R.drawable.actionbutton_shadow_mini;
    }

    public static final class LayoutIds {
        public static final int hint_layout = R.layout.hint_layout;
    }

    public static final class IdIds {
        public static final int hint_text = R.id.hint_text;
    }
}
