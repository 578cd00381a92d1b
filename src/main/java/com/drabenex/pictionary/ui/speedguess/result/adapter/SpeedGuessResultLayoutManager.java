/*
 * Divider decoration for the result list, made with the given context and a fixed second argument
 * of 1.
 */
package com.drabenex.pictionary.ui.speedguess.result.adapter;

import android.content.Context;

import com.drabenex.pictionary.recycler.decoration.DividerItemDecoration;

public class SpeedGuessResultLayoutManager extends DividerItemDecoration {

    public SpeedGuessResultLayoutManager(Context context) {
        super(context, 1);
    }
}
