/*
 * Turns chat events delivered through the CompositeListener callbacks into analytics events. Each
 * handled callback copies a few getters of its argument into a fresh Attributes map and passes it,
 * with a fixed AnalyticsEvent, to trackEvent, which forwards both together with the stored context
 * to Tracking.track. The auth token, message title and four connection callbacks have empty bodies
 * and record nothing. Apart from the context, no state is kept between calls, so the callbacks can
 * arrive in any order. Failures reported through onError are only logged.
 */
package com.drabenex.pictionary.chat.analytics;

import android.content.Context;

import com.drabenex.crackme.chat.events.model.ConversationKey;
import com.drabenex.crackme.chat.events.model.ImageMessage;
import com.drabenex.crackme.chat.events.model.MediaMessage;
import com.drabenex.crackme.chat.events.model.MessageBody;
import com.drabenex.crackme.chat.events.model.MessageTitle;
import com.drabenex.crackme.chat.events.model.MessageType;
import com.drabenex.crackme.chat.events.model.TextMessage;
import com.drabenex.crackme.chat.events.model.TextType;
import com.drabenex.crackme.conversations.callbacks.events.ItemIndex;
import com.drabenex.crackme.conversations.callbacks.events.ItemRange;
import com.drabenex.crackme.core.connection.model.ConnectionOutcome;
import com.drabenex.crackme.core.connection.model.ConnectionSource;
import com.drabenex.crackme.core.connection.model.ConnectionStatus;
import com.drabenex.crackme.core.connection.model.ConnectionTimestamp;
import com.drabenex.crackme.dispatch.CompositeListener;
import com.drabenex.crackme.auth.token.AuthToken;
import com.drabenex.crackme.auth.token.ChatListEvent;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;

public class AmplitudeChatTracker implements CompositeListener {

    /**
     * Held for the lifetime of this tracker and passed to every Tracking.track call.
     */
    private final Context context;

    public AmplitudeChatTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onImageMessage(final ImageMessage imageMessage) {
        Attributes attrs = new Attributes();
        attrs.putString("referral", imageMessage.getReferral());
        // The unread count is stored as an int attribute, not as a string.
        attrs.putInt("messages_unread", imageMessage.getUnreadMessages());
        attrs.putString("conversation_type", imageMessage.getConversationType());
        trackEvent(AnalyticsEvent.navigationViewChatWindow, attrs);
    }

    @Override
    public void deliver(final TextMessage textMessage) {
        Attributes attrs = new Attributes();
        attrs.putString("conversation_type", textMessage.getText());
        trackEvent(AnalyticsEvent.socialClickCamera, attrs);
    }

    @Override
    public void logOutcome(final MessageBody messageBody) {
        Attributes attrs = new Attributes();
        attrs.putString("conversation_type", messageBody.getBody());
        trackEvent(AnalyticsEvent.socialClickGallery, attrs);
    }

    @Override
    public void deliver(AuthToken authToken) {
    }

    @Override
    public void deliver(final ChatListEvent chatListEvent) {
        Attributes attrs = new Attributes();
        attrs.putString("action", chatListEvent.getAction());
        // Booleans are encoded as int attributes, so a friend gives is_friend=1 and anyone else
        // gives is_friend=0.
        attrs.putInt("is_friend", chatListEvent.isFriend() ? 1 : 0);
        attrs.putString("referral", chatListEvent.getReferral());
        trackEvent(AnalyticsEvent.socialSingleChatOptions, attrs);
    }

    @Override
    public void onMediaMessage(final MediaMessage mediaMessage) {
        Attributes attrs = new Attributes();
        attrs.putString("message_type", mediaMessage.getType());
        attrs.putInt("is_friend", mediaMessage.isFlagged() ? 1 : 0);
        attrs.putString("referral", mediaMessage.getUrl());
        attrs.putString("conversation_type", mediaMessage.getThumbnailUrl());
        // The source attribute is added only when present, so with a null source the event is sent
        // without that key rather than with an empty value.
        if (mediaMessage.getSource() != null) {
            attrs.putString("source", mediaMessage.getSource());
        }
        trackEvent(AnalyticsEvent.socialSendMessage, attrs);
    }

    @Override
    public void onMessageTitle(final MessageTitle messageTitle) {

    }

    @Override
    public void onMessageType(final MessageType messageType) {
        Attributes attrs = new Attributes();
        attrs.putString("message_type", messageType.getValue());
        trackEvent(AnalyticsEvent.socialDeleteMessage, attrs);
    }

    /**
     * This callback and the three below it have empty bodies, so connection updates never produce
     * an event.
     */
    @Override
    public void deliver(final ConnectionSource connectionSource) {
    }

    @Override
    public void deliver(final ConnectionTimestamp connectionTimestamp) {
    }

    @Override
    public void logOutcome(final ConnectionOutcome connectionOutcome) {
    }

    @Override
    public void logStatus(final ConnectionStatus connectionStatus) {
    }

    @Override
    public void deliver(final ItemRange itemRange) {
        Attributes attrs = new Attributes();
        // The range's start is reported as conversations_unread and its end as
        // active_conversations. For example, a range of 3 to 10 sends conversations_unread=3 and
        // active_conversations=10.
        attrs.putInt("conversations_unread", itemRange.getStart());
        attrs.putInt("active_conversations", itemRange.getEnd());
        trackEvent(AnalyticsEvent.navigationViewChatList, attrs);
    }

    @Override
    public void deliver(final ItemIndex itemIndex) {
        Attributes attrs = new Attributes();
        // Only the index is sent, under the active_conversations key.
        attrs.putInt("active_conversations", itemIndex.getIndex());
        trackEvent(AnalyticsEvent.navigationViewNewChat, attrs);
    }

    @Override
    public void deliver(final ConversationKey conversationKey) {
        Attributes attrs = new Attributes();
        attrs.putString("conversation_id", conversationKey.getConversationId());
        attrs.putString("from", conversationKey.getUserId());
        trackEvent(AnalyticsEvent.conversionCreateConversation, attrs);
    }

    @Override
    public void logStatus(final TextType textType) {
        Attributes attrs = new Attributes();
        attrs.putString("message_type", textType.getValue());
        trackEvent(AnalyticsEvent.socialCopyMessage, attrs);
    }

    /**
     * Every handled callback funnels through here, so this is the one place in the class that
     * reaches Tracking.
     */
    private void trackEvent(AnalyticsEvent event, Attributes attributes) {
        Tracking.track(context, event, attributes);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the throwable's message is logged, without the stack trace; a throwable with a null
        // message logs the text followed by "null".
        Logger.error("AmplitudeChatTracker", "Error trackeando evento: " + throwable.getMessage());
    }
}
