/*
 * Callback for a user action on one conversation row, receiving the conversation and the view
 * acted on.
 */
package com.drabenex.crackme.conversations.adapter;

import android.view.View;

import com.drabenex.crackme.conversations.model.Conversation;

public interface ConversationActionListener {
    void onAction(Conversation conversation, View itemView);
}
