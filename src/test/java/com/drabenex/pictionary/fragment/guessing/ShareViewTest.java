package com.drabenex.pictionary.fragment.guessing;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareViewTest {

    @Test
    public void theCaptureIsWrittenToTheSharePictures() throws Exception {
        Uri capture = new ShareView(RuntimeEnvironment.getApplication()).getCaptureUri();
        File written = new File(capture.getPath());
        assertTrue(written.length() > 0);
    }
}
