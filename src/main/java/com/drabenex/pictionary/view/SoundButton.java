/*
 * A font-styled button that asks SoundPlayer to play the button effect on every click before the
 * normal click handling runs.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class SoundButton extends CustomFontButton {

	public SoundButton(Context context) {
		super(context);
	}

	public SoundButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SoundButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean performClick() {
		// The sound starts before super.performClick, so it plays ahead of any attached listener,
		// including for clicks performed in code or by accessibility services.
		SoundPlayer.playSound(R.raw.sfx_button);
		return super.performClick();
	}
}
