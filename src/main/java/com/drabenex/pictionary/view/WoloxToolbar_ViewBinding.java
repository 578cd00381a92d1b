/*
 * Binds the seven child views of a WoloxToolbar by id, casting each to the type its field
 * declares. unbind nulls those fields and drops the target, so a second unbind on the same binding
 * throws IllegalStateException.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widget.CustomFontTextView;

public class WoloxToolbar_ViewBinding implements Unbinder {
    private WoloxToolbar target;

    public WoloxToolbar_ViewBinding(WoloxToolbar target, View source) {
        this.target = target;

        // The required-view helpers throw if an id is missing or the view has another class. That
        // means the inflated layout must supply every id, including the chat button, badge text
        // and badge container, even on screens that never use the chat.
        target.mCenterText = Utils.findRequiredViewAsType(source, R.id.wtoolbar_text, "field 'mCenterText'", TextView.class);
        target.mRightText = Utils.findRequiredViewAsType(source, R.id.wtoolbar_right_text, "field 'mRightText'", CustomFontTextView.class);
        target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.wtoolbar_left_icon, "field 'mLeftIcon'", ImageView.class);
        target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.wtoolbar_right_icon, "field 'mRightIcon'", ImageView.class);
        target.chatButton = Utils.findRequiredViewAsType(source, R.id.guesser_chat_button, "field 'chatButton'", ImageView.class);
        target.chatUnreadMessages = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chatUnreadMessages'", CustomFontTextView.class);
        target.chatBadgeContainer = Utils.findRequiredViewAsType(source, R.id.chat_badge_container, "field 'chatBadgeContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field cleared before anything else, so the
        // one-time check holds while the fields can still be reset.
        WoloxToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCenterText = null;
        target.mRightText = null;
        target.mLeftIcon = null;
        target.mRightIcon = null;
        target.chatButton = null;
        target.chatUnreadMessages = null;
        target.chatBadgeContainer = null;
    }
}
