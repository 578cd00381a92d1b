/*
 * FrameLayout that takes a MessageMedia through setAvatar and hands it to the public, overridable
 * applyAvatar; its constructors pass their arguments straight to FrameLayout.
 */
package com.drabenex.crackme.ui.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.drabenex.crackme.core.media3.MessageMedia;

public class ConversationAvatar extends FrameLayout {

    public ConversationAvatar(Context context) {
        super(context);
    }

    public ConversationAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21, which is why TargetApi
     * limits this one to Lollipop and later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ConversationAvatar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAvatar(MessageMedia avatarMedia) {
        applyAvatar(avatarMedia);
    }

    public void applyAvatar(MessageMedia avatarMedia) {

    }

}
