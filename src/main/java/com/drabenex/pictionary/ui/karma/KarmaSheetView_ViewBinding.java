/*
 * Assigns KarmaSheetView's five annotated fields from the source tree, failing on any missing or
 * mistyped view, and nulls all five on unbind.
 */
package com.drabenex.pictionary.ui.karma;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class KarmaSheetView_ViewBinding implements Unbinder {
    private KarmaSheetView target;

    public KarmaSheetView_ViewBinding(KarmaSheetView target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the lookup fails.
        target.iconTitle = Utils.findRequiredViewAsType(source, R.id.icon_title_karma, "field 'iconTitle'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_karma, "field 'title'", TextView.class);
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container_karma, "field 'titleContainer'", ViewGroup.class);
        target.dateKarma = Utils.findRequiredViewAsType(source, R.id.date_karma, "field 'dateKarma'", TextView.class);
        // The nested description view is resolved as its own type, so its own binding runs
        // separately inside its constructor.
        target.karmaDescriptionView = Utils.findRequiredViewAsType(source, R.id.description_karma_view, "field 'karmaDescriptionView'", KarmaDescriptionView.class);
    }

    @Override
    public void unbind() {
        KarmaSheetView target = this.target;
        // Throws on a second call, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconTitle = null;
        target.title = null;
        target.titleContainer = null;
        target.dateKarma = null;
        target.karmaDescriptionView = null;
    }
}
