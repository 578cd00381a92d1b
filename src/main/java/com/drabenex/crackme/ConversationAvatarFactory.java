/*
 * Contract for building a ConversationAvatar view from a LayoutInflater, a parent ViewGroup and an
 * attach-to-root flag.
 */
package com.drabenex.crackme;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drabenex.crackme.ui.component.ConversationAvatar;

public interface ConversationAvatarFactory {

    ConversationAvatar inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot);

}
