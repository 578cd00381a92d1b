package com.drabenex.crackme.reproduction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.c.a.f_2;
import com.drabenex.crackme.Resources2;

public class VideoViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources2.Layout2.video_view_activity);
        // Only add the video fragment on a fresh start; otherwise it is restored
        f_2.b(savedInstanceState).a(VideoLoadRunnable.create(this));
    }

    /**
     * "VideoViewFragment" is a literal tag; any lookup by tag must use the same string.
     */
    final void showVideoFragment(String videoPath) {
        getSupportFragmentManager().a().a(Resources2.Id.container,
                VideoViewFragment.newInstance(videoPath),
                "VideoViewFragment").c();
    }
}
