package com.drabenex.pictionary.chat.analytics;

import android.content.Context;

import com.drabenex.crackme.chat.events.model.ConversationKey;
import com.drabenex.crackme.chat.analytics.events.ImageMessage;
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

/**
 * Turns each chat callback into at most one analytics event with its attributes. Callbacks with
 * empty bodies send nothing.
 */
public class AmplitudeChatTracker implements CompositeListener {

    private final Context context;

    public AmplitudeChatTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onImageMessage(final ImageMessage imageMessage) {
        Attributes attrs = new Attributes();
        // The referral and unread count go on the chat-window view event, which is sent for each
        // image-message callback.
        attrs.put("referral", imageMessage.getReferral());
        attrs.put("messages_unread", imageMessage.getUnreadMessages());
        attrs.put("conversation_type", imageMessage.getConversationType());
        trackEvent(AnalyticsEvent.navigationViewChatWindow, attrs);
    }

    @Override
    public void onTextMessage(final TextMessage textMessage) {
        Attributes attrs = new Attributes();
        attrs.put("conversation_type", textMessage.getConversationType());
        trackEvent(AnalyticsEvent.socialClickCamera, attrs);
    }

    @Override
    public void logOutcome(final MessageBody messageBody) {
        Attributes attrs = new Attributes();
        attrs.put("conversation_type", messageBody.getConversationType());
        trackEvent(AnalyticsEvent.socialClickGallery, attrs);
    }

    /**
     * Auth token deliveries produce no event.
     */
    @Override
    public void deliver(AuthToken authToken) {
    }

    @Override
    public void deliver(final ChatListEvent chatListEvent) {
        Attributes attrs = new Attributes();
        attrs.put("action", chatListEvent.getAction());
        // Booleans are sent as 1 or 0, so is_friend is numeric in every event that carries it.
        attrs.put("is_friend", chatListEvent.isFriend() ? 1 : 0);
        attrs.put("referral", chatListEvent.getReferral());
        trackEvent(AnalyticsEvent.socialSingleChatOptions, attrs);
    }

    @Override
    public void onMediaMessage(final MediaMessage mediaMessage) {
        Attributes attrs = new Attributes();
        attrs.put("message_type", mediaMessage.getMessageType());
        attrs.put("is_friend", mediaMessage.isFriend() ? 1 : 0);
        attrs.put("referral", mediaMessage.getReferral());
        attrs.put("conversation_type", mediaMessage.getConversationType());
        // The source key is added only when present, so events without a source omit it instead of
        // sending null.
        if (mediaMessage.getSource() != null) {
            attrs.put("source", mediaMessage.getSource());
        }
        trackEvent(AnalyticsEvent.socialSendMessage, attrs);
    }

    @Override
    public void onMessageTitle(final MessageTitle messageTitle) {

    }

    @Override
    public void onMessageType(final MessageType messageType) {
        Attributes attrs = new Attributes();
        attrs.put("message_type", messageType.getMessageType());
        trackEvent(AnalyticsEvent.socialDeleteMessage, attrs);
    }

    /**
     * None of the connection callbacks produce an event.
     */
    @Override
    public void onConnectionSource(final ConnectionSource connectionSource) {
    }

    @Override
    public void onConnectionTimestamp(final ConnectionTimestamp connectionTimestamp) {
    }

    @Override
    public void onConnectionOutcome(final ConnectionOutcome connectionOutcome) {
    }

    @Override
    public void onConnectionStatus(final ConnectionStatus connectionStatus) {
    }

    @Override
    public void onItemRange(final ItemRange itemRange) {
        Attributes attrs = new Attributes();
        // The chat-list view carries both the unread and the active conversation counts.
        attrs.put("conversations_unread", itemRange.getUnreadConversations());
        attrs.put("active_conversations", itemRange.getActiveConversations());
        trackEvent(AnalyticsEvent.navigationViewChatList, attrs);
    }

    @Override
    public void onItemIndex(final ItemIndex itemIndex) {
        Attributes attrs = new Attributes();
        attrs.put("active_conversations", itemIndex.getActiveConversations());
        trackEvent(AnalyticsEvent.navigationViewNewChat, attrs);
    }

    @Override
    public void onConversationKey(final ConversationKey conversationKey) {
        Attributes attrs = new Attributes();
        // Conversation creation records both the conversation id and the "from" value.
        attrs.put("conversation_id", conversationKey.getConversationId());
        attrs.put("from", conversationKey.getFrom());
        trackEvent(AnalyticsEvent.conversionCreateConversation, attrs);
    }

    @Override
    public void logStatus(final TextType textType) {
        Attributes attrs = new Attributes();
        attrs.put("message_type", textType.getMessageType());
        trackEvent(AnalyticsEvent.socialCopyMessage, attrs);
    }

    /**
     * Every event passes through here with the constructor's context, so that context must stay
     * usable for as long as the tracker is registered.
     */
    private void trackEvent(AnalyticsEvent event, Attributes attributes) {
        Tracking.track(context, event, attributes);
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only logged and never rethrown, so a failed event leaves the listener in
        // place.
        Logger.error("AmplitudeChatTracker", "Error trackeando evento: " + throwable.getMessage());
    }
}
