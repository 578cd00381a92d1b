/*
 * A ConstraintLayout that inflates the board game header layout into itself. The two shorter
 * constructors delegate with a null attribute set and a zero default style, so every constructor
 * inflates exactly once.
 */
package com.drabenex.pictionary.ui.category.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import com.drabenex.pictionary.R;

public final class BoardGameHeaderView extends ConstraintLayout {

    public BoardGameHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ConstraintLayout.inflate(context, R.layout.board_game_header_view, this);
    }

    public BoardGameHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoardGameHeaderView(Context context) {
        this(context, null, 0);
    }
}
