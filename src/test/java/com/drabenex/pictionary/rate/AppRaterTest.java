package com.drabenex.pictionary.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.pairs.IdLabelPair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rating prompt: shown after ten turns, "later" puts it off, and "rate" opens the store page
 * and ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    private Activity activity;

    @Before
    public void signIn() {
        ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager()
                .loginWithSocial(new IdLabelPair(42L, "kid"), "sid=42");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ButterKnife's click guard is process-wide and re-enabled by a post on the clicked view,
        // which a dismissed dialog of an earlier test never runs.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void thePromptFollowsTheTurnsPlayedAndTheAnswers() {
        RaterPreferences mine = new RaterPreferences(activity, 42L);
        for (int turn = 0; turn < 9; turn++) {
            mine.incrementTurnsPlayed();
        }
        assertFalse(mine.shouldShowRater());
        mine.incrementTurnsPlayed();
        assertTrue(mine.shouldShowRater());

        answer(R.id.remindMeLater);
        assertFalse(mine.shouldShowRater());
    }

    @Test
    public void rateOpensTheStorePageAndEndsThePrompt() {
        RaterPreferences mine = tenTurns(42L);
        answer(R.id.rate);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(((PictionaryApplication) RuntimeEnvironment.getApplication()).getStoreUrl(), store.getDataString());
        assertFalse(mine.shouldShowRater());
    }

    private RaterPreferences tenTurns(long player) {
        RaterPreferences preferences = new RaterPreferences(activity, player);
        for (int turn = 0; turn < 10; turn++) {
            preferences.incrementTurnsPlayed();
        }
        return preferences;
    }

    private void answer(int button) {
        AppRaterDialog dialog = DialogFactory.appRaterDialog(activity);
        dialog.show();
        // the title leads, the buttons follow and read words
        ViewGroup content = (ViewGroup) dialog.findViewById(R.id.raterTitle).getParent();
        assertEquals(R.id.raterTitle, content.getChildAt(0).getId());
        assertEquals("Don't ask again", ((TextView) dialog.findViewById(R.id.doNotAskAgain)).getText().toString());
        dialog.findViewById(button).performClick();
    }
}
