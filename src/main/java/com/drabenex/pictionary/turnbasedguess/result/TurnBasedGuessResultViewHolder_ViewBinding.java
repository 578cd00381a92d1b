/*
 * Looks up the five views of a result row, stores them in the view holder's fields, and unbind
 * clears them again. Each lookup throws if the id is missing or the view is not the expected type,
 * and the message names the field.
 */
package com.drabenex.pictionary.turnbasedguess.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class TurnBasedGuessResultViewHolder_ViewBinding implements Unbinder {
    private TurnBasedGuessResultViewHolder target;

    public TurnBasedGuessResultViewHolder_ViewBinding(TurnBasedGuessResultViewHolder target, View source) {
        this.target = target;

        target.myMark = Utils.findRequiredViewAsType(source, R.id.my_mark, "field 'myMark'", ImageView.class);
        target.myTime = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'myTime'", TextView.class);
        target.wordTextView = Utils.findRequiredViewAsType(source, R.id.word, "field 'wordTextView'", TextView.class);
        target.opponentsTime = Utils.findRequiredViewAsType(source, R.id.opponents_time, "field 'opponentsTime'", TextView.class);
        target.opponentsMark = Utils.findRequiredViewAsType(source, R.id.opponents_mark, "field 'opponentsMark'", ImageView.class);
    }

    @Override
    public void unbind() {
        TurnBasedGuessResultViewHolder target = this.target;
        // Unbinding a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myMark = null;
        target.myTime = null;
        target.wordTextView = null;
        target.opponentsTime = null;
        target.opponentsMark = null;
    }
}
