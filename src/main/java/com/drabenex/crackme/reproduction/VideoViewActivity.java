/*
 * Hosts the video player screen. On a fresh start it reads the video path from the launching
 * intent and adds a VideoViewFragment, or it finishes when no path is found. After recreation the
 * fragment manager restores the existing fragment instead.
 */
package com.drabenex.crackme.reproduction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.annimon.stream.Optional;
import com.drabenex.crackme.Resources2;

public class VideoViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources2.Layout2.video_view_activity);
        // Only add the video fragment on a fresh start; otherwise it is restored
        Optional.ofNullable(savedInstanceState).executeIfAbsent(VideoLoadRunnable.create(this));
    }

    final void showVideoFragment(String videoPath) {
        // Adds the fragment under the tag VideoViewFragment, inside the layout's container view.
        getSupportFragmentManager().beginTransaction().add(Resources2.Id.container,
                VideoViewFragment.newInstance(videoPath),
                "VideoViewFragment").commit();
    }
}
