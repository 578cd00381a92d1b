/*
 * Shared mapper that turns a path string into a java.io.File; MediaCompleteConsumer applies it to
 * the final download location read from a completed-download event.
 */
package com.drabenex.crackme.core.download;

import java.io.File;

import com.annimon.stream.function.Function;

final class FileMapper implements Function {

    private static final FileMapper INSTANCE = new FileMapper();

    private FileMapper() {
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        return new File((String) object);
    }
}
