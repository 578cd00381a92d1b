/*
 * Draws a filled bar from the left edge whose length is a progress fraction of the view width and
 * whose color is blended along a list of colors read from an attribute. setProgress stores the
 * fraction and requests a redraw; onDraw recomputes the paint color from that fraction each time,
 * interpolating hue on its own and saturation and value separately in HSV space between the two
 * neighbouring list entries.
 */
package com.drabenex.pictionary.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.drabenex.pictionary.ResourceIds;
import com.drabenex.pictionary.color.ColorInterpolator;

import java.util.LinkedList;
import java.util.List;

public class HorizontalProgressBar extends View {

    private final Paint paint = new Paint();
    private List<Integer> colors = new LinkedList<>();
    private float progress;

    public HorizontalProgressBar(final Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public HorizontalProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public HorizontalProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HorizontalProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * The first entry of the styleable array names an array resource of colors; without it the
     * list stays empty, and the typed arrays are recycled on both paths.
     */
    private void initAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        ButterKnife.bind(this);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.Styleable.HorizontalProgressBar, defStyleAttr, 0);
        final int pbColorsResId = a.getResourceId(0, 0);
        if (pbColorsResId == 0) {
            a.recycle();
            return;
        }

        final TypedArray ta = getResources().obtainTypedArray(pbColorsResId);
        for (int i = 0; i < ta.length(); i++) {
            colors.add(ta.getColor(i, 0));
        }

        a.recycle();
        ta.recycle();
    }

    @Override protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        updateColor(progress);
        // Progress 0.5 on a 300-pixel view fills the rectangle up to x = 150.
        canvas.drawRect(0, 0, Math.round(progress * getWidth()), getHeight(), paint);
    }

    public void setProgress(final float progress) {
        this.progress = progress;
        invalidate();
    }

    private void updateColor(final float fraction) {
        // The fraction range is split into equal spans between neighbouring colors: with three
        // colors each span is 0.5, so fraction 0.75 gives leftIndex 1 and strength 0.25 / 0.5 =
        // 0.5, an even blend of colors 1 and 2. At 1.0 leftIndex is 2 and strength 0, and colorAt
        // clamps index 3 back to 2.
        final float ticks = 1f / (colors.size() - 1);

        final int leftIndex = (int) (fraction / ticks);
        final float strength = (fraction % ticks) / ticks;

        final int startColor = colorAt(leftIndex);
        final int endColor = colorAt(leftIndex + 1);

        final float[] startHSV = new float[3];
        final float[] endHSV = new float[3];
        final float[] hsv = new float[3];

        Color.colorToHSV(startColor, startHSV);
        Color.colorToHSV(endColor, endHSV);

        // hue is interpolated separately from saturation and value
        hsv[0] = ColorInterpolator.interpolateHue(startHSV[0], endHSV[0], strength);

        for (int i = 1; i < 3; i++) {
            hsv[i] = ColorInterpolator.interpolate(startHSV[i], endHSV[i], strength);
        }

        final int color = Color.HSVToColor(hsv);

        paint.setColor(color);
    }

    /**
     * Clamps the index into the list's range so neighbours past either end repeat the end color;
     * an empty list yields 0.
     */
    private int colorAt(final int arrayIndex) {
        if (colors == null || colors.size() == 0) {
            return 0;
        }

        final int listIndex = Math.min(Math.max(0, arrayIndex), colors.size() - 1);
        return colors.get(listIndex);
    }
}
