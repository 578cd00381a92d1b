/*
 * Logging callback for view holders. DEFAULT is the shared DefaultLogger, which discards messages.
 */
package com.drabenex.crackme.chat.adapter2;

public interface Logger {
    Logger DEFAULT = DefaultLogger.getInstance();
    void log(String footprint);
}
