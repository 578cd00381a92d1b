/*
 * Conversation avatar that draws the contact as a grey player avatar and shows a blocked badge for
 * blocked contacts. The child views are looked up in onFinishInflate, so applyAvatar works only on
 * an instance inflated from a layout that contains avatar_view and blocked_image.
 */
package com.drabenex.pictionary.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.ui.component.ConversationAvatar;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.chat.mapper.ChatUserMapper;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class ChatAvatarView extends ConversationAvatar {

    private PlayerAvatarView avatarView;
    private ImageView blockedImage;

    public ChatAvatarView(final Context context) {
        super(context);
    }

    public ChatAvatarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatAvatarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The casts fail if the layout's views have other types, and a missing id leaves the field
        // null.
        avatarView = (PlayerAvatarView) findViewById(R.id.avatar_view);
        blockedImage = (ImageView) findViewById(R.id.blocked_image);
    }

    @Override
    public void applyAvatar(final MessageMedia messageMedia) {
        Contact contact = messageMedia.getContent();
        // The grey avatar is shown for every contact, blocked or not; only the badge differs.
        avatarView.showGreyAvatar(ChatUserMapper.toUserInfo(contact));
        showBlockedState(contact);
    }

    private void showBlockedState(final Contact contact) {
        // GONE rather than INVISIBLE, so the badge takes no space when the contact is not blocked.
        int visibility = contact.isBlocked() ? View.VISIBLE : View.GONE;
        blockedImage.setVisibility(visibility);
    }
}
