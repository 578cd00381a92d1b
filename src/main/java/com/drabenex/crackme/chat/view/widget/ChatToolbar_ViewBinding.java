/*
 * Fills the toolbar's three FontTextView fields from required views under the given root, and
 * unbind nulls them and drops its toolbar reference.
 */
package com.drabenex.crackme.chat.view.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.ui.component.FontTextView;

public class ChatToolbar_ViewBinding implements Unbinder {
    private ChatToolbar toolbar;

    public ChatToolbar_ViewBinding(ChatToolbar toolbar, View view) {
        this.toolbar = toolbar;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the message.
        toolbar.chatTitle = Utils.findRequiredViewAsType(view, Resources2.Id.chat_header_title, "field 'chatTitle'", FontTextView.class);
        toolbar.chatSubtitle = Utils.findRequiredViewAsType(view, Resources2.Id.chat_header_subtitle, "field 'chatSubtitle'", FontTextView.class);
        toolbar.chatSubtitleTyping = Utils.findRequiredViewAsType(view, Resources2.Id.chat_header_subtitle_typing, "field 'chatSubtitleTyping'", FontTextView.class);
    }

    @Override
    public void unbind() {
        ChatToolbar target = this.toolbar;
        // The toolbar reference is nulled below, so a second unbind throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.toolbar = null;

        target.chatTitle = null;
        target.chatSubtitle = null;
        target.chatSubtitleTyping = null;
    }

}
