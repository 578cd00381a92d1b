/*
 * Sends a popup menu selection to the presenter together with the media the menu was opened for.
 * showConversationMenu creates one listener per popup, so each carries its own media.
 */
package com.drabenex.crackme.conversations.view;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.drabenex.crackme.core.media3.MessageMedia;

final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private final ConversationsFragment fragment;
    private final MessageMedia media;

    private MenuItemClickListener(ConversationsFragment fragment, MessageMedia media) {
        this.fragment = fragment;
        this.media = media;
    }

    public static PopupMenu.OnMenuItemClickListener create(ConversationsFragment fragment, MessageMedia media) {
        return new MenuItemClickListener(fragment, media);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        fragment.presenter.onConversationMenuItemClicked(menuItem.getItemId(), media);
        // Returning true marks the click as handled here.
        return true;
    }

}
