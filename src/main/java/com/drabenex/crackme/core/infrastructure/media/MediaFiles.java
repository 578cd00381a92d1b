package com.drabenex.crackme.core.infrastructure.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The chat's media directories (under the shared Pictures folder, one per media type) and the
 * file operations the importers, downloads and share need.
 */
public class MediaFiles {

    private final Context context;

    public MediaFiles(Context context) {
        this.context = context;
    }

    /**
     * The directory for one media type, created when missing.
     */
    public File getDcimFile(String directory) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, directory);
        dir.mkdirs();
        return dir;
    }

    public File saveBitmapAsPng(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /**
     * Length of a video or audio file in milliseconds; 0 when it cannot be read.
     */
    public long getVideoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // The duration was already read.
            }
        }
    }

    /**
     * Lets the gallery apps see the file.
     */
    public void scanMediaFile(File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public Uri getFileUri(String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
