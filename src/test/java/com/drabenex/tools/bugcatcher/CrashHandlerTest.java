package com.drabenex.tools.bugcatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.drabenex.tools.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void aCrashIsNotifiedHandedOnAndShownByCrashActivity() {
        Application app = RuntimeEnvironment.getApplication();
        final Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn[0] = error);
        new CrashHandler(app).installHandler(app);
        IllegalStateException crash = new IllegalStateException("boom");

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handedOn[0]);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(0x37);
        Intent report = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CrashActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("boom", report.getStringExtra("message"));

        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, report).setup().get();
        String shown = ((TextView) activity.findViewById(R.id.stacktrace)).getText().toString();
        assertTrue(shown.startsWith("java.lang.IllegalStateException: boom"));

        // The email button offers the report to the apps that can send it.
        activity.findViewById(R.id.email_button).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
    }
}
