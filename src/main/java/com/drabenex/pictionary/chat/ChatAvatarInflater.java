/*
 * Inflates the chat avatar layout and hands the chat library the ConversationAvatar view it
 * contains.
 */
package com.drabenex.pictionary.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.crackme.ConversationAvatarFactory;
import com.drabenex.crackme.ui.component.ConversationAvatar;
import com.drabenex.pictionary.R;

public class ChatAvatarInflater implements ConversationAvatarFactory {

    @Override
    public ConversationAvatar inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View inflatedView = inflater.inflate(R.layout.view_chat_avatar, parent, attachToRoot);
        // When attached, inflate returns the parent rather than the new view, so the avatar is
        // read back as the parent's child at index 0, and the cast expects that child to be the
        // avatar.
        if (attachToRoot) {
            return (ConversationAvatar) ((ViewGroup) inflatedView).getChildAt(0);
        } else {
            return (ConversationAvatar) inflatedView;
        }
    }
}
