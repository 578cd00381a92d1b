/*
 * Encodes a Bitmap with a fixed format and quality and writes the bytes to a file; the no-argument
 * constructor picks PNG at 100.
 */
package com.drabenex.pictionary.image.file;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileWriter {

    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapFileWriter() {
        this(Bitmap.CompressFormat.PNG, 100); // ignore quality for png
    }

    public BitmapFileWriter(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    /**
     * The bitmap is compressed fully into memory before the file is opened, so an exception during
     * compression leaves an existing target untouched. Opening it with FileOutputStream then
     * replaces any previous contents.
     */
    public void writeBitmap(File file, Bitmap bitmapToWrite) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmapToWrite.compress(format, quality, stream);

        byte[] byteArray = stream.toByteArray();

        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(byteArray);
        } finally {
            stream.close();
            fos.close();
        }
    }
}
