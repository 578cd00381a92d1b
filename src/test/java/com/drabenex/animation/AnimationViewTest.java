package com.drabenex.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.drabenex.animation.density.StreamSource;
import com.drabenex.animation.parser.AnimationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationViewTest {

    static final String DOCUMENT = "<Animations version=\"1\">\n"
            + "<Animation name=\"spark\" framerate=\"10\" totalframes=\"2\">\n"
            + "<Parts>\n<Part name=\"Star\">\n<Frame index=\"0\" x=\"0.5\" y=\"0.5\"/>\n</Part>\n</Parts>\n"
            + "<Sizes>\n"
            + "<Size name=\"ldpi\" width=\"20\" height=\"20\"/>\n<Size name=\"mdpi\" width=\"20\" height=\"20\"/>\n"
            + "<Size name=\"hdpi\" width=\"20\" height=\"20\"/>\n<Size name=\"xhdpi\" width=\"20\" height=\"20\"/>\n"
            + "</Sizes>\n</Animation>\n</Animations>";
    static final String ATLAS = "<TextureAtlas imagePath=\"sheet.png\">"
            + "<sprite src=\"star.png\" x=\"0\" y=\"0\" width=\"10\" height=\"10\"/></TextureAtlas>";

    /** The assets of one animation: its document, atlas and a red sprite sheet. */
    static class Files implements StreamSource {
        @Override
        public InputStream open(String name) throws FileNotFoundException {
            if (name.equals("animation.xml")) {
                return stream(DOCUMENT.getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith("/spark")) {
                return stream(ATLAS.getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith("/sheet.png")) {
                Bitmap sheet = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                sheet.eraseColor(Color.RED);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                sheet.compress(Bitmap.CompressFormat.PNG, 100, png);
                return stream(png.toByteArray());
            }
            throw new FileNotFoundException(name);
        }

        private static InputStream stream(byte[] bytes) {
            return new ByteArrayInputStream(bytes);
        }
    }

    @Test
    public void playsAnAnimationRegisteredFromItsDocumentAndAtlas() throws Exception {
        assertTrue(AnimationRegistry.getInstance().loadDocument(new Files(), "animation.xml").contains("spark"));

        AnimationView view = new AnimationView(RuntimeEnvironment.getApplication(), "spark");
        final List<String> events = new ArrayList<>();
        view.setUpdateListener(new AnimationView.AnimationListener() {
            public void onStart(AnimationView animation) { events.add("start"); }
            public void onFrame(AnimationView animation, int frame) { events.add("frame " + frame); }
            public void onLoop(AnimationView animation) { events.add("loop"); }
        });
        view.start();
        shadowOf(Looper.getMainLooper()).idle();
        view.stop();

        assertEquals("frame 0", events.get(0));
        assertEquals("start", events.get(1));
        assertEquals(20, view.getLayoutParams().width);
        Bitmap drawn = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // The star (10x10, centred) is drawn from the sheet; the corner stays empty.
        assertEquals(Color.RED, drawn.getPixel(10, 10));
        assertNotEquals(Color.RED, drawn.getPixel(0, 0));
    }
}
