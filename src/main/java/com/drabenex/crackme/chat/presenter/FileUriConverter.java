/*
 * Maps a File to a file-scheme Uri with Uri.fromFile, as one shared RxJava function that holds no
 * state.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

import java.io.File;

final class FileUriConverter implements io.reactivex.functions.Function {

    private static final FileUriConverter instance = new FileUriConverter();

    private FileUriConverter() {

    }

    public static io.reactivex.functions.Function instance() {
        return instance;
    }

    @Override
    public Object apply(final Object file) {
        // A value that is not a File throws ClassCastException before Uri.fromFile runs.
        return Uri.fromFile((File) file);
    }
}
