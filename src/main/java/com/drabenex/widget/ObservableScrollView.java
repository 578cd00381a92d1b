/*
 * Passes every change of scroll position to one optional listener, after the superclass has
 * handled it. setCallbacks replaces the listener, and null stops the forwarding.
 */
package com.drabenex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
	private ScrollListener callbacks;
	
	public interface ScrollListener {
	    
		/**
		 * Called whenever the scroll position of the view changes.
		 */
        void onScrolled(int l, int t, int oldl, int oldt);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (callbacks != null) {
			callbacks.onScrolled(l, t, oldl, oldt);
		}
	}
	
	public void setCallbacks(ScrollListener callbacks) {
        this.callbacks = callbacks;
    }
}
