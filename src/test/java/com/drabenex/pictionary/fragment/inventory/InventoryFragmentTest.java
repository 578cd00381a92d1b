package com.drabenex.pictionary.fragment.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.events2.InventoryEvent;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.pairs.IdLabelPair;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

import standin.GameServer;

/**
 * The inventory tab: the player's tools come from the game-server stand-in with their levels, and
 * a tool's card opens its detail dialog, which reads the tool's detail there.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryFragmentTest {

    private static final long ME = 7L;
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void theToolsAreListedWithTheirLevelsAndACardOpensTheToolDetail() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InventoryFragment()).commitNow();

        RecyclerView list = activity.findViewById(R.id.swipe_refresh_recycler);
        View brush = brushCard(list);
        assertNotNull("the brush's card among " + list.getChildCount() + " rows of " + list.getAdapter().getItemCount() + "; " + server.requests(), brush);
        assertTrue(server.requests().contains("GET v2/users/" + ME + "/inventory"));
        assertTrue(((TextView) brush.findViewById(R.id.tool_level_number)).getText().toString().contains("1"));

        brush.findViewById(R.id.tool_background).performClick();
        for (int i = 0; i < 1000 && !server.requests().contains("GET v2/users/" + ME + "/tool-detail"); i++) {
            idle();
        }
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ToolDetailCardDialogFragment"));
        assertTrue(server.requests().contains("GET v2/users/" + ME + "/tool-detail"));
    }

    @Test
    public void aToolDetailBackFromAPauseShowsOneCardAndStillUpgrades() {
        server.registerPlayer(8L, "you", "you@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(8L, "you"), "sid=you");
        app.getLocalWallet().setCurrency(new CapitalDto(Currency.COINS, 100));
        ShadowChoreographer.setPaused(true);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InventoryFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.swipe_refresh_recycler);
        View brush = brushCard(list);
        brush.findViewById(R.id.tool_background).performClick();
        for (int i = 0; i < 1000 && !server.requests().contains("GET v2/users/8/tool-detail"); i++) {
            idle();
        }
        DialogFragment detail = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ToolDetailCardDialogFragment");
        ViewGroup cards = detail.getView().findViewById(R.id.dialog_tool_card_detail_card_container);
        for (int i = 0; i < 1000 && cards.getChildCount() == 0; i++) {
            idle();
        }

        // the player leaves the app and comes back: the detail is read again, in place of the first card
        controller.pause().resume();
        for (int i = 0; i < 100; i++) {
            idle();
        }
        assertEquals(1, cards.getChildCount());
        detail.getView().findViewById(R.id.dialog_tool_card_detail_action_button).performClick();
        for (int i = 0; i < 1000 && detail.isAdded(); i++) {
            idle();
        }
        assertTrue(server.requests().contains("POST v2/users/8/upgrade-tool"));
        assertFalse(detail.isAdded());
    }

    @Test
    public void aRecreatedViewStillReloadsOnAnInventoryUpdate() {
        server.registerPlayer(9L, "they", "they@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(9L, "they"), "sid=they");
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InventoryFragment inventory = new InventoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inventory).commitNow();
        // the view is destroyed and made again while the fragment stays, as on a back stack
        activity.getSupportFragmentManager().beginTransaction().detach(inventory).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(inventory).commitNow();
        assertNotNull(brushCard((RecyclerView) activity.findViewById(R.id.swipe_refresh_recycler)));
        int loads = Collections.frequency(server.requests(), "GET v2/users/9/inventory");

        EventBus.getDefault().post(new InventoryEvent(null));
        for (int i = 0; i < 100; i++) {
            idle();
        }
        assertEquals(loads + 1, Collections.frequency(server.requests(), "GET v2/users/9/inventory"));
    }

    private static View brushCard(RecyclerView list) {
        String brush = RuntimeEnvironment.getApplication().getString(R.string.draw_tool_03);
        for (int i = 0; i < 1000; i++) {
            idle();
            for (int row = 0; row < list.getChildCount(); row++) {
                TextView title = list.getChildAt(row).findViewById(R.id.tool_title);
                if (title != null && brush.contentEquals(title.getText())) {
                    return list.getChildAt(row);
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
