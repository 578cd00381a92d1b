/*
 * Turns a content Uri into a downsampled bitmap that is rotated to match its EXIF orientation. The
 * path is resolved once, and the file is read twice: first for its bounds, then for its pixels.
 * Any rotation is applied last, as a filtered copy of the decoded bitmap.
 */
package com.drabenex.crackme.core.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.drabenex.crackme.core.infrastructure.media.ExternalStorage;

public class BitmapDecoder {
    private final Context context;

    public BitmapDecoder(Context context) {
        this.context = context;
    }

    public Bitmap decodeScaled(Uri uri, int width, int height) {
        String path = ExternalStorage.getPath(context, uri);
        return decodeFile(path, width, height);
    }

    private Bitmap decodeFile(String path, float targetWidth, float targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This is a bounds-only pass: decodeFile fills outWidth and outHeight without allocating
        // pixels, so the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        int ratio = computeSampleSize(targetWidth, targetHeight, originalWidth, originalHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = ratio;

        Bitmap originalBitmap;
        Matrix matrix = null;

        // rotate according to the EXIF orientation, if it can be read
        try {
            ExifInterface exif = new ExifInterface(path);

            // A missing orientation tag defaults to 1 (normal), which leaves the matrix as
            // identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            // The matrix exists only if the EXIF read got this far. If the ExifInterface
            // constructor throws, matrix stays null and the bitmap is returned unrotated.
            matrix = new Matrix();
            // Only the 90, 180 and 270 degree cases rotate; flips and any other orientation values
            // keep the identity matrix.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270f);
                    break;
            }
        } catch (Exception e) {}

        originalBitmap = BitmapFactory.decodeFile(path, options);

        // A null decode is returned as is. Whenever the EXIF read succeeded, a new bitmap is built
        // through the matrix with filtering, even when the matrix is identity.
        return (originalBitmap == null || matrix == null) ?
                originalBitmap :
                Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
    }

    private int computeSampleSize(float targetWidth, float targetHeight, int originalWidth, int originalHeight) {
        // Takes the smaller of the two ratios, so neither side drops below its target. For
        // example, 4000x3000 toward 1000x1000 gives min(4.0, 3.0) = 3. 500x400 toward 1000x1000
        // gives min(0.5, 0.4) = 0.4, which ceil turns into 1, so small images are never upscaled.
        float multiplier = Math.min(originalWidth / targetWidth, originalHeight / targetHeight);
        return (int) (multiplier < 1 ? Math.ceil(multiplier) : Math.floor(multiplier));
    }
}
