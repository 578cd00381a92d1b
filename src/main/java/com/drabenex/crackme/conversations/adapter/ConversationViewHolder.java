/*
 * Holds one row of the conversation list and fills it from a Conversation. The constructor binds
 * the views through ButterKnife, stores the three action callbacks and inflates an avatar into its
 * container. bind then updates the avatar and title, shows either the typing label or the
 * last-message block, and finally attaches fresh click listeners that capture the conversation.
 * The callback fields are package-visible so the small listener classes in this package can read
 * them when a click arrives.
 */
package com.drabenex.crackme.conversations.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.crackme.ConversationAvatarFactory;
import com.drabenex.crackme.R;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.conversations.model.ConversationSummary;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.ui.component.ConversationAvatar;
import com.drabenex.crackme.ui.component.FontTextView;
import com.drabenex.crackme.ui.component.LastMessageView;
import com.drabenex.crackme.ui.component.MessageStatusView;

public class ConversationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar_container)
    protected ViewGroup avatarContainer;
    @BindView(R.id.conversation_title)
    protected FontTextView conversationTitle;
    @BindView(R.id.last_message_hour)
    protected FontTextView lastMessageHour;
    @BindView(R.id.messages_unread)
    protected FontTextView messagesUnread;
    @BindView(R.id.message_sent_status)
    protected MessageStatusView messagesSentIcon;
    @BindView(R.id.last_message)
    protected LastMessageView lastMessageView;
    @BindView(R.id.chat_state)
    protected FontTextView chatState;
    /**
     * Package-visible callbacks read by ItemClickListener, ItemLongClickListener and
     * AvatarClickListener at the moment of each click.
     */
    ConversationActionListener itemClickListener;
    ConversationActionListener itemLongClickListener;
    ConversationActionListener avatarClickListener;
    /**
     * Avatar view inflated once per holder and reused by every later bind.
     */
    private ConversationAvatar avatar;

    public ConversationViewHolder(View itemView, ConversationActionListener itemClickListener, ConversationActionListener itemLongClickListener, ConversationActionListener avatarClickListener) {
        super(itemView);
        // Must run before initAvatar, because avatarContainer stays null until the binding fills
        // it.
        ButterKnife.bind(this, itemView);
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        this.avatarClickListener = avatarClickListener;
        initAvatar(avatarContainer);
    }

    private void initAvatar(ViewGroup avatarContainer) {
        // The avatar factory is fetched from ServiceRegistry on each holder creation and given the
        // container to inflate into.
        avatar = ServiceRegistry.get(ConversationAvatarFactory.class).inflate(LayoutInflater.from(itemView.getContext()), avatarContainer, true);
    }

    /**
     * lastMessageView and chatState get their visibility set in both branches, because a recycled
     * holder keeps whatever the previous conversation left.
     */
    public void bind(Conversation conversation) {
        updateAvatar(conversation);
        conversationTitle.setText(conversation.getTitle());
        // A locally read conversation shows the typing label in place of the last message;
        // otherwise the message, its time and an unread or sent indicator are shown.
        if (conversation.isLocalRead()) {
            showTypingState();
        } else {
            showLastMessage(conversation);
        }
        // Listeners are recreated on every bind because each captures the conversation; reusing
        // old ones would report the conversation this recycled row showed before.
        bindClickListeners(conversation);
    }

    private void showTypingState() {
        lastMessageView.setVisibility(View.GONE);
        chatState.setVisibility(View.VISIBLE);
        chatState.setText(itemView.getResources().getString(R.string.typing));
        chatState.setTextColor(itemView.getResources().getColor(R.color.primary));
    }

    private void showLastMessage(Conversation conversation) {
        lastMessageView.setVisibility(View.VISIBLE);
        chatState.setVisibility(View.GONE);
        lastMessageView.setLastMessage(conversation.getSubtitle(), conversation.getText());
        lastMessageHour.setText(conversation.getFormattedDate());

        // With unread messages the count replaces the sent icon and the preview is tinted;
        // otherwise the tint is cleared so a recycled row does not keep an earlier one.
        if (conversation.hasUnread()) {
            showUnreadCount(conversation);
            lastMessageView.applyTint(itemView.getResources().getColor(R.color.primary));
        } else {
            lastMessageView.resetTint();
            showSentStatus(conversation);
        }
    }

    private void showSentStatus(Conversation conversation) {
        // The sent icon shows only when the conversation allows deletion; the unread counter is
        // always hidden on this path.
        messagesSentIcon.setVisibility(conversation.isDeleteEnabled() ? View.VISIBLE : View.GONE);
        messagesUnread.setVisibility(View.GONE);

        // The badge is updated only when a subtitle exists; with an empty subtitle the icon keeps
        // whatever badge it last had.
        if (!conversation.getSubtitle().isEmpty()) {
            messagesSentIcon.setBadgeStatus(conversation.getStatus());
        }
    }

    private void showUnreadCount(Conversation conversation) {
        messagesUnread.setVisibility(View.VISIBLE);
        messagesSentIcon.setVisibility(View.GONE);
        messagesUnread.setText(conversation.getUnreadLabel());
    }

    private void updateAvatar(Conversation conversation) {
        // The avatar is given a summary derived from the conversation, not the conversation
        // itself.
        avatar.setAvatar(ConversationSummary.fromConversation(conversation));
    }

    private void bindClickListeners(Conversation conversation) {
        setItemClickListeners(conversation);
        setAvatarClickListener(conversation);
    }

    private void setAvatarClickListener(Conversation conversation) {
        // The container, not the whole row, carries this listener, so taps on the avatar reach
        // avatarClickListener.
        avatarContainer.setOnClickListener(AvatarClickListener.create(this, conversation));
    }

    private void setItemClickListeners(Conversation conversation) {
        itemView.setOnClickListener(ItemClickListener.create(this, conversation));
        // The long-click listener returns true, so a long press is not also reported through the
        // click listener set just above.
        itemView.setOnLongClickListener(ItemLongClickListener.create(this, conversation));
    }
}
