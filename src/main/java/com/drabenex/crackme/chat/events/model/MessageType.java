/*
 * Maps integer codes to message kinds. Each kind is a MessageType carrying a value string, and a
 * static table filled once at class load pairs the codes with them.
 */
package com.drabenex.crackme.chat.events.model;

import java.util.HashMap;
import java.util.Map;

public class MessageType {

    private static final Map<Integer, MessageType> typesByCode;

    static {
        // Each put calls a factory afresh, so two codes of one kind map to distinct objects with
        // equal values; compare kinds through getValue(), since equals is not overridden.
        typesByCode = new HashMap<>();
        typesByCode.put(1, textType());
        typesByCode.put(0, textType());
        typesByCode.put(8, audioType());
        typesByCode.put(7, audioType());
        typesByCode.put(4, imageType());
        typesByCode.put(3, imageType());
        typesByCode.put(9, videoType());
        typesByCode.put(10, videoType());
    }

    private final String value;

    private MessageType(String value) {
        this.value = value;
    }

    public static MessageType textType() {
        return new MessageType("text");
    }

    public static MessageType audioType() {
        return new MessageType("audio");
    }

    public static MessageType imageType() {
        return new MessageType("image");
    }

    public static MessageType videoType() {
        return new MessageType("video");
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null for any code not in the table: fromCode(8).getValue() is "audio", while
     * fromCode(2) is null.
     */
    public static MessageType fromCode(final int code) {
        return typesByCode.get(code);
    }
}
