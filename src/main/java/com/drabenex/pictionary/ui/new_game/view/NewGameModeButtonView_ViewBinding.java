/*
 * Looks up the button layout's four required views by id and assigns them to its fields, throwing
 * if one is missing or has the wrong type. unbind nulls the fields once, and a second call throws
 * IllegalStateException.
 */
package com.drabenex.pictionary.ui.new_game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class NewGameModeButtonView_ViewBinding implements Unbinder {
    private NewGameModeButtonView target;

    public NewGameModeButtonView_ViewBinding(NewGameModeButtonView target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'",
                TextView.class);
        // The background field is a plain View, so it is found without a type cast.
        target.backgroundView = Utils.findRequiredView(source, R.id.background, "field 'backgroundView'");
    }

    @Override
    public void unbind() {
        NewGameModeButtonView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.iconView = null;
        target.subtitleView = null;
        target.backgroundView = null;
    }
}
