/*
 * Custom ConstraintLayout that inflates the experience bar layout and shows an experience amount,
 * a level number and a fill fraction. The constructor takes two text sizes from styled attributes
 * and starts the bar empty. setViewModel later copies experience, level and completeness from one
 * view model. The fraction is scaled to a drawable level and set on two ImageViews so both layers
 * show the same fill, and every child view is fetched through a small id cache.
 */
package com.drabenex.pictionary.ui.playerprogressup;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel;
import com.drabenex.pictionary.view.AutoResizeTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ExperienceProgressBar extends ConstraintLayout {

    // Image level shown when the bar is completely filled
    private final int maxProgress;

    public ExperienceProgressBar(Context context) {
        this(context, null);
    }

    public ExperienceProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExperienceProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.maxProgress = 10000;
        // Must come before any findCachedView call, since the text and image views are children of
        // this inflated layout.
        ConstraintLayout.inflate(context, R.layout.experience_bar, (ViewGroup) this);

        TypedArray a = this.getContext()
                .getTheme()
                .obtainStyledAttributes(
                        attrs,
                        AppIds.ColorableProgressBarStyleable.ExperienceProgressBar,
                        0, 0);

        // Index 1 holds the experience text size and index 0 the level size, with 30 and 26 pixels
        // when absent; setTextSize below uses raw pixels to match.
        float xpValueTextSize = a.getDimensionPixelSize(1, 30);
        float levelTextSize = a.getDimensionPixelSize(0, 26);
        ((AutoResizeTextView) this.findCachedView(AppIds.Id.xp_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, xpValueTextSize);
        ((AutoResizeTextView) this.findCachedView(AppIds.Id.level_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize);

        setProgressExperience(0);
        a.recycle();
    }

    public final void setViewModel(PlayerProgressViewModel playerProgressViewModel) {
        Intrinsics.checkParameterIsNotNull(playerProgressViewModel, "playerProgressViewModel");
        this.setExperience(playerProgressViewModel.getExperience());
        this.setLevel(playerProgressViewModel.getLevel());
        this.setProgressExperience(playerProgressViewModel.getCompletenessLevel());
    }

    public final void setLevel(int level) {
        AutoResizeTextView levelView = (AutoResizeTextView) findCachedView(AppIds.Id.level_value);
        Intrinsics.checkExpressionValueIsNotNull(levelView, "level_value");
        levelView.setText((CharSequence) String.valueOf(level));
    }


    public final void setExperience(int xp) {
        AutoResizeTextView xpView = (AutoResizeTextView) findCachedView(AppIds.Id.xp_value);
        Intrinsics.checkExpressionValueIsNotNull(xpView, "xp_value");
        AutoResizeTextView xpTextView = xpView;
        String experience = String.valueOf(xp);
        Resources resources = this.getResources();
        // No separator is added, so 120 shows as "120" followed directly by the xp string.
        xpTextView.setText(experience + resources.getString(R.string.xp));
    }


    @SuppressWarnings("WeakerAccess")
    public final void setProgressExperience(float levelProgress) {
        // 0.25 gives round(2500.0) = 2500 and 1.0 gives 10000.
        int progress = Math.round(this.maxProgress * levelProgress);
        ((ImageView) this.findCachedView(AppIds.Id.experience_bar)).setImageLevel(progress);
        ((ImageView) this.findCachedView(AppIds.Id.experience_inside_bar)).setImageLevel(progress);
    }

    private HashMap viewCache;

    /**
     * Calls findViewById only on a miss. An id with no view stores null, which reads back as a
     * miss, so that id is searched again on each call.
     */
    public View findCachedView(int _id) {
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (View) viewCache.get(_id);
        if (view == null) {
            view = findViewById(_id);
            viewCache.put(_id, view);
        }
        return view;
    }
}
