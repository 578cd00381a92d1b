/*
 * Turns each File into a file-scheme Uri with Uri.fromFile, through one shared instance that holds
 * no state.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;

import java.io.File;

final class FileUriMapper2 implements io.reactivex.functions.Function {

    private static final FileUriMapper2 instance = new FileUriMapper2();

    private FileUriMapper2() {

    }

    public static io.reactivex.functions.Function instance() {
        return instance;
    }

    @Override
    public Object apply(final Object file) {
        // Any input that is not a File throws ClassCastException before conversion.
        return Uri.fromFile((File) file);
    }
}
