package com.drabenex.tools.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncActionTest {

    private static void runToEnd(AsyncAction<?, ?> action) throws InterruptedException {
        for (int i = 0; i < 2000 && !action.isFinished(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aResultReachesOnSuccessAndAFailureShowsItsMessageUnlessErrorsAreOff() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> seen = new ArrayList<>();

        AsyncAction<FragmentActivity, String> ok = new AsyncAction<FragmentActivity, String>("Loading") {
            public Object doInBackground() { return "42"; }
            protected void onSuccess(FragmentActivity host, String result) { seen.add("success " + result); }
        };
        assertTrue(ok.execute(activity));
        runToEnd(ok);

        AsyncAction<FragmentActivity, String> failing = new AsyncAction<FragmentActivity, String>() {
            public Object doInBackground() throws Exception { throw new Exception("server down"); }
            protected void onFailure(FragmentActivity host, Exception e) {
                seen.add("failure " + e.getMessage());
                super.onFailure(host, e);
            }
        };
        failing.execute(activity);
        runToEnd(failing);
        assertEquals("server down", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        AsyncAction<FragmentActivity, String> quiet = new AsyncAction<FragmentActivity, String>() {
            public Object doInBackground() throws Exception { throw new Exception("hidden"); }
        };
        quiet.setShowError(false);
        quiet.execute(activity);
        runToEnd(quiet);

        assertEquals("[success 42, failure server down]", seen.toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
