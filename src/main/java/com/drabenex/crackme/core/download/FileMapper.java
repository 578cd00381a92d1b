package com.drabenex.crackme.core.download;

import java.io.File;

import com.c.a.a.e_2;

/**
 * Wraps a path String in a File; creating it does not touch disk.
 */
final class FileMapper implements e_2 {

    private static final FileMapper INSTANCE = new FileMapper();

    private FileMapper() {
    }

    public static e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        return new File((String) object);
    }
}
