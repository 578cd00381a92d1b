/*
 * Parses a decimal string into a Long and is used for the media item's local path. A non-numeric
 * string throws NumberFormatException out of the Optional chain.
 */
package com.drabenex.crackme.core.sync3;

/*package*/ final class StringToLongMapper implements com.annimon.stream.function.Function {

    private static final StringToLongMapper instance = new StringToLongMapper();

    private StringToLongMapper() {}

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object inputValue) {
        return Long.valueOf((String) inputValue);
    }
}
