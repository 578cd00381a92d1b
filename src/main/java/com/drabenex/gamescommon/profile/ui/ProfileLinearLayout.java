/*
 * LinearLayout that infers keyboard visibility while it is being measured. Each pass compares its
 * current height with the height the parent offers, reports the result to an optional
 * KeyboardListener, then measures normally.
 */
package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProfileLinearLayout extends LinearLayout{

    private KeyboardListener keyboardListener;

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean opened);
    }

    public ProfileLinearLayout(Context context){

        super(context);
    }

    public ProfileLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ProfileLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // An offered height below the current one counts as keyboard open, anything else as
        // closed, and the listener hears every pass, not just changes. Example: current 1800,
        // offered 1000 gives true.
        if(getHeight() > height) {
            if(keyboardListener!=null){
                keyboardListener.onKeyboardVisibilityChanged(true);
            }
        }else{
            if(keyboardListener!=null){
                keyboardListener.onKeyboardVisibilityChanged(false);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setKeyboardListener(KeyboardListener listener){
        this.keyboardListener = listener;
    }
}
