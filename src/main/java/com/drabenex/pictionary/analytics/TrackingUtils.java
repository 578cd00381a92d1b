/*
 * Helpers for building tracking strings: a key joiner, plus two enums whose toString returns a
 * fixed lowercase label instead of the constant name.
 */
package com.drabenex.pictionary.analytics;

import java.util.Locale;

public class TrackingUtils {

    public static String buildEventKey(String elementName, String eventName) {
        // Only eventName is lowercased, using a fixed English locale so the result does not change
        // with the device language. For example, ("chest", "OPEN") gives "chest_open". A null
        // eventName throws NullPointerException.
        return elementName + "_" + eventName.toLowerCase(Locale.ENGLISH);
    }

    public enum ToolAction {
        HINT("hint"),
        REPICK("repick"),
        UPGRADE_TOOL("upgrade_tool");

        private final String action;

        ToolAction(String action) {
            this.action = action;
        }

        @Override
        public String toString() {
            return this.action;
        }

    }

    public enum TurnState {
        MY_TURN("my_turn"),
        THEIR_TURN("your_turn"),
        EXPIRED("expired");

        private final String state;

        TurnState(String state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return this.state;
        }

    }

}
