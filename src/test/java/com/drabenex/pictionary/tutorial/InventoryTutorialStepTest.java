package com.drabenex.pictionary.tutorial;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.preferences.UserPreferences;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.tutorial.step.InventoryTutorialStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The inventory tutorial step is reached while the signed-in player's own progress stands at its
 * start; a player whose stored progress is past it does not see it again.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTutorialStepTest {

    @Test
    public void theStepIsReachedPerPlayerUntilTheirProgressPassesIt() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getString(R.string.key_user_preferences) + 42, Context.MODE_PRIVATE)
                .edit().putInt("inventory_tutorial_current_step", 2).commit();

        assertEquals(0, reachedBy(42L));
        assertEquals(1, reachedBy(43L));
    }

    private static int reachedBy(long player) {
        WalletFacade wallet = ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager();
        wallet.loginWithSocial(new IdLabelPair(player, "p" + player), "sid=" + player);
        List<Object> reached = new ArrayList<>();
        new InventoryTutorialStep(UserPreferences.create(RuntimeEnvironment.getApplication(), wallet))
                .notifyIfReached(reached::add);
        return reached.size();
    }
}
