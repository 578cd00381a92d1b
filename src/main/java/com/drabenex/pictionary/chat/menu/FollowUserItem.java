/*
 * Chat menu entry that follows the other user of a conversation. It is visible only when the media
 * is not local, and it confirms at once. Its result function marks the content as a friend, its
 * confirm handler asks the data source to follow the user whose id is the media's name, and its
 * error handler removes the friend mark again. Menu id 1 links addMenuItem to prepareMenu.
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

public class FollowUserItem implements ChatMenu {

    private final String title;
    private final AbusiveReportDataSource userDataSource;

    public FollowUserItem(String title, AbusiveReportDataSource userDataSource) {
        this.title = title;
        this.userDataSource = userDataSource;
    }

    @Override
    public int getMenuItemId() {
        return 1;
    }

    @Override
    public void addMenuItem(Menu menu, int order) {
        menu.add(0, getMenuItemId(), order, title);
    }

    @Override
    public void prepareMenu(Menu menu, MessageMedia media) {
        // A null from findItem, when the entry was never added, skips the update instead of
        // throwing; the visibility is the inverse of UnfollowUserItem's, so only one of the pair
        // shows.
        Optional.ofNullable(menu.findItem(getMenuItemId()))
                .ifPresent(menuItem -> menuItem.setVisible(!media.isLocal()));
    }

    @Override
    public void showConfirmation(FragmentActivity activity, MessageMedia media,
                                 boolean canDelete, ConfirmationListener listener) {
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
        return (fragmentActivity, messageMedia, bundle) -> applyFollow(messageMedia);
    }

    @Override
    public ConfirmHandler getConfirmHandler() {
        // The media name must be a decimal user id; otherwise Long.parseLong throws
        // NumberFormatException.
        return (fragmentActivity, messageMedia, bundle) -> userDataSource.followUser(Long.parseLong(messageMedia.getName()));
    }

    @Override
    public DismissHandler getDismissHandler() {
        // Dismissal leaves the content untouched.
        return (fragmentActivity, messageMedia, bundle) -> {
        };
    }

    @Override
    public ErrorHandler getErrorHandler() {
        // On failure the friend mark is removed, so the content no longer shows the user as
        // followed.
        return (fragmentActivity, throwable, messageMedia, bundle) -> applyUnfollow(messageMedia);
    }

    private MessageMedia applyFollow(MessageMedia media) {
        media.getContent().markAsFriend();
        return media;
    }

    private MessageMedia applyUnfollow(MessageMedia media) {
        media.getContent().unmarkAsFriend();
        return media;
    }

    @Override
    public String getActionName() {
        return "follow";
    }
}
