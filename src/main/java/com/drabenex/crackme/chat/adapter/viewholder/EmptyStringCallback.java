/*
 * Shared Logger whose log hands the string to AudioMessageHolder.logString, which does nothing;
 * incoming audio rows use it for remote-only cancel presses.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import com.drabenex.crackme.chat.adapter2.Logger;

final class EmptyStringCallback implements Logger {

    private static final EmptyStringCallback INSTANCE = new EmptyStringCallback();

    private EmptyStringCallback() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(final String msg) {
        AudioMessageHolder.logString(msg);
    }
}
