/*
 * Notification kinds with fixed integer codes, where CHAT's 1020 serves as ChatNotification's
 * notification id.
 */
package com.drabenex.pictionary.notification.types;

public class NotificationCategory {
    public enum Kind{
        GAME(1010), CHAT(1020), USER(1030), CUSTOM(1040);

        private int code;

        Kind(int code) {
            this.code = code;
        }

        public int getCode(){
            return code;
        }
    }
}
