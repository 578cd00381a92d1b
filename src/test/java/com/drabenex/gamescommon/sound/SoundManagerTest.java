package com.drabenex.gamescommon.sound;

import android.content.Context;
import android.media.SoundPool;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.SharedAppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class SoundManagerTest {

    @Test
    public void soundsPlayOnlyWhileTheSoundSettingIsOn() throws Exception {
        GamesTestSupport.resetSingletons(SoundManager_.class, SharedAppSettings.class);
        Context context = RuntimeEnvironment.getApplication();
        SoundManager sounds = SoundManager2.getInstance(context);
        SoundPool pool = ReflectionHelpers.getField(sounds, "pool");

        SharedAppSettings.getInstance(context).setBoolean(AppSettingsStore.Setting.SOUND, false);
        sounds.play(R.raw.sfx_achievement_unlocked);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.sfx_achievement_unlocked));

        SharedAppSettings.getInstance(context).setBoolean(AppSettingsStore.Setting.SOUND, true);
        sounds.play(R.raw.sfx_achievement_unlocked);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sfx_achievement_unlocked));
    }
}
