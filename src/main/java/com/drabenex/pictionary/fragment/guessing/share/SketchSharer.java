/*
 * Shares a sketch bitmap as an image file. It creates a new file in a public folder, writes the
 * bitmap into it, hands the file to the share action, and then reports the share event to the
 * listener. All collaborators come in through the constructor, which also fixes the folder, prefix
 * and extension.
 */
package com.drabenex.pictionary.fragment.guessing.share;

import android.graphics.Bitmap;

import com.drabenex.pictionary.image.file.BitmapFileWriter;
import com.drabenex.pictionary.image.file.PublicImageFileCreator;
import com.drabenex.pictionary.data.share.ImageShareAction;
import com.drabenex.pictionary.data.share.ShareEvent;
import com.drabenex.pictionary.data.share.ShareEventListener;

import java.io.File;
import java.io.IOException;

public final class SketchSharer {

    private final String folderName;
    private final String filePrefix;
    private final String fileExtension;
    private final PublicImageFileCreator imageFileGenerator;
    private final BitmapFileWriter bitmapSaver;
    private final ImageShareAction shareImageAction;
    private final ShareEventListener shareTracker;


    public SketchSharer(PublicImageFileCreator imageFileGenerator, BitmapFileWriter bitmapSaver, ImageShareAction shareImageAction, ShareEventListener shareTracker) {
        this.imageFileGenerator = imageFileGenerator;
        this.bitmapSaver = bitmapSaver;
        this.shareImageAction = shareImageAction;
        this.shareTracker = shareTracker;
        this.filePrefix = "share";
        this.fileExtension = "png";
        this.folderName = "Pictionary";
    }


    /**
     * The steps run in this order because each one needs the one before it. If any step throws
     * IOException, the remaining steps are skipped, so nothing is shared or tracked and the caller
     * is not told.
     */
    public final void shareSketch(final Bitmap sketchBitmap, final ShareEvent shareEvent) {
        try {
            final File file = this.imageFileGenerator.createImageFile(this.folderName, this.filePrefix, this.fileExtension);
            this.bitmapSaver.writeBitmap(file, sketchBitmap);
            this.shareImageAction.share(file);
            this.shareTracker.onShareEvent(shareEvent);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

}
