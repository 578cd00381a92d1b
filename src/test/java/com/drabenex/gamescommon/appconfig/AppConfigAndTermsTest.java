package com.drabenex.gamescommon.appconfig;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.datasource.KeyValueStoreProvider;
import com.drabenex.gamescommon.datasource.dto.AppConfigDTO;
import com.drabenex.gamescommon.terms.TermsOfUseService;
import com.drabenex.gamescommon.terms.TermsOfUseServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class AppConfigAndTermsTest {

    @Test
    public void theCachedAppConfigIsReadBackElseTheDefault() throws Exception {
        GamesTestSupport.resetSingletons(AppConfigManager.class, KeyValueStoreProvider.class);
        AppConfigDTO fallback = new AppConfigDTO();
        assertSame(fallback, AppConfigManager.getInstance(RuntimeEnvironment.getApplication()).getAppConfig(fallback, AppConfigDTO.class));

        GamesTestSupport.resetSingletons(AppConfigManager.class);
        KeyValueStoreProvider.getInstance(RuntimeEnvironment.getApplication()).putObject("com.drabenex.common.appConfig",
                DataSourceJson.config(60));
        assertEquals(60, AppConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .getAppConfig(fallback, AppConfigDTO.class).getFriendsPanelFriendsTTL());
    }

    @Test
    public void termsShowUntilAcceptedAndTheAcceptanceIsKept() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        TermsOfUseService terms = TermsOfUseServiceFactory.create(activity);
        terms.showIfNotAccepted();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(TermsOfUseServiceFactory.create(activity).isAccepted());
    }

    /** An app config as the server would have sent it. */
    static final class DataSourceJson {
        static AppConfigDTO config(long ttl) {
            AppConfigDTO config = new AppConfigDTO();
            ReflectionHelpers.setField(config, "friends_panel_friends_ttl", ttl);
            return config;
        }
    }
}
