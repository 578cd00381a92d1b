package com.drabenex.crackme.reproduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import com.drabenex.crackme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The chat's video player plays the local file it is given and closes when it is given none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoViewActivityTest {

    @Test
    public void playsTheGivenFile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("video_path_key", "/sdcard/chat/clip.mp4");
        VideoViewActivity activity = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();

        VideoView video = activity.findViewById(R.id.video_view);
        assertEquals("/sdcard/chat/clip.mp4", shadowOf(video).getVideoPath());
    }

    @Test
    public void closesWithoutAFile() {
        VideoViewActivity activity = Robolectric.buildActivity(VideoViewActivity.class, new Intent()).setup().get();

        assertTrue(activity.isFinishing());
    }
}
