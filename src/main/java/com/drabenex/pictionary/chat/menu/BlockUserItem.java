/*
 * Chat menu entry that blocks the other user of a conversation. It is visible only while the
 * conversation content is not blocked, and it confirms at once. Its result function marks the
 * content blocked, its confirm handler asks the data source to block the user whose id is the
 * media's name, and its error handler unblocks the content again. Menu id 3 links addMenuItem to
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

public class BlockUserItem implements ChatMenu {

    private final String title;
    private final AbusiveReportDataSource userDataSource;

    public BlockUserItem(String title, AbusiveReportDataSource userDataSource) {
        this.title = title;
        this.userDataSource = userDataSource;
    }

    @Override
    public int getMenuItemId() {
        return 3;
    }

    @Override
    public void addMenuItem(Menu menu, int order) {
        menu.add(0, getMenuItemId(), order, title);
    }

    @Override
    public void prepareMenu(Menu menu, MessageMedia media) {
        // findItem returns null when the entry was never added, so the Optional skips the
        // visibility update instead of throwing.
        Optional.ofNullable(menu.findItem(getMenuItemId()))
                .ifPresent(menuItem -> menuItem.setVisible(!media.getContent().isBlocked()));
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
        return (fragmentActivity, messageMedia, bundle) -> applyBlock(messageMedia);
    }

    @Override
    public ConfirmHandler getConfirmHandler() {
        // The media name must be a decimal user id; otherwise Long.parseLong throws
        // NumberFormatException.
        return (fragmentActivity, messageMedia, bundle) -> userDataSource.blockUser(Long.parseLong(messageMedia.getName()));
    }

    @Override
    public DismissHandler getDismissHandler() {
        // Dismissal leaves the content untouched.
        return (fragmentActivity, messageMedia, bundle) -> {
        };
    }

    @Override
    public ErrorHandler getErrorHandler() {
        // On failure the local block flag is reversed, so the content no longer shows as blocked.
        return (fragmentActivity, throwable, messageMedia, bundle) -> applyUnblock(messageMedia);
    }

    private MessageMedia applyBlock(MessageMedia media) {
        media.getContent().block();
        return media;
    }

    private MessageMedia applyUnblock(MessageMedia media) {
        media.getContent().unblock();
        return media;
    }

    @Override
    public String getActionName() {
        return "block";
    }
}
