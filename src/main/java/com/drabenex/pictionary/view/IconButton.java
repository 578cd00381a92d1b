/*
 * A horizontal, centered button row made of an optional icon, a main label and a secondary
 * auto-resizing label, inflated from a layout and bound with ButterKnife. XML attributes are read
 * into fields before inflation, and initViews then applies them to the child views, so that order
 * matters. Padding is recomputed from those fields on every drawable-state change. While pressed
 * or selected, the content shifts down and the total height stays the same. Every click plays a
 * button sound before the normal click dispatch.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.SoundPlayer;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class IconButton extends LinearLayout {

    @BindView(R.id.view_icon_button_icon)
    protected ImageView iconImageView;
    @BindView(R.id.view_icon_button_text)
    protected TextView iconButtonTextView;
    @BindView(R.id.view_icon_button_secondary_text)
    protected AutoResizeTextView secondaryTextView;

    /**
     * Drawable resource id of the icon; null means no icon.
     */
    private Integer drawableRes;
    private String secondaryText;
    private int iconMargin;
    private int textSize;
    private String typefaceName;
    private boolean allCaps;
    private boolean autoPadding;
    /**
     * Pressed-state padding amounts in pixels; updatePadding combines them with paddingTop and
     * paddingBottom.
     */
    private int pressedPaddingOffset;
    private int pressedPaddingInset;
    /**
     * Top and bottom padding from the custom attributes. updatePadding writes these over any
     * padding set through the standard attributes and keeps only the left and right values.
     */
    private int paddingTop;
    private int paddingBottom;

    /**
     * Code-only constructor: readAttributes is skipped, so every field keeps its Java default
     * (text size 0, margins 0, autoPadding false, no typeface).
     */
    public IconButton(final Context context) {
        super(context);
        initViews();

    }

    public IconButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }

    public IconButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(final AttributeSet attrs) {
        // Each numeric index below reads from this styleable array into the field it is assigned
        // to. The fallbacks are a 20 px icon margin, a 10 px text size and autoPadding on. recycle
        // returns the array to the pool, so no read may follow it.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AppIds.ColorableProgressBarStyleable.IconButton, 0, 0);
        secondaryText = typedArray.getString(9);
        iconMargin = typedArray.getDimensionPixelSize(5, 20);
        textSize = typedArray.getDimensionPixelSize(2, 10);
        typefaceName = typedArray.getString(1);
        allCaps = typedArray.getBoolean(0, false);
        autoPadding = typedArray.getBoolean(6, true);
        pressedPaddingOffset = typedArray.getDimensionPixelSize(3, 0);
        pressedPaddingInset = typedArray.getDimensionPixelSize(4, 0);
        paddingTop = typedArray.getDimensionPixelSize(8, 0);
        paddingBottom = typedArray.getDimensionPixelSize(7, 0);
        typedArray.recycle();
    }

    private void initViews() {
        // Inflation must come before bind, which looks up the three child ids in the inflated
        // content.
        inflate(getContext(), R.layout.view_icon_button, this);

        ButterKnife.bind(this);

        setGravity(Gravity.CENTER);

        // The icon starts hidden and reappears only through setDrawable with a non-null resource
        // id.
        iconImageView.setVisibility(GONE);
        // Sizes are applied in raw pixels because readAttributes already converted the dimensions
        // with getDimensionPixelSize.
        iconButtonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        secondaryTextView.setText(secondaryText);
        // Without a typeface attribute both labels keep the font from the layout; otherwise one
        // loaded Typeface is shared by both.
        if (typefaceName != null) {
            Typeface typeface = TypefaceUtils.load(getResources().getAssets(), typefaceName);
            iconButtonTextView.setTypeface(typeface);
            secondaryTextView.setTypeface(typeface);
        }
        iconButtonTextView.setAllCaps(allCaps);
        secondaryTextView.setAllCaps(allCaps);

        ((LinearLayout.LayoutParams) iconImageView.getLayoutParams()).leftMargin = iconMargin;
        ((LinearLayout.LayoutParams) iconImageView.getLayoutParams()).rightMargin = iconMargin;
        ((LinearLayout.LayoutParams) iconButtonTextView.getLayoutParams()).rightMargin = iconMargin;
        ((LinearLayout.LayoutParams) secondaryTextView.getLayoutParams()).rightMargin = iconMargin;

        // Applies the initial unpressed padding; later updates come from drawableStateChanged.
        updatePadding();
    }

    public void setText(final String text) {
        iconButtonTextView.setText(text);
    }

    /**
     * Stores the id and resolves it through getDrawable. A null id gives a null drawable and hides
     * the icon with GONE, so its margins take no space.
     */
    public void setDrawable(@Nullable final Integer drawableRes) {
        this.drawableRes = drawableRes;
        iconImageView.setImageDrawable(getDrawable());

        if (iconImageView.getDrawable() != null) {
            iconImageView.setVisibility(VISIBLE);
        } else {
            iconImageView.setVisibility(GONE);
        }
    }

    /**
     * Hides only the view; drawableRes and the image are kept, and a later setDrawable call shows
     * it again.
     */
    public void hideIcon() {
        iconImageView.setVisibility(GONE);
    }

    @Nullable
    private Drawable getDrawable() {
        if (drawableRes == null) {
            return null;
        } else {
            return ResourcesCompat.getDrawable(getResources(), drawableRes, null);
        }
    }

    public void setSecondaryText(final CharSequence s) {
        secondaryTextView.setText(s);
    }

    @Override
    public boolean performClick() {
        // The sound plays before super.performClick, so it fires even when no click listener is
        // attached.
        SoundPlayer.playSound(R.raw.sfx_button);
        return super.performClick();
    }

    /**
     * Updates the shared allCaps field but applies it only to the secondary label; the main label
     * keeps the value set in initViews.
     */
    public void setSecondaryTextAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        secondaryTextView.setAllCaps(this.allCaps);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every pressed, selected or other drawable-state change, so the padding follows
        // the touch state.
        updatePadding();
    }

    // Moves the content down while the button is pressed or selected
    private void updatePadding() {
        // Example with paddingTop 4, paddingBottom 6, offset 8 and inset 2: at rest, top is 4 and
        // bottom is 14; pressed, top is 10 and bottom is 8. Both totals are 18, so the height
        // stays fixed and the content moves down by offset minus inset, 6 px. With autoPadding
        // off, padding is never touched here.
        if (autoPadding) {
            if (!isPressed() && !isSelected()) {
                setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom + pressedPaddingOffset);
            } else {
                setPadding(getPaddingLeft(), paddingTop + pressedPaddingOffset - pressedPaddingInset, getPaddingRight(), paddingBottom + pressedPaddingInset);
            }
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through Resources.
     */
    public void setTextColor(@ColorRes int textColorRes) {
        iconButtonTextView.setTextColor(getResources().getColor(textColorRes));
    }

    public void setSecondaryTextColor(@ColorRes int textColorRes) {
        secondaryTextView.setTextColor(getResources().getColor(textColorRes));
    }
}
