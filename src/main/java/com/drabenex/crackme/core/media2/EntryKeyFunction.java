/*
 * A stateless shared Function that maps a Map.Entry to its key, letting MediaItem stream the keys
 * of a size map.
 */
package com.drabenex.crackme.core.media2;

import com.annimon.stream.function.Function;

import java.util.Map;

final class EntryKeyFunction implements Function {

    private static final EntryKeyFunction instance = new EntryKeyFunction();


    private EntryKeyFunction() {
    }


    public static Function getInstance() {
        return instance;
    }


    @Override
    public Object apply(Object input) {
        return ((Map.Entry) input).getKey();
    }
}
