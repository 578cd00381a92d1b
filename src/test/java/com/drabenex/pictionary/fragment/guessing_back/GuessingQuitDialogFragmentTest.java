package com.drabenex.pictionary.fragment.guessing_back;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.drabenex.pictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuessingQuitDialogFragmentTest {

    @Test
    public void okConfirmsTheQuitAndCancelOnlyCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        int[] confirmed = {0};

        GuessingQuitDialogFragment cancelled = GuessingQuitDialogFragment.newInstance(() -> confirmed[0]++);
        cancelled.show(fragments, "quit");
        fragments.executePendingTransactions();
        cancelled.getView().findViewById(R.id.fragment_guessing_quit_cancel_button).performClick();
        fragments.executePendingTransactions();
        assertEquals(0, confirmed[0]);
        assertNull(fragments.findFragmentByTag("quit"));

        GuessingQuitDialogFragment confirmedDialog = GuessingQuitDialogFragment.newInstance(() -> confirmed[0]++);
        confirmedDialog.show(fragments, "quit");
        fragments.executePendingTransactions();
        confirmedDialog.getView().findViewById(R.id.fragment_guessing_quit_ok_button).performClick();
        fragments.executePendingTransactions();
        assertEquals(1, confirmed[0]);
        assertNull(fragments.findFragmentByTag("quit"));
    }
}
