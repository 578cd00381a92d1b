/*
 * Connects a TopBarView's view fields to the children of a source view and detaches them again.
 * The constructor looks up each id in the source hierarchy and stores the view it finds in the
 * matching field of the target. unbind clears the stored target and then nulls every field, so it
 * may run only once per binding; a second call throws IllegalStateException.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.playerprogressup.ExperienceProgressBar;

public class TopBarView_ViewBinding implements Unbinder {
    private TopBarView target;

    /**
     * Each lookup goes through Butter Knife's required-view helpers, which throw when an id is
     * absent from the source. The calls with a class argument also cast the view, so the
     * experience bar and both counters get their declared types, while the other fields are plain
     * Views.
     */
    public TopBarView_ViewBinding(TopBarView target, View source) {
        this.target = target;

        target.mExperienceBar = Utils.findRequiredViewAsType(source, R.id.dashboard_status_experience_bar, "field 'mExperienceBar'", ExperienceProgressBar.class);
        target.mCoinsTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_status_coins_quantity, "field 'mCoinsTextView'", TextView.class);
        target.mGemsTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_status_gems, "field 'mGemsTextView'", TextView.class);
        target.mSettingsButton = Utils.findRequiredView(source, R.id.dashboard_status_settings_image, "field 'mSettingsButton'");
        target.mCoinsImageView = Utils.findRequiredView(source, R.id.dashboard_status_coins_image, "field 'mCoinsImageView'");
        target.mGemsImageView = Utils.findRequiredView(source, R.id.dashboard_status_gems_image, "field 'mGemsImageView'");
        target.mCoinsLayout = Utils.findRequiredView(source, R.id.dashboard_status_coins_layout, "field 'mCoinsLayout'");
        target.mGemsLayout = Utils.findRequiredView(source, R.id.dashboard_status_gems_layout, "field 'mGemsLayout'");
        target.topBarCoinMarketLink = Utils.findRequiredView(source, R.id.top_bar_coins_market_link, "field 'topBarCoinMarketLink'");
        target.topBarGemsMarketLink = Utils.findRequiredView(source, R.id.top_bar_gem_market_link, "field 'topBarGemsMarketLink'");
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so a later call sees null
        // and throws, while this call still has the reference it needs to null the view fields.
        TopBarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExperienceBar = null;
        target.mCoinsTextView = null;
        target.mGemsTextView = null;
        target.mSettingsButton = null;
        target.mCoinsImageView = null;
        target.mGemsImageView = null;
        target.mCoinsLayout = null;
        target.mGemsLayout = null;
        target.topBarCoinMarketLink = null;
        target.topBarGemsMarketLink = null;
    }
}
