/*
 * Builds a chat header toolbar: each constructor inflates its layout into the toolbar, binds the
 * title and two subtitle views, and adds an avatar made by a factory taken from ServiceRegistry.
 * bindConversation fills the title and avatar from a Conversation and passes its last activity
 * time to updateSubtitle. showTypingIndicator and showSubtitle each show one subtitle view and
 * hide the other. updateSubtitle returns to the plain subtitle only for a time newer than the last
 * one it showed.
 */
package com.drabenex.crackme.chat.view.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.crackme.ConversationAvatarFactory;
import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.conversations.model.ConversationSummary;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.ui.component.ConversationAvatar;
import com.drabenex.crackme.ui.component.FontTextView;
import com.drabenex.crackme.util.ChatDateFormatter;

public class ChatToolbar extends Toolbar {

    @BindView(Resources2.Id.chat_header_title)
    protected FontTextView chatTitle;
    @BindView(Resources2.Id.chat_header_subtitle)
    protected FontTextView chatSubtitle;
    @BindView(Resources2.Id.chat_header_subtitle_typing)
    protected FontTextView chatSubtitleTyping;

    private ConversationAvatar avatar;
    /**
     * Last time shown in the subtitle; it starts at 0, so the first positive time always updates
     * it.
     */
    private long lastSubtitleTime;

    public ChatToolbar(Context context) {
        super(context);
        initViews();
    }

    public ChatToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to the toolbar and returns the toolbar,
        // so the bindings and the avatar container lookup search inside it.
        View root = inflate(getContext(), Resources2.Layout2.chat_toolbar_layout, this);
        ButterKnife.bind(root, this);
        initAvatar(root);
    }

    private void initAvatar(View root) {
        ViewGroup avatarContainer = (ViewGroup) root.findViewById(Resources2.Id.avatar_container);
        ConversationAvatarFactory factory = ServiceRegistry.get(ConversationAvatarFactory.class);
        avatar = factory.inflate(LayoutInflater.from(getContext()), avatarContainer, true);
    }

    public void bindConversation(Conversation model) {
        chatTitle.setText(model.getTitle());
        avatar.setAvatar(ConversationSummary.fromConversation(model));
        updateSubtitle(model.getLastActivity());
    }

    public void showTypingIndicator() {
        chatSubtitle.setVisibility(GONE);
        chatSubtitleTyping.setVisibility(VISIBLE);
    }

    public void showSubtitle() {
        chatSubtitle.setVisibility(VISIBLE);
        chatSubtitleTyping.setVisibility(GONE);
    }

    /**
     * An older or equal time leaves everything as it is, including a visible typing indicator.
     */
    public void updateSubtitle(long time) {
        // Only newer timestamps replace the shown subtitle
        if (isOlderThan(time)) {
            showSubtitle();
            this.lastSubtitleTime = time;
            chatSubtitle.setText(ChatDateFormatter.formatLastSeen(lastSubtitleTime));
        }
    }

    private boolean isOlderThan(long time) {
        // Strictly less: a stored 1000 with time 1000 gives false and no update, while 1001 gives
        // true.
        return Long.valueOf(lastSubtitleTime).compareTo(time) < 0;
    }

}
