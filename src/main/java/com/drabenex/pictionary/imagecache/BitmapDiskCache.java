/*
 * Stores bitmaps as PNG files in a cache subfolder named after the class. The constructor fixes
 * the folder path and creates the folder; saveBitmap writes a file, hasBitmap checks that it
 * exists, and getFile and getFilePath build the same <name>.png path as a File or a string. Save
 * failures are logged, not thrown.
 */
package com.drabenex.pictionary.imagecache;

import android.content.Context;
import android.graphics.Bitmap;

import com.drabenex.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapDiskCache {

    private final String cacheDir;

    public BitmapDiskCache(Context context) {
        // For example a cache directory of /x/cache gives /x/cache/BitmapDiskCache.
        this.cacheDir = context.getCacheDir().getAbsolutePath() + "/" + BitmapDiskCache.class.getSimpleName();
        ensureCacheDir();
    }

    public void saveBitmap(String fileName, Bitmap bitmap) {
        try {
            FileOutputStream fos = new FileOutputStream(getFile(fileName));
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            // The exception is swallowed after logging, so the caller cannot tell from the call
            // alone whether the save succeeded.
            Logger.log(BitmapDiskCache.class.getSimpleName(), "saveToInternalStorage() " + e.getMessage());
        }
    }

    public boolean hasBitmap(String fileName) {
        return getFile(fileName).exists();
    }

    private void ensureCacheDir() {
        File cacheDir = new File(this.cacheDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public File getFile(String fileName) {
        // .png is appended to the given name, so "abc" maps to <cacheDir>/abc.png; a name that
        // already ends in .png would become abc.png.png.
        return new File(cacheDir, fileName + ".png");
    }

    public String getFilePath(String fileName) {
        return cacheDir + "/" + fileName + ".png";
    }

}
