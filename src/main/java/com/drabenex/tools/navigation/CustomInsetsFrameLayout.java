/*
 * Records the left, top and right system-window insets in the array returned by getInsets. It then
 * zeroes those sides before the default handling, so only the bottom inset is applied. API 19 goes
 * through fitSystemWindows and API 20 and above through onApplyWindowInsets. The fourth slot is
 * never written and stays 0.
 */
package com.drabenex.tools.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public final class CustomInsetsFrameLayout extends FrameLayout {
	
	private int[] systemInsets = new int[4];

	public CustomInsetsFrameLayout(Context context) {
		super(context);
	}

	public CustomInsetsFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final int[] getInsets() {
		// The array is returned directly, so callers see later updates.
		return systemInsets;
	}

	@Override
	protected final boolean fitSystemWindows(Rect insets) {
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			systemInsets[0] = insets.left;
			systemInsets[1] = insets.top;
			systemInsets[2] = insets.right;
			insets.left = 0;
			insets.top = 0;
			insets.right = 0;
		}
		return super.fitSystemWindows(insets);
	}

	@Override
	public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
		if (Build.VERSION.SDK_INT >= 20) {
			systemInsets[0] = insets.getSystemWindowInsetLeft();
			systemInsets[1] = insets.getSystemWindowInsetTop();
			systemInsets[2] = insets.getSystemWindowInsetRight();
			return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
		}
		return insets;
	}

}
