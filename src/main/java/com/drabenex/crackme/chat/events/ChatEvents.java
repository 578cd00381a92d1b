/*
 * Declares the callbacks a chat event sink implements beyond Listener and ErrorListener, each
 * taking one of the chat model value objects, such as a TextMessage, ConversationKey, MessageBody
 * or MediaMessage. ChatEventsLocator returns an instance of it. The two deliver overloads differ
 * only by argument type, so a bare null argument needs a cast to pick one.
 */
package com.drabenex.crackme.chat.events;

import com.drabenex.crackme.chat.events.model.ConversationKey;
import com.drabenex.crackme.chat.events.model.ImageMessage;
import com.drabenex.crackme.chat.events.model.MediaMessage;
import com.drabenex.crackme.chat.events.model.MessageBody;
import com.drabenex.crackme.chat.events.model.MessageTitle;
import com.drabenex.crackme.chat.events.model.MessageType;
import com.drabenex.crackme.chat.events.model.TextMessage;
import com.drabenex.crackme.chat.events.model.TextType;
import com.drabenex.crackme.dispatch.ErrorListener;
import com.drabenex.crackme.dispatch.Listener;

public interface ChatEvents extends Listener, ErrorListener {

    void deliver(TextMessage message);

    void deliver(ConversationKey conversationKey);

    void logOutcome(MessageBody messageBody);

    void logStatus(TextType type);

    void onMessageType(MessageType messageType);

    void onMessageTitle(MessageTitle messageTitle);

    void onMediaMessage(MediaMessage mediaMessage);

    void onImageMessage(ImageMessage imageMessage);

}
