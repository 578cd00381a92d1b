package com.drabenex.pictionary.ui.feed.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drabenex.pictionary.R;

/**
 * The feed's sign-in page: its Facebook button (R.id.button_facebook, a child in the layout).
 */
public class FeedSocialSignInView extends LinearLayout {

    public FeedSocialSignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFacebookButtonListener(View.OnClickListener listener) {
        findViewById(R.id.button_facebook).setOnClickListener(listener);
    }
}
