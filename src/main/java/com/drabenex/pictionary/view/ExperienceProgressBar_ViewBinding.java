/*
 * Connects an ExperienceProgressBar to its inflated layout: the constructor assigns each annotated
 * view field by looking up its id under the given source view, and reads the dimension and string
 * resources through the source's context. unbind clears the view fields and drops the held target.
 */
package com.drabenex.pictionary.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ExperienceProgressBar_ViewBinding implements Unbinder {

    private ExperienceProgressBar target;

    public ExperienceProgressBar_ViewBinding(ExperienceProgressBar target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id stops binding with an error that names the
        // field.
        target.mExperienceProgress = Utils.findRequiredView(source, R.id.experience_bar_progress, "field 'mExperienceProgress'");
        target.mExperienceContainer = Utils.findRequiredViewAsType(source, R.id.experience_bar_progress_container, "field 'mExperienceContainer'", ViewGroup.class);
        target.mExperienceNumber = Utils.findRequiredViewAsType(source, R.id.experience_bar_number, "field 'mExperienceNumber'", TextView.class);
        target.mXPText = Utils.findRequiredViewAsType(source, R.id.experience_bar_text_xp, "field 'mXPText'", TextView.class);
        target.mLevelTextView = Utils.findRequiredViewAsType(source, R.id.experience_bar_level, "field 'mLevelTextView'", TextView.class);

        Resources res = source.getContext().getResources();
        target.mExpGainLeftMargin = res.getDimensionPixelSize(R.dimen.spacing_tiny);
        target.mExpGainString = res.getString(R.string.xp_reward);
    }

    @Override
    public void unbind() {
        ExperienceProgressBar target = this.target;
        // Clearing the target before the fields makes a second unbind fail instead of touching a
        // released view; the resource fields keep their values.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExperienceProgress = null;
        target.mExperienceContainer = null;
        target.mExperienceNumber = null;
        target.mXPText = null;
        target.mLevelTextView = null;
    }

}
