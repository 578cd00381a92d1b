package com.drabenex.pictionary.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.fragment.shop.NotEnoughCurrencyDialogFragment;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.storage.WalletFacade;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import standin.GameServer;
import standin.StandInStore;

/**
 * The shop screen on the game-server stand-in's products: an in-app product goes to the store,
 * which leaves it unpaid; coins are bartered for gems, first without enough gems, then with them;
 * paid gem packs show on the screen's balance; made again from its saved state (a turn), the
 * screen shows the products again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopActivityTest {

    private static final long ME = 7L;
    private static final String GEMS = "com.drabenex.pictionary.gems.";
    private static GameServer server;

    private ShopActivity activity;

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
    public void productsAreShownAnUnpaidPurchaseCreditsNothingAndCoinsAreBarteredForGems() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        WalletFacade wallet = app.getUserSessionManager();
        wallet.loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        ContextLoginDataSource.getInstance(app).saveUser(new UserDTO(ME), "sid=me", null);
        // the balances the dashboard's top bar leaves in the wallet
        wallet.setCurrency(new CapitalDto(Currency.COINS, 100));
        wallet.setCurrency(new CapitalDto(Currency.GEMS, 5));
        ShadowChoreographer.setPaused(true);
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class).setup();
        activity = shop.get();
        for (int i = 0; i < 1000 && item("100") == null; i++) {
            idle();
        }
        assertTrue(server.requests().contains("GET products"));
        assertNotNull("the 550 gems product", item("550"));
        TextView price = item("550").findViewById(R.id.view_icon_button_secondary_text);
        assertTrue("the price fits its box", price.length() > 0 && price.getPaint().measureText(price.getText().toString()) <= price.getWidth());

        item("550").performClick();
        idle();
        assertFalse(String.valueOf(server.requests()), server.requests().stream().anyMatch(r -> r.contains("purchases")));
        assertEquals(5, wallet.getCurrency(Currency.GEMS).getAmount().intValue());

        // 100 coins cost 10 gems
        item("100").performClick();
        idle();
        assertTrue(dialog("NotEnoughCurrencyDialogFragment") instanceof NotEnoughCurrencyDialogFragment);
        TextView notEnough = dialog("NotEnoughCurrencyDialogFragment").getDialog().findViewById(R.id.not_enough_currency_text);
        assertTrue(notEnough.isShown());
        assertEquals(app.getString(R.string.not_enough_gems), notEnough.getText().toString());
        dialog("NotEnoughCurrencyDialogFragment").dismiss();
        idle();

        wallet.setCurrency(new CapitalDto(Currency.GEMS, 20));
        item("100").performClick();
        idle();
        DialogFragment barter = dialog("dialog_item");
        assertNotNull(barter);
        for (int id : new int[]{R.id.fragment_shop_item_dialog_title, R.id.fragment_shop_item_dialog_image}) {
            assertTrue(barter.getDialog().findViewById(id).getHeight() > 0);
        }
        barter.getDialog().findViewById(R.id.fragment_shop_item_dialog_button_container).performClick();
        for (int i = 0; i < 1000 && !server.requests().contains("POST v2/users/" + ME + "/barter"); i++) {
            idle();
        }
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(100 + 100, wallet.getCurrency(Currency.COINS).getAmount().intValue());
        assertEquals(0, wallet.getCurrency(Currency.GEMS).getAmount().intValue());

        // once the store takes the money for both gem packs, the game server verifies each of them
        StandInStore.setPaid(GEMS + "1500", true);
        StandInStore.setPaid(GEMS + "550", true);
        try {
            for (String pack : new String[]{"1500", "550"}) {
                long before = purchases();
                item(pack).performClick();
                for (int i = 0; i < 1000 && purchases() == before; i++) {
                    idle();
                }
                assertEquals(String.valueOf(server.requests()), before + 1, purchases());
            }
        } finally {
            StandInStore.setPaid(GEMS + "1500", false);
            StandInStore.setPaid(GEMS + "550", false);
        }
        // the server's answers reach the wallet and the screen's balance: 0 + 1500 + 550 gems
        TextView gems = activity.findViewById(R.id.status_gems_quantity);
        for (int i = 0; i < 1000 && !gems.getText().toString().equals("2050"); i++) {
            idle();
        }
        assertEquals("2050", gems.getText().toString());

        Bundle saved = new Bundle();
        shop.saveInstanceState(saved).pause().stop().destroy();
        activity = Robolectric.buildActivity(ShopActivity.class).setup(saved).get();
        for (int i = 0; i < 1000 && item("550") == null; i++) {
            idle();
        }
        assertNotNull("the 550 gems product after the turn", item("550"));
    }

    private static long purchases() {
        return server.requests().stream().filter(r -> r.equals("POST users/" + ME + "/purchases")).count();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The shop item whose amount reads the given number. */
    private View item(String amount) {
        return find(activity.getWindow().getDecorView(), amount);
    }

    /** An item row: a child of a list, holding the amount. */
    private static View find(View view, String amount) {
        TextView text = view.findViewById(R.id.shop_item_amount);
        if (text == null) {
            return null;
        }
        if (view.getParent() instanceof RecyclerView && listOf(text) == view.getParent()
                && amount.equals(text.getText().toString().replaceAll("\\D", ""))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), amount);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object listOf(View view) {
        Object parent = view.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = ((View) parent).getParent();
        }
        return parent;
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
