package com.drabenex.crackme.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.drabenex.crackme.R;
import com.drabenex.crackme.ui.component.MessageStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A sent message shows its delivery state: pending, sent, delivered or read, or failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageStatusViewTest {

    @Test
    public void eachStatusShowsItsIcon() {
        MessageStatusView view = new MessageStatusView(RuntimeEnvironment.getApplication());
        int[][] expected = {{0, R.drawable.chat_status_clock}, {1, R.drawable.chat_status_check},
                {2, R.drawable.chat_status_double_check}, {4, R.drawable.chat_status_double_check},
                {3, R.drawable.chat_status_alert}};
        for (int[] statusAndIcon : expected) {
            view.setBadgeStatus(statusAndIcon[0]);
            assertEquals(statusAndIcon[1], shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }
}
