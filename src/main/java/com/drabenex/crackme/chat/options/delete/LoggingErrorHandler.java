/*
 * Shared stateless ErrorHandler that forwards every argument to DeleteChatOption.logError. That
 * method prints the throwable's stack trace and returns the media it was given, so an error never
 * alters the media passed on.
 */
package com.drabenex.crackme.chat.options.delete;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.chat.options.ErrorHandler;
import com.drabenex.crackme.core.media3.MessageMedia;

final class LoggingErrorHandler implements ErrorHandler {

    private static final LoggingErrorHandler instance = new LoggingErrorHandler();

    private LoggingErrorHandler() { }

    public static ErrorHandler getInstance() {
        return instance;
    }

    @Override
    public MessageMedia handleError(FragmentActivity activity, Throwable throwable, MessageMedia mediaInfo, Bundle confirmationInfo) {
        return DeleteChatOption.logError(activity, throwable, mediaInfo, confirmationInfo);
    }

}
