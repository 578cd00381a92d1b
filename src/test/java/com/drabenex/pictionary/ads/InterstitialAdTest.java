package com.drabenex.pictionary.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;

import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.tracking.LoggingAdEventListener;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.pairs.IdLabelPair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInAds;

/**
 * The game's interstitial: the shared loader takes the mediator the application's mediation names
 * for "interstitial" (AdMob), or "coppa_interstitial" for a child-directed session, and every show
 * ends in onFinished; the configuration gate keeps it
 * all off while interstitials are disabled, finishing each show at once.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void noFill() {
        StandInAds.setFill(StandInAds.ADMOB, false);
        StandInAds.setFill(StandInAds.MOPUB, false);
    }

    @Test
    public void aFilledAdFinishesWhenClosedAndWithoutAnAdTheShowFinishesAtOnce() {
        StandInAds.setFill(StandInAds.ADMOB, true);
        InterstitialAdLoader loader = BaseInterstitialAdLoader.getInstance(activity);

        // the configuration gate of a player whose configuration has no interstitials forwards
        // nothing, but its shows still finish at once
        InterstitialAdLoader gated = new InterstitialAdsFactory(activity).create();
        gated.loadInterstitial(activity);
        gated.showInterstitial(() -> events.add("gated finished"));
        gated.showInterstitialWithListener(() -> events.add("gated finished"), new LoggingAdEventListener());
        idle();
        assertEquals("[gated finished, gated finished]", events.toString());
        events.clear();

        loader.loadInterstitial(activity);
        idle();
        loader.showInterstitial(() -> events.add("finished"));
        assertEquals("shown, not yet closed", "[]", events.toString());
        idle();
        assertEquals("[finished]", events.toString());

        // the shown ad is used up: the next show has nothing to show and finishes at once
        loader.showInterstitial(() -> events.add("finished without ad"));
        assertEquals("[finished, finished without ad]", events.toString());

        // a child-directed session asks for the coppa unit, which the default mediation disables
        ((PictionaryApplication) activity.getApplication()).getUserSessionManager()
                .loginWithSocial(new IdLabelPair(5L, "kid"), "session=kid");
        loader.loadInterstitial(activity);
        idle();
        loader.showInterstitial(() -> events.add("child finished"));
        assertEquals("finished at once, no ad", "[finished, finished without ad, child finished]", events.toString());
        loader.destroy();
    }

    @Test
    public void theMopubAdapterReportsEachOutcomeToItsOwnCallback() {
        AdNetwork mopub = (AdNetwork) LayoutInflater.from(activity).inflate(R.layout.ad_place_interstitial_mopub, null);
        AdNetwork.InterstitialEventListener recorder = new AdNetwork.InterstitialEventListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailedToLoad() { events.add("failed"); }
            @Override public void onAdOpened() { events.add("opened"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
        mopub.loadInterstitial(activity, recorder, "unit");
        idle();
        StandInAds.setFill(StandInAds.MOPUB, true);
        mopub.loadInterstitial(activity, recorder, "unit");
        idle();
        mopub.showInterstitial(() -> events.add("finished"));
        idle();
        // MoPub is not COPPA compliant: a child-directed request fails at once
        mopub.loadChildDirectedInterstitial(activity, recorder, "unit");
        assertEquals("[failed, loaded, closed, finished, failed]", events.toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
