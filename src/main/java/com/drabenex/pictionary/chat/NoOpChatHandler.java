/*
 * Answers the chat library's permission callback by doing nothing after the check.
 */
package com.drabenex.pictionary.chat;

import android.app.Activity;

import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.core.contact.Contact;

public class NoOpChatHandler implements ChatPermissionCallback {

    @Override
    public void onPermissionChecked(Activity activity, Contact contact) {
    }
}
