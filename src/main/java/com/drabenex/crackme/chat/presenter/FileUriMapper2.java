package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

import java.io.File;

/**
 * Third identical File-to-Uri mapper; it is stateless, so the single instance is shared.
 */
final class FileUriMapper2 implements io.b.d.g_2 {

    private static final FileUriMapper2 instance = new FileUriMapper2();

    private FileUriMapper2() {

    }

    public static io.b.d.g_2 instance() {
        return instance;
    }

    @Override
    public Object apply(final Object file) {
        return Uri.fromFile((File) file);
    }
}
