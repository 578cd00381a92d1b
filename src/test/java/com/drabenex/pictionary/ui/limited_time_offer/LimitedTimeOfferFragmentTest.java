package com.drabenex.pictionary.ui.limited_time_offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.pictionary.data.shop.LimitedTimeOfferResponse;
import com.drabenex.pictionary.data.shop.PrePurchaseBody;
import com.drabenex.pictionary.data.shop.RetrofitShopService;
import com.drabenex.pictionary.data.shop.ShopLimitedTimeOfferFetcher;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;
import com.drabenex.pictionary.fetch.BlockingFetcher;
import com.drabenex.pictionary.language.LanguageCode;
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

import java.time.Duration;

import io.reactivex.Completable;
import io.reactivex.Single;

import standin.GameServer;

/**
 * The limited-time offer popup: fetched from the server, shown with its countdown; Buy dismisses
 * the promotion on the server before the store's purchase (unpaid: nothing is credited), close
 * dismisses the popup; an offer the server no longer has closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitedTimeOfferFragmentTest {

    private static final long ME = 7L;
    private static final String OFFER = "offer-1";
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
    public void theOfferShowsItsCountdownBuysThroughThePrePurchaseAndCloses() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        server.offerLimitedTime(ME, OFFER);
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        WalletFacade wallet = app.getUserSessionManager();
        wallet.loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        wallet.setCurrency(new CapitalDto(Currency.GEMS, 2));
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        LimitedTimeOfferFragment popup = LimitedTimeOfferFragment.newInstance(OFFER);
        popup.show(activity.getSupportFragmentManager(), "offer");
        TextView title = null;
        for (int i = 0; i < 1000 && (title == null || title.getText().length() == 0); i++) {
            idle();
            title = popup.getView() == null ? null : popup.getView().findViewById(R.id.special_offer_title);
        }
        assertTrue(server.requests().contains("GET v2/users/" + ME + "/shop/limited-time-offer"));
        assertEquals("Limited-time offer", title.getText().toString());
        TextView timer = popup.getView().findViewById(R.id.special_offer_timer);
        for (int i = 0; i < 1000 && timer.getText().length() == 0; i++) {
            idle();
        }
        // about a day left: the countdown shows the time, not the "last chance" text
        assertTrue(timer.getText().length() > 0);
        assertNotEquals(app.getString(R.string.last_chance), timer.getText().toString());

        View buy = popup.getView().findViewById(R.id.special_offer_buy_button_container);
        long now = SystemClock.uptimeMillis();
        buy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        buy.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        String prePurchase = "POST v2/users/" + ME + "/shop/limited-time-offer/pre-purchase";
        for (int i = 0; i < 1000 && !server.requests().contains(prePurchase); i++) {
            idle();
        }
        for (int i = 0; i < 10; i++) {
            idle();
        }
        assertTrue(server.requests().contains(prePurchase));
        // the store answers unpaid: nothing is credited and the popup stays
        assertEquals(2, wallet.getCurrency(Currency.GEMS).getAmount().intValue());
        assertTrue(popup.isAdded());

        popup.getView().findViewById(R.id.close_button).performClick();
        idle();
        assertFalse(popup.isAdded());
    }

    @Test
    public void anOfferTheServerDoesNotKnowClosesThePopup() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(ME, "me"), "sid=me");
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        LimitedTimeOfferFragment popup = LimitedTimeOfferFragment.newInstance("expired-offer");
        popup.show(activity.getSupportFragmentManager(), "offer");
        for (int i = 0; i < 1000 && popup.isAdded(); i++) {
            idle();
        }
        assertTrue(server.requests().contains("GET v2/users/" + ME + "/shop/limited-time-offer"));
        assertFalse(popup.isAdded());
    }

    @Test
    public void anOfferWithoutTagsOrOutstandingItemIsFetchedWithNeither() {
        String json = "{\"limited_time_offer\":{\"id\":\"o\",\"title\":\"t\",\"subtitle\":\"s\",\"product_id\":\"p\","
                + "\"discount_description\":\"d\",\"footer\":\"f\",\"products\":[]}}";
        LimitedTimeOfferResponse response = GsonFactory.create().create().fromJson(json, LimitedTimeOfferResponse.class);
        RetrofitShopService service = new RetrofitShopService() {
            public Single<LimitedTimeOfferResponse> fetchLimitedTimeOffer(long userId, String offerId, String languageCode) {
                return Single.just(response);
            }

            public Completable prePurchase(long userId, PrePurchaseBody body) {
                return Completable.complete();
            }
        };
        BlockingFetcher noCache = new BlockingFetcher() {
            public LimitedTimeOffer fetchBlocking(long playerId, String key, LanguageCode language) {
                return null;
            }

            public void storeResult(long playerId, String key, LanguageCode language, LimitedTimeOffer result) {
            }
        };
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        LimitedTimeOffer offer = new ShopLimitedTimeOfferFetcher(service, noCache, app.getConfigurationInteractor())
                .fetchResult(ME, "o", new LanguageCode("en")).blockingGet();
        assertTrue(offer.getTags().isEmpty());
        assertNull(offer.getOutstandingItem());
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
