/*
 * Value object whose only factory, create, always gives the value "text"; the private constructor
 * rules out any other value.
 */
package com.drabenex.crackme.chat.events.model;

public class TextType {
    private final String value;

    private TextType(String value) {
        this.value = value;
    }

    public static TextType create() {
        return new TextType("text");
    }

    public String getValue() {
        return value;
    }

}
