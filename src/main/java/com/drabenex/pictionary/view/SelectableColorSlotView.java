/*
 * Extends the color slot with a check-mark decorator pinned to the top end corner and a palette
 * mask, both taken from the drawable and margin fields. The decorator starts invisible, and
 * setCurrentSelected shows or hides it, so the slot can mark whether it is the current choice.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindDrawable;

import com.drabenex.pictionary.R;

public class SelectableColorSlotView extends ColorSlotView {

    @BindDrawable(R.drawable.ic_gameplay_check)
    Drawable mCheckDrawable;

    @BindDrawable(R.drawable.ic_gameplay_palette)
    Drawable mPalleteDrawable;

    @BindDimen(R.dimen.spacing_medium_extra)
    int mLeftMargin;

    @BindDimen(R.dimen.spacing_small_more)
    int mTopMargin;

    private ImageView decoratorView;

    public SelectableColorSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SelectableColorSlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Adds the decorator first, then applies the mask. Both steps read the drawable and dimension
     * fields, so those fields must already hold values when the constructors run this.
     */
    private void initViews() {
        setDecorator(mCheckDrawable);
        setMask(mPalleteDrawable);
    }

    /**
     * Each call builds and adds a new ImageView. decoratorView then refers only to the latest one,
     * and that is the one setCurrentSelected toggles.
     */
    public void setDecorator(Drawable decorator) {
        decoratorView = new ImageView(getContext());
        decoratorView.setImageDrawable(decorator);

        android.support.percent.PercentFrameLayout.LayoutParams params;
        params = new android.support.percent.PercentFrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.END;
        // Only the left and top margins are set, which offsets the badge from the top end corner
        // chosen by the gravity.
        params.setMargins(mLeftMargin, mTopMargin, 0, 0);
        decoratorView.setLayoutParams(params);
        decoratorView.setVisibility(INVISIBLE);

        addView(decoratorView);
    }

    public void setCurrentSelected(boolean selected) {
        // Calls made before any decorator exists change nothing.
        if (decoratorView == null) {
            return;
        }

        decoratorView.setVisibility(selected ? View.VISIBLE : INVISIBLE);
    }

}
