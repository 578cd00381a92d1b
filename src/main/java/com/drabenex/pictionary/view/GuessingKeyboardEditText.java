package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class GuessingKeyboardEditText extends AppCompatEditText {

    public interface OnBackClickListener {
        void onBackClick();
    }

    private OnBackClickListener backClickListener;

    public GuessingKeyboardEditText(Context context) {
        super(context);
    }

    public GuessingKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuessingKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sees keys before the input method does, so Back can be caught while the keyboard is up.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // The listener fires only on release, so one press of Back notifies once. The key then
        // goes on to the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && backClickListener != null) {
            backClickListener.onBackClick();
        }

        // Every key is passed on to the normal pre-IME handling.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }
}
