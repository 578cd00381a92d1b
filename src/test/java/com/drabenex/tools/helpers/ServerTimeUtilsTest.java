package com.drabenex.tools.helpers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerTimeUtilsTest {

    @Test
    public void serverTimesMoveByTheStoredClockDifferenceAndStayWithoutOne() {
        Context context = RuntimeEnvironment.getApplication();
        Date server = new Date(36_000_000L);

        assertEquals(server, ServerTimeUtils.convertServerToLocal(context, server));

        context.getSharedPreferences("ServerUtilsPreferences", Context.MODE_PRIVATE).edit()
                .putLong("ServerToLocalTimeDiffMillis", -1500L).commit();

        assertEquals(new Date(36_000_000L - 1500L), ServerTimeUtils.convertServerToLocal(context, server));
    }
}
