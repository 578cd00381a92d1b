package com.drabenex.pictionary.ui.karma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.drabenex.NotificationResponseDto;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Karma popups from the dashboard's notifications: one popup at a time, the next on dismissal,
 * a notice that is already waiting is not shown twice.
 */
@RunWith(RobolectricTestRunner.class)
public class KarmaQueueTest {

    private final List<String> shown = new ArrayList<>();
    private final KarmaQueue.KarmaQueueListener popups = new KarmaQueue.KarmaQueueListener() {
        @Override
        public void showWarning() {
            shown.add("warning");
        }

        @Override
        public void showRedemption() {
            shown.add("redemption");
        }

        @Override
        public void showPenalization() {
            shown.add("penalization");
        }
    };

    @Test
    public void noticesShowOneAtATimeInTheirOrderWithoutRepeats() {
        KarmaQueue queue = new KarmaQueue();
        queue.enqueue(popups, codes("warning_message", "penalization_message"));
        queue.enqueue(popups, codes("penalization_message", "redemption_message"));
        assertEquals(Arrays.asList("warning"), shown);

        queue.onKarmaDismissed();
        queue.onKarmaDismissed();
        queue.onKarmaDismissed();
        assertEquals(Arrays.asList("warning", "penalization", "redemption"), shown);

        queue.enqueue(popups, codes("warning_message"));
        assertEquals("warning", shown.get(3));
    }

    @Test
    public void aNoticeRepeatedWhileOnScreenLosesNoOtherAndShowsOnce() {
        KarmaQueue queue = new KarmaQueue();
        queue.enqueue(popups, codes("warning_message", "penalization_message"));
        queue.enqueue(popups, codes("warning_message"));

        queue.onKarmaDismissed();
        queue.onKarmaDismissed();
        assertEquals(Arrays.asList("warning", "penalization"), shown);
    }

    @Test
    public void theWarningSaysWhatWasReportedInPlainWords() {
        KarmaPopupDialog warning = KarmaPopupDialog.createWarningDialog(Robolectric.setupActivity(Activity.class));
        warning.show();
        CharSequence reason = ((TextView) warning.findViewById(R.id.item_1_description_karma)).getText();
        assertFalse(reason.toString(), reason.toString().contains("%"));
        // the sheet with its texts stands on the screen, not 0 high below it
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(warning.findViewById(R.id.item_1_description_karma).getGlobalVisibleRect(new Rect()));
    }

    /** The event codes of notification sections, as the dashboard maps them. */
    private static List<Integer> codes(String... sections) {
        List<Integer> codes = new ArrayList<>();
        for (String section : sections) {
            NotificationResponseDto dto = new Gson().fromJson("{\"section\":\"" + section + "\",\"value\":1}", NotificationResponseDto.class);
            codes.add(dto.toEventCode());
        }
        return codes;
    }
}
