package com.drabenex.pictionary.ui.tools_cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.dialog.tool_detail_card.ToolDetailCardDialogFragment;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.ui.shop.ShopActivity;
import com.drabenex.pictionary.api.gson.GsonFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.GameServer;

/**
 * The tool detail card: its action upgrades the tool on the game-server stand-in when the wallet
 * covers the price, and opens the shop without a request when it does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolDetailCardTest {

    private static final String BRUSH = "{\"tool_name\":\"BRUSH\",\"current_tool_level\":1,\"max_tool_level\":10,"
            + "\"player_tool_copies\":0,\"ready_to_upgrade\":true,\"upgrade_cost\":[{\"currency\":\"COINS\",\"amount\":20}]}";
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
    public void anAffordableUpgradeIsSentAndClosesTheCardOtherwiseTheShopOpens() {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        UserDTO user = new UserDTO(server.registerPlayer(7L, "me", "me@127.0.0.1"));
        user.setUsername("me");
        app.getUserSessionManager().loginPlayer(user, 30, "sid=7");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        app.getUserSessionManager().setCurrency(new CapitalDto(Currency.COINS, 0));
        ToolDetailCardDialogFragment card = open(activity);
        // the card's title stands above its tool, and the Upgrade button below has room
        assertTrue(card.getDialog().findViewById(R.id.tool_detail_title).getBottom() <= card.getDialog().findViewById(R.id.tool_detail_image).getTop());
        assertTrue(card.getDialog().findViewById(R.id.dialog_tool_card_detail_action_button).getHeight() > 0);
        card.getDialog().findViewById(R.id.dialog_tool_card_detail_action_button).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertFalse(server.requests().contains("POST v2/users/7/upgrade-tool"));
        card.dismiss();

        app.getUserSessionManager().setCurrency(new CapitalDto(Currency.COINS, 100));
        card = open(activity);
        card.getDialog().findViewById(R.id.dialog_tool_card_detail_action_button).performClick();
        for (int i = 0; i < 1000 && activity.getSupportFragmentManager().findFragmentByTag("card") != null; i++) {
            idle();
        }
        assertTrue(server.requests().contains("POST v2/users/7/upgrade-tool"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("card"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static ToolDetailCardDialogFragment open(FragmentActivity activity) {
        ToolDetailCardDialogFragment card = ToolDetailCardDialogFragment.newInstance(GsonFactory.create().create().fromJson(BRUSH, InventoryToolDto.class));
        card.show(activity.getSupportFragmentManager(), "card");
        for (int i = 0; i < 1000 && (card.getDialog() == null
                || ((ViewGroup) card.getDialog().findViewById(R.id.dialog_tool_card_detail_card_container)).getChildCount() == 0); i++) {
            idle();
        }
        idle();
        return card;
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
