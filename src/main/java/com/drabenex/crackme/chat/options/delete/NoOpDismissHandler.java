/*
 * Shared stateless DismissHandler that forwards to DeleteChatOption.dismiss, whose body is empty,
 * so dismissing the delete confirmation changes nothing. Changing the dismiss behaviour means
 * editing that static method.
 */
package com.drabenex.crackme.chat.options.delete;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.chat.options.DismissHandler;
import com.drabenex.crackme.core.media3.MessageMedia;

final class NoOpDismissHandler implements DismissHandler {

    private static final NoOpDismissHandler instance = new NoOpDismissHandler();

    private NoOpDismissHandler() { }

    public static DismissHandler getInstance() {
        return instance;
    }

    @Override
    public void handle(FragmentActivity activity, MessageMedia mediaInfo, Bundle confirmationInfo) {
        DeleteChatOption.dismiss(activity, mediaInfo, confirmationInfo);
    }

}
