/*
 * Holds the static log sink to which DefaultLogger forwards every message.
 */
package com.drabenex.crackme.chat.adapter2;

public class LogHelper {
    // No-op.
    static void log(String signature) {
    }
}
