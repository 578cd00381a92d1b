/*
 * A LinearLayout that acts like a raised button: it shifts its children down with padding while
 * pressed or selected, and it can be forced square while measuring. Only the two-argument
 * constructor reads attributes. With the single-argument constructor, both the 3D effect and
 * square mode stay off.
 */
package com.drabenex.tools.widgetv2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drabenex.tools.FontResources;

public class CustomLinearButton extends LinearLayout {

    private boolean is3d;
    private boolean square;

    private int normalHeight3d;
    private int pressedHeight3d;
    private final int defaultPaddingBottom = getPaddingBottom();
    private final int defaultPaddingTop = getPaddingTop();

    public CustomLinearButton(final Context context) {
        super(context);
    }

    public CustomLinearButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, FontResources.Styleable.TextViewFont);
        is3d = array.getBoolean(FontResources.Styleable.TextViewFont_eterIs3d, true);
        square = array.getBoolean(FontResources.Styleable.TextViewFont_eterSquare, false);
        normalHeight3d = array.getDimensionPixelSize(FontResources.Styleable.TextViewFont_eterHeight3dNormal, 0);
        pressedHeight3d = array.getDimensionPixelSize(FontResources.Styleable.TextViewFont_eterHeight3dPressed, 0);
        array.recycle();
        updatePadding();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updatePadding();
    }

    /**
     * Top plus bottom padding stays constant, so the children move down by normal minus pressed
     * height and the layout keeps its height.
     */
    private void updatePadding() {
        if (is3d) {
            if (isPressed() || isSelected()) {
                setPadding(getPaddingLeft(), defaultPaddingTop + normalHeight3d - pressedHeight3d, getPaddingRight(), defaultPaddingBottom + pressedHeight3d);
            } else {
                setPadding(getPaddingLeft(), defaultPaddingTop, getPaddingRight(), defaultPaddingBottom + normalHeight3d);
            }
        }
    }

    /**
     * Only stores the flag; the padding changes on the next drawable-state change. Turning the
     * effect off keeps whatever padding was last applied.
     */
    public void setIs3D(boolean enable) {
        is3d = enable;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Both dimensions get one spec, the height's when it is smaller than the width and
        // nonzero, otherwise the width's. Example: 300 wide by 200 high uses the height spec and
        // measures 200 by 200; a height of 0 falls back to the width spec.
        if (square) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            final int finalMeasureSpec = width > height && height > 0 ? heightMeasureSpec : widthMeasureSpec;
            super.onMeasure(finalMeasureSpec, finalMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
