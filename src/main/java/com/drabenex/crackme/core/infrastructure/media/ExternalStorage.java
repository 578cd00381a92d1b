package com.drabenex.crackme.core.infrastructure.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Helpers for media files on the device: paths behind Uris, deletion and the Base64 previews that
 * travel inside image and video messages.
 */
public class ExternalStorage {

    /**
     * Tells whether a picked or captured image or video is wider than high.
     */
    public interface ImageOrientation {
        boolean isLandscape();
    }

    /**
     * Deletes the local file a message points at: a plain path or a file Uri. Nothing happens for
     * a null path or a file that is already gone.
     */
    public static void deleteFile(Context context, String path) {
        if (path == null) {
            return;
        }
        File file = new File(path.startsWith("file:") ? Uri.parse(path).getPath() : path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The JPEG bytes of the bitmap, in Base64 on one line.
     */
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The file path behind a file Uri, or the data column of a content Uri.
     */
    public static String getPath(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
            return null;
        }
        return uri.getPath();
    }
}
