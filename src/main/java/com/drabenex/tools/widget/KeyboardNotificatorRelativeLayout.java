/*
 * Reports the on-screen keyboard showing and hiding to registered listeners by watching the height
 * this layout is offered while it is measured. Each onMeasure compares the height the parent
 * proposes with the height from the last layout. A shrink is reported as shown, a growth as
 * hidden, and an equal height as nothing.
 */
package com.drabenex.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class KeyboardNotificatorRelativeLayout extends RelativeLayout {

    /**
     * Kept in registration order. A listener added twice is called twice, and nothing here ever
     * removes one.
     */
    private ArrayList<KeyboardListener> listeners = new ArrayList<KeyboardListener>();

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }


    public KeyboardNotificatorRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KeyboardNotificatorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardNotificatorRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: last laid out at 1200 px and now offered 700 px, actualHeight > proposedHeight,
        // so listeners get onKeyboardShown; offered 1200 px again later, they get
        // onKeyboardHidden.
        final int proposedHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        final int actualHeight = getHeight();

        if (actualHeight > proposedHeight) {
            notifyKeyboardShown();
        } else if ( actualHeight < proposedHeight){
            notifyKeyboardHidden();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            listener.onKeyboardHidden();
        }
    }

    private void notifyKeyboardShown() {
        for (KeyboardListener listener : listeners) {
            listener.onKeyboardShown();
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }
}
