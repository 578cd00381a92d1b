/*
 * Chat menu entry that unblocks the other user of a conversation. It is visible only while the
 * content is blocked, the reverse of BlockUserItem, and it confirms at once. Its result function
 * clears the block flag, its confirm handler asks the data source to unblock the user whose id is
 * the media's name, and its error handler blocks the content again. Menu id 4 links addMenuItem to
 * prepareMenu.
 */
package com.drabenex.pictionary.chat.menu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import com.annimon.stream.Optional;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.options.ConfirmHandler;
import com.drabenex.crackme.chat.options.ConfirmationListener;
import com.drabenex.crackme.chat.options.DismissHandler;
import com.drabenex.crackme.chat.options.ErrorHandler;
import com.drabenex.crackme.chat.options.ResultFunction;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.gamescommon.datasource.AbusiveReportDataSource;

public class UnblockUserItem implements ChatMenu {

    private final String title;
    private final AbusiveReportDataSource userDataSource;

    public UnblockUserItem(String title, AbusiveReportDataSource userDataSource) {
        this.title = title;
        this.userDataSource = userDataSource;
    }

    @Override
    public int getMenuItemId() {
        return 4;
    }

    @Override
    public void addMenuItem(Menu menu, int order) {
        menu.add(0, getMenuItemId(), order, title);
    }

    @Override
    public void prepareMenu(Menu menu, MessageMedia media) {
        // A null from findItem, when the entry was never added, skips the update instead of
        // throwing.
        Optional.ofNullable(menu.findItem(getMenuItemId()))
                .ifPresent(menuItem -> menuItem.setVisible(media.getContent().isBlocked()));
    }

    @Override
    public void showConfirmation(FragmentActivity activity, MessageMedia media, boolean canDelete, ConfirmationListener listener) {
        // No dialog is shown: the listener is confirmed straight away with an empty bundle.
        listener.onConfirmed(new Bundle());
    }

    @Override
    public boolean isDeleteEnabled() {
        return true;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public ResultFunction getResultFunction() {
        return (fragmentActivity, messageMedia, bundle) -> applyUnblock(messageMedia);
    }

    @Override
    public ConfirmHandler getConfirmHandler() {
        // The media name must be a decimal user id; otherwise Long.parseLong throws
        // NumberFormatException.
        return (fragmentActivity, messageMedia, bundle) -> userDataSource.unblockUser(Long.parseLong(messageMedia.getName()));
    }

    @Override
    public DismissHandler getDismissHandler() {
        // Dismissal leaves the content untouched.
        return (fragmentActivity, messageMedia, bundle) -> {
        };
    }

    @Override
    public ErrorHandler getErrorHandler() {
        // On failure the block flag is restored, so the content shows as blocked again.
        return (fragmentActivity, throwable, messageMedia, bundle) -> applyBlock(messageMedia);
    }

    private MessageMedia applyUnblock(MessageMedia media) {
        media.getContent().unblock();
        return media;
    }

    private MessageMedia applyBlock(MessageMedia media) {
        media.getContent().block();
        return media;
    }

    @Override
    public String getActionName() {
        return "unblock";
    }
}
