/*
 * Percent-based frame layout that forces itself and its children into a square sized from the
 * incoming measure specs.
 */
package com.drabenex.pictionary.layout;

import android.content.Context;
import android.support.percent.PercentFrameLayout;
import android.util.AttributeSet;

public class SquareLayout extends PercentFrameLayout
{
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Measures as a square whose side is the smaller non-zero dimension
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only the sizes are read, not the modes. Examples: width 800 and height 600 give 600;
        // width 0 and height 500 give 500; width 700 and height 0 give 700; both 0 give a 0 by 0
        // square.
        if (size == 0) {
            size = heightSize;
        } else if (heightSize != 0) {
            size = Math.min(size, heightSize);
        }
        // Children get exactly this side on both axes.
        int squareSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(squareSpec, squareSpec);
    }
}
