/*
 * Reports whether a chat item's type code is one of four listed values.
 */
package com.drabenex.crackme.chat.adapter;

public class ChatItemTypes {
    public static boolean isSpecialType(ChatItem chatItem) {
        int type = chatItem.getType();
        return type == 4 || type == 1 || type == 9 || type == 8;
    }
}
