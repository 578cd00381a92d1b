package com.drabenex.pictionary.fragment.guessing.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.drabenex.pictionary.data.share.ImageShareAction;
import com.drabenex.pictionary.data.share.ShareEvent;
import com.drabenex.pictionary.image.file.BitmapFileWriter;
import com.drabenex.pictionary.image.file.PublicImageFileCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SketchSharerTest {

    @Test
    public void sharingWritesTheSketchAndOffersItToTheShareApps() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // On a device the public Pictures folder lies inside external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Application app = RuntimeEnvironment.getApplication();
        List<ShareEvent> tracked = new ArrayList<>();
        ShareEvent event = new ShareEvent("en", "house", "objects", "42", "2");

        new SketchSharer(new PublicImageFileCreator(), new BitmapFileWriter(), new ImageShareAction(app), tracked::add)
                .shareSketch(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), event);

        File written = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pictionary/share.png");
        assertTrue(written.length() > 0);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", stream.getAuthority());
        assertEquals(1, tracked.size());
    }
}
