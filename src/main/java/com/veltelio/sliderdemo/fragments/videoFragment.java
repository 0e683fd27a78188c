/*
 * Plays one local video file inside a platform fragment using ExoPlayer. The file path arrives in
 * the fragment's arguments, and onViewCreated builds a player capped at SD video size, binds it to
 * the inflated player view and starts playback at once. The lifecycle callbacks then share the
 * player field: pause and resume toggle playback, while destroy and detach stop and release it.
 */
package com.veltelio.sliderdemo.fragments;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.veltelio.sliderdemo.R;
import com.veltelio.sliderdemo.util.pathUtils;

import java.io.File;

public class videoFragment extends Fragment {
    public StyledPlayerView playerview;
    ExoPlayer player;
    MediaItem mediaItem;
    DefaultTrackSelector trackSelector;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The caller must supply a "path" string argument, which is turned into a Uri through
        // pathUtils below.
        String path = getArguments().getString("path");

        playerview = view.findViewById(R.id.playerviewf);
        trackSelector = new DefaultTrackSelector(getActivity().getApplicationContext());
        // Limits track selection to standard-definition video, so higher-resolution renditions are
        // not chosen.
        trackSelector.setParameters(
                trackSelector
                        .buildUponParameters()
                        .setMaxVideoSizeSd());

        player = new ExoPlayer.Builder(getActivity().getApplicationContext())
                .setTrackSelector(trackSelector)
                .build();

        player.setRepeatMode(Player.REPEAT_MODE_OFF);

        File f = new File(path);
        Uri fileuri = pathUtils.getUriFromPath(getActivity().getApplicationContext(), f);

        mediaItem = MediaItem.fromUri(fileuri);
        player.setMediaItem(mediaItem);
        // Fill mode stretches the frame to the view bounds and ignores the aspect ratio.
        playerview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        playerview.setPlayer(player);
        // Playback begins once prepare finishes loading the item, and play repeats the same
        // request.
        player.setPlayWhenReady(true);
        player.prepare();
        player.play();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player stays null until onViewCreated has run, so these checks cover callbacks that
        // fire before the view exists.
        if (player != null) {
            player.stop();
            player.release();       // <-- release the player
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (player != null) {
            player.stop();
            player.release();       // <-- release the player
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (player != null)
            player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null)

            player.play();
    }

}
