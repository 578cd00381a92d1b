/*
 * Shared RxJava function with no state that converts each File into a file-scheme Uri through
 * Uri.fromFile.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

import java.io.File;

final class FileUriMapper implements io.reactivex.functions.Function {

    private static final FileUriMapper instance = new FileUriMapper();

    private FileUriMapper() {

    }

    public static io.reactivex.functions.Function instance() {
        return instance;
    }

    @Override
    public Object apply(final Object file) {
        // The cast fails with ClassCastException for any value that is not a File.
        return Uri.fromFile((File) file);
    }
}
