/*
 * Forwards error and debug logs, with their tags, to the utils Logger.
 */
package com.drabenex.pictionary;

import com.drabenex.pictionary.reporting.Logger;

public final class TaggedLogger implements Logger {
    @Override
    public void logError(String tag, String msg, Throwable tr) {
        com.drabenex.utils.Logger.error(tag, msg, tr);
    }

    @Override
    public void log(String tag, String msg) {
        com.drabenex.utils.Logger.debug(tag,msg);
    }
}
