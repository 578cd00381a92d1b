/*
 * Shows a hint text from an inflated layout in a popup and dismisses it two seconds after each
 * show call. One Handler and one Runnable, created in init, carry the delayed hide. Every show
 * override restarts that timer, and hide cancels it before dismissing.
 */
package com.drabenex.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabenex.resources.ThemeResources;

public class HintPopupWindow extends PopupWindow  {
    private static View hintView;
    private TextView textView;
    private Runnable hideRunnable;
    private Handler handler;
    
    public HintPopupWindow(Context context) {
    	// An instance field can't be assigned before the superclass constructor runs. The inflated
    	// view is therefore kept in the static field, which init reads and the constructor clears
    	// afterwards.
    	super(	hintView = ((LayoutInflater) 
	    			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
		    			.inflate(ThemeResources.LayoutIds.hint_layout, null, false)
	        	, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    	
    	init();
    	hintView = null;
    }

    @Override
    public void showAsDropDown(View anchor) {
    	super.showAsDropDown(anchor);
    	scheduleHide();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
    	super.showAsDropDown(anchor, xoff, yoff);
    	scheduleHide();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
    	super.showAtLocation(parent, gravity, x, y);
    	scheduleHide();
    }

    private void scheduleHide() {
    	// Removing the pending hide first makes each show restart the two-second countdown, so no
    	// earlier hide is left waiting.
    	handler.removeCallbacks( hideRunnable );
    	handler.postDelayed( hideRunnable , 2000 );
    }


	private void init() {
		textView = (TextView) hintView.findViewById(ThemeResources.IdIds.hint_text);
		
		setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);

        hideRunnable = new Runnable( ) {
			
			@Override
			public void run() {
				hide();
			}
		};
		
		// hide the hint automatically after two seconds
		handler = new Handler();
		handler.postDelayed( hideRunnable , 2000 );
	}
	
    public void setHintText(CharSequence htext) {
		
    	textView.setText(htext);    	
	}


	public void hide() {
		handler.removeCallbacks( hideRunnable );
		if ( this != null && this.isShowing() ) {
			this.dismiss();
		}
	}
	

	
}
