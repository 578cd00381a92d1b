/*
 * Plays one video in a VideoView with media controls, keeping the playback position across
 * recreation. onCreateView reads the path from the arguments, and onViewCreated sets up the
 * controller, seeks to any saved position and starts playback. onSaveInstanceState stores the
 * current position for the next onViewCreated.
 */
package com.drabenex.crackme.reproduction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.drabenex.crackme.Resources2;

public class VideoViewFragment extends Fragment {

    private static final String VIDEO_PATH_KEY = "video_path_key";

    private static final String VIDEO_PLAY_STATUS = "video_play_status";

    @BindView(Resources2.Id.video_view)
    protected VideoView videoView;

    /**
     * Package-private so VideoPathConsumer can set it; it stays null if the arguments carry no
     * path.
     */
    String videoPath;
    private Unbinder unbinder;

    public static VideoViewFragment newInstance(String videoPath) {
        VideoViewFragment videoViewFragment = new VideoViewFragment();
        Bundle args = new Bundle();
        args.putString(VIDEO_PATH_KEY, videoPath);
        videoViewFragment.setArguments(args);
        return videoViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Resources2.Layout2.video_view_fragment_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // This must run before onViewCreated, because setupMediaController passes videoPath to the
        // player.
        Optional.ofNullable(getArguments()).map(VideoArgsPathFunction.get()).ifPresent(VideoPathConsumer.create(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupMediaController(new MediaController(getContext()));
        // Resume from the saved playback position, if any
        Optional.ofNullable(savedInstanceState).map(PlayStatusFunction.get())
                .ifPresent(SeekConsumer.create(videoView));
        // Starts playback after any seek, so a restored position is where playback resumes.
        videoView.start();
    }

    private void setupMediaController(MediaController mediaController) {
        mediaController.setAnchorView(videoView);
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(MediaPreparedListener.create(mediaController));
        videoView.setOnCompletionListener(MediaCompletionListener.create(mediaController));
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current playback position in milliseconds; PlayStatusFunction reads it back
        // under this key.
        outState.putInt(VIDEO_PLAY_STATUS, videoView.getCurrentPosition());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
