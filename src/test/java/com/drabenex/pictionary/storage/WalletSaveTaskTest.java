package com.drabenex.pictionary.storage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.model.drabenex.CapitalDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletSaveTaskTest {

    @Test
    public void theWalletIsSavedWhenTheAppGoesToTheBackgroundAndLoadedAtTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        LocalWallet wallet = new LocalWallet(new DaoSessionHolder(app));
        app.registerActivityLifecycleCallbacks(new WalletSaveTask(wallet));

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        wallet.setCurrency(new CapitalDto(Currency.COINS, 120));
        wallet.setCurrency(new CapitalDto(Currency.GEMS, 7));
        assertEquals(0, new LocalWallet(new DaoSessionHolder(app)).getCoins());

        screen.pause().stop();
        LocalWallet loaded = new LocalWallet(new DaoSessionHolder(app));
        assertEquals(120, loaded.getCoins());
        assertEquals(7, loaded.getGems());

        // saved again on the next background: rows are replaced, not added
        screen.restart();
        wallet.setCurrency(new CapitalDto(Currency.COINS, 80));
        screen.stop();
        assertEquals(80, new LocalWallet(new DaoSessionHolder(app)).getCoins());
    }
}
