/*
 * Gives an image button a raised 3D look: extra bottom padding at rest, part of it moved to the
 * top while pressed, so the image sinks while the view keeps its size. The heights come from
 * layout attributes, and drawableStateChanged reapplies the padding on each state change. This
 * button has no on/off flag and ignores the selected state.
 */
package com.drabenex.tools.widgetv2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.drabenex.tools.FontResources;

public class CustomImageButton extends ImageButton {

    private int normalHeight3d;
    private int pressedHeight3d;
    /**
     * Captured after the superclass constructor, so the offsets are always added to the original
     * padding and never stacked.
     */
    private final int defaultPaddingBottom = getPaddingBottom();
    private final int defaultPaddingTop = getPaddingTop();

    public CustomImageButton(Context context) {
        super(context);
    }

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }


    public CustomImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    void applyAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, FontResources.Styleable.TextViewFont);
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

    private void updatePadding() {
        if (isPressed()) {
            setPadding(getPaddingLeft(), defaultPaddingTop + normalHeight3d - pressedHeight3d, getPaddingRight(), defaultPaddingBottom + pressedHeight3d);
        } else {
            setPadding(getPaddingLeft(), defaultPaddingTop, getPaddingRight(), defaultPaddingBottom + normalHeight3d);
        }
    }
}
