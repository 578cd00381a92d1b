/*
 * Provides the single shared Logger instance, which passes each message to LogHelper.log and so
 * discards it.
 */
package com.drabenex.crackme.chat.adapter2;

final class DefaultLogger implements Logger {
    private static final DefaultLogger INSTANCE = new DefaultLogger();

    private DefaultLogger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(String signature) {
        LogHelper.log(signature);

    }
}
