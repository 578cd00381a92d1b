/*
 * Base for the unselected game-mode buttons: each constructor inflates one shared layout into this
 * FrameLayout, binds its three child views with ButterKnife and sets the title and body text from
 * string resources chosen by the subclass. Subclasses only supply the two resource ids.
 */
package com.drabenex.pictionary.ui.new_game;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.AutoResizeTextView;

public abstract class GameModeUnselectedButton extends FrameLayout {

    @BindView(R.id.background_image)
    protected ImageView backgroundImage;

    @BindView(R.id.title)
    protected AutoResizeTextView title;

    @BindView(R.id.text_body)
    protected AutoResizeTextView body;

    public GameModeUnselectedButton(Context context) {
        super(context);
        // All three constructors call setUpViews, so every creation path, in code or from XML,
        // ends up with the same child views.
        setUpViews();
    }

    public GameModeUnselectedButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    public GameModeUnselectedButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews();
    }

    protected void setUpViews() {
        // Inflating must come first because ButterKnife.bind looks up the ids inside the children
        // this adds; binding first would fail.
        inflate(getContext(), R.layout.layout_new_game_mode_button_unselected, this);
        ButterKnife.bind(this);
        // This runs during the superclass constructor, before subclass fields are set, so
        // getTitleRes and getBodyRes must not read subclass instance fields.
        title.setText(getTitleRes());
        this.body.setText(getBodyRes());
    }

    protected abstract @StringRes int getTitleRes();

    protected abstract @StringRes int getBodyRes();

}
