package com.drabenex.gamescommon.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.drabenex.gamescommon.GamesTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class ResponsiveScrollViewTest {

    @Test
    public void scrollingBackToTheTopNotifiesTheListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ResponsiveScrollView scrollView = new ResponsiveScrollView(activity, null);
        View content = new View(activity);
        content.setMinimumHeight(5000);
        scrollView.addView(content);
        activity.setContentView(scrollView);
        shadowOf(Looper.getMainLooper()).idle();
        AtomicInteger stops = new AtomicInteger();
        scrollView.setOnScrollStoppedListener(stops::incrementAndGet);

        scrollView.scrollTo(0, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, stops.get());
        scrollView.scrollTo(0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, stops.get());
    }
}
