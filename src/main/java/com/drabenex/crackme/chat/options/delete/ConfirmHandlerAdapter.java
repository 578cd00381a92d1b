/*
 * Bridges the ConfirmHandler interface to DeleteChatOption.confirmIfChecked. It ignores the
 * activity and media arguments and passes on only the confirmation bundle, so the media to delete
 * is read from that bundle rather than from mediaInfo.
 */
package com.drabenex.crackme.chat.options.delete;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.chat.options.ConfirmHandler;
import com.drabenex.crackme.core.media3.MessageMedia;

final class ConfirmHandlerAdapter implements ConfirmHandler {

    private final DeleteChatOption option;

    private ConfirmHandlerAdapter(DeleteChatOption option) {
        this.option = option;
    }

    public static ConfirmHandler create(DeleteChatOption option) {
        return new ConfirmHandlerAdapter(option);
    }

    @Override
    public void handle(FragmentActivity activity, MessageMedia mediaInfo, Bundle confirmationInfo) {
        this.option.confirmIfChecked(confirmationInfo);
    }
}
