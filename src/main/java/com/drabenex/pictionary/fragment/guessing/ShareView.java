/*
 * Renders a share card with category text, a sketch image and a words image to a fixed-size bitmap
 * and writes it as a PNG file for sharing. getCaptureUri chains renderBitmap and saveBitmap and
 * returns a file URI; each call overwrites the same share.png under the app's external
 * Pictures/share directory.
 */
package com.drabenex.pictionary.fragment.guessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareView extends FrameLayout {

    @BindView(R.id.category)
    protected TextView categoryTextView;

    @BindView(R.id.sketch_capture_image)
    protected ImageView sketchImageView;

    @BindView(R.id.words_to_guess_image)
    protected ImageView wordsToGuessImageView;

    public Uri getCaptureUri() throws IOException {
        File externalFile = saveBitmap(renderBitmap());
        return Uri.fromFile(externalFile);
    }

    // Lays the view out at a fixed 423x611 size and draws it into a bitmap
    public Bitmap renderBitmap() {
        measure(View.MeasureSpec.makeMeasureSpec(423, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(611, View.MeasureSpec.EXACTLY));

        layout(0,
               0,
               getMeasuredWidth(),
               getMeasuredHeight());

        // ARGB_8888 takes 4 bytes per pixel: 423 × 611 × 4 = 1,033,812 bytes, about 1 MB per
        // render.
        Bitmap bitmap = Bitmap.createBitmap(423, 611, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);

        return bitmap;
    }

    private File saveBitmap(Bitmap bitmap) throws IOException {
        File outputFile = new File(getDirectory(), "share.png");

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        FileOutputStream fos = new FileOutputStream(outputFile);
        // The finally closes the file even when the write fails; closing the in-memory stream has
        // no effect, so it needs no such guard.
        try {
            fos.write(stream.toByteArray());
            stream.close();
        } finally {
            fos.close();
        }

        return outputFile;
    }

    private File getDirectory() {
        File dir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share");
        // A failed mkdirs is only logged; the directory is still returned, and opening the file in
        // it then throws an IOException.
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.error("GuessingCaptureView", "Error generating directory");
        }
        return dir;
    }

    protected ShareView(Context context) {
        super(context);
    }
}
