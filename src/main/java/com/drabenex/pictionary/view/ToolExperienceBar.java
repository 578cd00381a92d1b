/*
 * Draws a rounded experience bar behind a level/max label. setExperience stores the ratio of level
 * to max, capped at 1, and redraws. Below the cap the bar is blue, with a yellow part covering the
 * filled fraction from the left; at the cap the whole bar is green. The three bar drawables share
 * one stroke width and corner radius and are built once, on creation.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class ToolExperienceBar extends FrameLayout {

    @BindView(R.id.tool_experience_number)
    protected TextView mNumber;

    private float progress;
    private Drawable blueDrawable;
    private Drawable greenDrawable;
    private Drawable yellowDrawable;

    public ToolExperienceBar(Context context) {
        super(context);
        initView();
    }

    public ToolExperienceBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToolExperienceBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        inflate(getContext(), R.layout.layout_tool_experience_bar, this);
        ButterKnife.bind(this);

        blueDrawable = createBarDrawable(R.color.blue_experience_bar, R.color.blue_experience_bar_stroke);
        greenDrawable = createBarDrawable(R.color.green_experience_bar, R.color.green_experience_bar_stroke);
        yellowDrawable = createBarDrawable(R.color.yellow_experience_progress, R.color.yellow_experience_bar_stroke);
    }

    public void setExperience(Integer toolLevel, Integer toolMaxLevel) {
        // Both arguments must be non-null, since toString is called on each. For example, 3 and 4
        // give the label 3/4.
        mNumber.setText(toolLevel.toString() + '/' + toolMaxLevel.toString());
        // Float division: level 3 of 4 gives 0.75. With max 0, a positive level gives infinity,
        // which the cap below turns into 1. 0 of 0 gives NaN, which is not capped.
        progress = (float) toolLevel / (float) toolMaxLevel;

        // Levels above the max, such as 5 of 4, also end up as a full bar.
        if (progress >= 1) {
            progress = 1f;
        }

        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // An exact comparison works here because progress is set to exactly 1f whenever it reaches
        // or passes 1.
        if (progress == 1f) {
            greenDrawable.setBounds(0, 0, getWidth(), getHeight());
            greenDrawable.draw(canvas);
        } else {
            blueDrawable.setBounds(0, 0, getWidth(), getHeight());
            blueDrawable.draw(canvas);

            yellowDrawable.setBounds(0, 0, getWidth(), getHeight());
            // The whole yellow bar is painted into an offscreen bitmap, and only its left part is
            // copied. The copied part keeps the full bar's shape instead of being redrawn
            // narrower.
            Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            yellowDrawable.draw(c);

            // Source and destination rectangles match, so the left fraction is copied without
            // scaling. At width 200 and progress 0.75, that is columns 0 to 150.
            canvas.drawBitmap(b,
                    new Rect(0, 0, (int) (getWidth() * progress), getHeight()),
                    new Rect(0, 0, (int) (getWidth() * progress), getHeight()),
                    null
            );
        }

        // Children such as the number are drawn after the bar, so they appear on top of it.
        super.dispatchDraw(canvas);
    }

    private Drawable createBarDrawable(int background, int stroke) {
        int strokeColor = ResourcesCompat.getColor(getResources(), stroke, null);
        int backgroundColor = ResourcesCompat.getColor(getResources(), background, null);
        int strokeWidth = (int) getResources().getDimensionPixelSize(R.dimen.spacing_tinier);
        int cornerRadius = (int) getResources().getDimensionPixelSize(R.dimen.radius_small);

        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(backgroundColor);
        gd.setCornerRadius(cornerRadius);

        return gd;

    }

    public void setNumberTextSize(int id) {
        // The dimension resource is already in pixels, so it is applied with COMPLEX_UNIT_PX and
        // not scaled again.
        mNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(id));
    }
}
