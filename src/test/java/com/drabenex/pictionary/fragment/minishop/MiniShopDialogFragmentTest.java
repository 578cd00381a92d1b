package com.drabenex.pictionary.fragment.minishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.reward.Currency;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.GameServer;
import standin.StandInStore;

/**
 * The mini shop a screen opens when coins run short: it offers the coin packs; a pack the gems
 * don't cover turns it to the gem packs, which go to the store: unpaid, nothing is credited; paid, the gems are.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniShopDialogFragmentTest {

    private static final long ME = 7L;
    /** Another player for the barter, so that the purchase's player keeps the stand-in's 10 gems. */
    private static final long BARTERER = 8L;
    private static final String GEMS_550 = "com.drabenex.pictionary.gems.550";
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
    public void coinPacksTheGemsDontCoverLeadToGemPacksCreditedOnlyOncePaid() {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        WalletFacade wallet = app.getUserSessionManager();
        MiniShopDialogFragment shop = MiniShopDialogFragment.newCoinsInstance();
        shop.showDialog(loggedInWith(ME, 2).getSupportFragmentManager());
        TextView title = null;
        for (int i = 0; i < 1000 && (title == null || title.getText().length() == 0); i++) {
            idle();
            title = shop.getView() == null ? null : shop.getView().findViewById(R.id.minishop_title);
        }
        assertEquals(app.getString(R.string.get_more_coins), title.getText().toString());
        assertTrue(server.requests().contains("GET products"));
        idle();
        // the title, Close, the gem balance and the packs each get room on the screen
        for (int id : new int[]{R.id.minishop_title, R.id.minishop_dismiss, R.id.minishop_gems_amount, R.id.minishop_product_0}) {
            assertTrue(shop.getView().findViewById(id).getHeight() > 0);
        }

        // the first coin pack costs 10 gems
        shop.getView().findViewById(R.id.minishop_product_0).performClick();
        for (int i = 0; i < 1000 && !app.getString(R.string.get_more_gems).contentEquals(title.getText()); i++) {
            idle();
        }
        assertEquals(app.getString(R.string.get_more_gems), title.getText().toString());

        shop.getView().findViewById(R.id.minishop_product_0).performClick();
        for (int i = 0; i < 10; i++) {
            idle();
        }
        assertEquals(app.getString(R.string.error_purchase), ShadowToast.getTextOfLatestToast());
        assertEquals(2, wallet.getCurrency(Currency.GEMS).getAmount().intValue());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("purchases")));

        // once the store takes the money, the game server verifies the purchase and the gems are credited
        StandInStore.setPaid(GEMS_550, true);
        try {
            shop.getView().findViewById(R.id.minishop_product_0).performClick();
            for (int i = 0; i < 1000 && wallet.getCurrency(Currency.GEMS).getAmount() != 10 + 550; i++) {
                idle();
            }
        } finally {
            StandInStore.setPaid(GEMS_550, false);
        }
        assertTrue(String.valueOf(server.requests()), server.requests().contains("POST users/" + ME + "/purchases"));
        // the server's answer: its 10 gems and the pack
        assertEquals(10 + 550, wallet.getCurrency(Currency.GEMS).getAmount().intValue());
    }

    @Test
    public void anAffordableCoinPackShowsItsIconAndIsBarteredFromThePriceButton() {
        FragmentActivity activity = loggedInWith(BARTERER, 20);
        MiniShopDialogFragment shop = MiniShopDialogFragment.newCoinsInstance();
        shop.showDialog(activity.getSupportFragmentManager());
        ImageView icon = null;
        for (int i = 0; i < 300 && (icon == null || icon.getDrawable() == null); i++) {
            idle();
            icon = shop.getView() == null ? null : shop.getView().findViewById(R.id.product_resource_image);
        }
        assertNotNull(icon.getDrawable());

        // the first coin pack costs 10 gems: its dialog takes the tap on the price
        shop.getView().findViewById(R.id.minishop_product_0).performClick();
        View price = null;
        for (int i = 0; i < 100 && (price == null || price.getWidth() == 0); i++) {
            idle();
            DialogFragment item = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_shop");
            price = item == null || item.getView() == null ? null : item.getView().findViewById(R.id.fragment_shop_item_dialog_button);
        }
        tap(price);
        for (int i = 0; i < 1000 && !server.requests().contains("POST v2/users/" + BARTERER + "/barter"); i++) {
            idle();
        }
        assertTrue(String.valueOf(server.requests()), server.requests().contains("POST v2/users/" + BARTERER + "/barter"));
    }

    /** The player logged in as a login leaves it, with no coins and that many gems; a screen to show the shop on. */
    private static FragmentActivity loggedInWith(long me, int gems) {
        server.registerPlayer(me, "me", "me@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        WalletFacade wallet = app.getUserSessionManager();
        wallet.loginWithSocial(new IdLabelPair(me, "me"), "sid=me");
        DataSourceFactory.getInstance(app).setBaseUrl(server.baseUrl());
        ContextLoginDataSource.getInstance(app).saveUser(new UserDTO(me), "sid=me", null);
        wallet.setCurrency(new CapitalDto(Currency.COINS, 0));
        wallet.setCurrency(new CapitalDto(Currency.GEMS, gems));
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A finger's tap on the middle of the view, given to the window's root as the screen gives it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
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
