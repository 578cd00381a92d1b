package com.drabenex.crackme.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import com.drabenex.crackme.R;
import com.drabenex.crackme.core.config.AutoDownloadRepository;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.settings.view.CrackSettingsActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Chat settings: the six auto-download switches show what is stored (a switch never set is on)
 * and a tap stores the new value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrackSettingsActivityTest {

    private SharedPreferences preferences;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application context = RuntimeEnvironment.getApplication();
        // As CrackmeBuilder.build() does for the running app.
        ServiceRegistry.register(Context.class, () -> context);
        ServiceRegistry.remove(AutoDownloadRepository.class);
        preferences = context.getSharedPreferences("CrackMeSettings", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsTheStoredSwitchesAndStoresATap() {
        preferences.edit().putBoolean("AUTO_DOWNLOAD_DATA_VIDEO", false).commit();

        CrackSettingsActivity activity = Robolectric.buildActivity(CrackSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CheckBox dataVideo = activity.findViewById(R.id.chat_toggle_data_video);
        CheckBox wifiImage = activity.findViewById(R.id.chat_toggle_wifi_image);
        assertFalse(dataVideo.isChecked());
        assertTrue(wifiImage.isChecked());

        wifiImage.performClick();
        assertFalse(preferences.getBoolean("AUTO_DOWNLOAD_WIFI_IMAGE", true));
        dataVideo.performClick();
        assertTrue(preferences.getBoolean("AUTO_DOWNLOAD_DATA_VIDEO", false));
    }
}
