package com.drabenex.pictionary.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.drabenex.pictionary.events2.DashboardVideoRewardClickedEvent;
import com.drabenex.pictionary.events2.ValueEvent;
import com.drabenex.pictionary.imagecache.BitmapDiskCache;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.GameServer;

/**
 * The app's React Native host registers its packages; JavaScript's calls of the native modules are
 * made through the host as JavaScript would make them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReactNativeModulesTest {

    private ReactInstanceManager host;
    private Activity activity;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        host = new MainReactHost(RuntimeEnvironment.getApplication()).getReactInstanceManager();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host.onHostResume(activity, null);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onVideoRewardClicked(DashboardVideoRewardClickedEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onStageUnlocked(ValueEvent event) {
        events.add(event.getValue());
    }

    @Test
    public void localizatorResolvesStringResourcesByNameWithArguments() throws Exception {
        RecordingPromise promise = new RecordingPromise();

        host.callNativeModule("Localizator", "getKeys", JavaOnlyArray.of(
                JavaOnlyMap.of("key", "level_number", "arguments", JavaOnlyArray.of("7")),
                JavaOnlyMap.of("key", "xp_reward", "arguments", JavaOnlyArray.of(50)),
                JavaOnlyMap.of("key", "no_such_string")), promise);

        ReadableMap strings = (ReadableMap) promise.value;
        assertEquals("Level 7", strings.getString("level_number"));
        // JavaScript's numbers fill integer placeholders
        assertEquals("+50 XP", strings.getString("xp_reward"));
        // A name with no string resource comes back as it was asked.
        assertEquals("no_such_string", strings.getString("no_such_string"));
    }

    @Test
    public void navigatorExitScreenGoesBackFromTheCurrentScreen() throws Exception {
        host.callNativeModule("RNNavigator", "exitScreen");

        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigatorHandsDashboardActionsToTheNativeScreens() throws Exception {
        host.callNativeModule("RNNavigator", "navigateToFreeCoinsVideoReward");
        host.callNativeModule("RNNavigator", "unlockNewStage", "3");

        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof DashboardVideoRewardClickedEvent);
        assertEquals(3, events.get(1));
    }

    @Test
    public void sketchUriProviderResolvesAnEmptyUriForASketchNotOnDisk() throws Exception {
        RecordingPromise promise = new RecordingPromise();

        host.callNativeModule("SketchImageUriProvider", "findSketchById", "12345", promise);

        assertEquals("", ((ReadableMap) promise.value).getString("fileUri"));
    }

    @Test
    public void aPrerenderedSketchIsDownloadedFromTheRendererToAFile() throws Exception {
        GameServer renderer = GameServer.start();
        RecordingPromise promise = new RecordingPromise();

        host.callNativeModule("SketchImageUriProvider", "findPrerenderedSketchById", "42", renderer.baseUrl(), 64, promise);
        for (int i = 0; i < 500 && promise.value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        renderer.stop();

        BufferedImage sketch = ImageIO.read(new File(((ReadableMap) promise.value).getString("fileUri")));
        assertEquals(64, sketch.getWidth());
        assertEquals(64, sketch.getHeight());
    }

    @Test
    public void aSketchAlreadyRenderedReachesJavaScriptFromTheDiskCache() throws Exception {
        BitmapDiskCache cache = new BitmapDiskCache(activity);
        cache.saveBitmap("42", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        host.createReactContextInBackground();
        ViewManager sketchView = host.getViewManager("ReactFeedDraw");
        View view = sketchView.createView(new ThemedReactContext((ReactApplicationContext) host.getCurrentReactContext(), activity));

        sketchView.updateProperties(view, JavaOnlyMap.of("sketchData", JavaOnlyMap.of("sketch_id", 42)));

        assertTrue(ShadowLog.getLogsForTag("ReactNative").stream()
                .anyMatch(log -> log.msg.contains("topChange") && log.msg.contains(cache.getFilePath("42"))));
        RecordingPromise promise = new RecordingPromise();
        host.callNativeModule("BitmapCacheUrlProvider", "findSketchUriFromCache", "42", promise);
        assertEquals(cache.getFilePath("42"), ((ReadableMap) promise.value).getString("fileUri"));
    }

    private static final class RecordingPromise implements Promise {
        Object value;

        @Override
        public void resolve(Object value) {
            this.value = value;
        }

        @Override
        public void reject(String code, String message) {
            throw new AssertionError(code + ": " + message);
        }

        @Override
        public void reject(String code, Throwable throwable) {
            throw new AssertionError(code, throwable);
        }

        @Override
        public void reject(Throwable throwable) {
            throw new AssertionError(throwable);
        }
    }
}
