package com.drabenex.pictionary.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.drabenex.pictionary.ui.rn_profile.RNProfileActivity;
import com.drabenex.pictionary.ui.rn_sketch_detail.RNSketchDetailActivity;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A React Native screen of the app starts its component with its props, and free guessing that
 * JavaScript launches from it settles JavaScript's promise with the guessing screen's result. A
 * profile or sketch that JavaScript opens without an id starts without that prop.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeScreensTest {

    @Test
    public void sketchDetailShowsTheSketchAndFreeGuessingSettlesThePromiseWithItsResult() throws Exception {
        Activity activity = Robolectric.buildActivity(RNSketchDetailActivity.class,
                RNSketchDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "77")).setup().get();
        ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("PictionarySketchDetail", root.getJSModuleName());
        assertEquals("77", root.getAppProperties().getString("sketch_detail_id"));

        RecordingPromise guessed = new RecordingPromise();
        root.getReactInstanceManager().callNativeModule("RNNavigator", "navigateToFreeGuessing", "77", guessed);
        ShadowActivity.IntentForResult guessing = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(guessing.intent, Activity.RESULT_OK, new Intent().putExtra("result", "result_guessed"));
        assertEquals("result_guessed", guessed.value);

        RecordingPromise backed = new RecordingPromise();
        root.getReactInstanceManager().callNativeModule("RNNavigator", "navigateToFreeGuessing", "77", backed);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(backed.value);
        assertEquals(RuntimeException.class, backed.error.getClass());

        root.getReactInstanceManager().callNativeModule("RNNavigator", "navigateToProfile", (Object) null);
        assertFalse(props(RNProfileActivity.class, shadowOf(activity).getNextStartedActivity()).containsKey("current_profile_user_id"));
        root.getReactInstanceManager().callNativeModule("RNNavigator", "navigateToSketchDetail", (Object) null);
        assertFalse(props(RNSketchDetailActivity.class, shadowOf(activity).getNextStartedActivity()).containsKey("sketch_detail_id"));
    }

    private static Bundle props(Class<? extends Activity> screen, Intent intent) {
        Activity started = Robolectric.buildActivity(screen, intent).setup().get();
        return ((ReactRootView) ((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0)).getAppProperties();
    }

    private static final class RecordingPromise implements Promise {
        Object value;
        Throwable error;

        @Override
        public void resolve(Object value) {
            this.value = value;
        }

        @Override
        public void reject(String code, String message) {
            error = new RuntimeException(code + ": " + message);
        }

        @Override
        public void reject(String code, Throwable throwable) {
            error = throwable;
        }

        @Override
        public void reject(Throwable throwable) {
            error = throwable;
        }
    }
}
