/*
 * Custom layout showing a player's level, experience points and a fill bar. It inflates
 * experience_bar, applies text sizes from styled attributes, and bind copies experience, level and
 * completeness from a PlayerProgressViewModel into the views. Child views are fetched through
 * findCachedViewById, which keeps them in a map for later setters.
 */
package com.drabenex.pictionary.ui.playerlevelup;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel;
import com.drabenex.pictionary.view.AutoResizeTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ExperienceProgressBar extends ConstraintLayout {

    /**
     * Matches the 0 to 10000 range of Drawable image levels, so a progress of 1.0 fills the bar.
     */
    private final int maxProgress;
    /**
     * Created on the first lookup; maps view ids to found views.
     */
    private HashMap viewCache;

    public ExperienceProgressBar(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyle becomes 0.
        this(context, null, 0, 6, null);
    }

    public ExperienceProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ExperienceProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.maxProgress = 10000;
        // Must run before any findCachedViewById call, or the lookups below find no views.
        inflate(context, R.layout.experience_bar, (ViewGroup) this);
        Context context1 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "getContext()");
        TypedArray typedArray = context1.getTheme().obtainStyledAttributes(attrs, R.styleable.ExperienceProgressBar, 0, 0);
        // Styleable indices: 1 is the xp text size, 0 the level text size
        float xpTextSize = (float) typedArray.getDimensionPixelSize(1, 30);
        // Both sizes are in pixels, defaulting to 30 and 26. They are applied with unit 0,
        // TypedValue.COMPLEX_UNIT_PX, so no further scaling happens.
        float levelTextSize = (float) typedArray.getDimensionPixelSize(0, 26);
        ((AutoResizeTextView) this.findCachedViewById(R.id.xp_value)).setTextSize(0, xpTextSize);
        ((AutoResizeTextView) this.findCachedViewById(R.id.level_value)).setTextSize(0, levelTextSize);
        this.setProgressExperience(0.0F);
        // Recycled only after both dimensions are read, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
    }

    // Default-arguments constructor: mask bit 2 clears attrs, bit 4 resets defStyle
    public ExperienceProgressBar(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final void bind(PlayerProgressViewModel playerProgressViewModel) {
        Intrinsics.checkParameterIsNotNull(playerProgressViewModel, "playerProgressViewModel");
        this.setExperience(playerProgressViewModel.getExperience());
        this.setLevel(playerProgressViewModel.getLevel());
        // Completeness is a fraction that setProgressExperience scales, so 0.25 becomes image
        // level 2500.
        this.setProgressExperience(playerProgressViewModel.getCompletenessLevel());
    }

    public final void setLevel(int level) {
        AutoResizeTextView view = (AutoResizeTextView) this.findCachedViewById(R.id.level_value);
        Intrinsics.checkExpressionValueIsNotNull(view, "level_value");
        view.setText((CharSequence) String.valueOf(level));
    }

    public final void setExperience(int progress) {
        AutoResizeTextView view = (AutoResizeTextView) this.findCachedViewById(R.id.xp_value);
        Intrinsics.checkExpressionValueIsNotNull(view, "xp_value");
        // The xp string resource is appended straight after the number, with no space added here.
        view.setText((CharSequence) (String.valueOf(progress) + this.getResources().getString(R.string.xp)));
    }

    /**
     * The outer and inner bar images get the same level, maxProgress times progress, rounded;
     * 0.4567 gives 4567.
     */
    public final void setProgressExperience(float progress) {
        ((ImageView) this.findCachedViewById(R.id.experience_bar)).setImageLevel(Math.round((float) this.maxProgress * progress));
        ((ImageView) this.findCachedViewById(R.id.experience_inside_bar)).setImageLevel(Math.round((float) this.maxProgress * progress));
    }

    public View findCachedViewById(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // A null result is stored too, but it still reads back as null, so an id that is not found
        // is searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
