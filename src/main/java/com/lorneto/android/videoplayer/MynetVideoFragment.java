/*
 * Hosts the video player layout and owns a MynetVideoPlayerController that is built from it once
 * the view exists. Resume, pause and destroy are passed on to that controller. loadVideo pushes a
 * config's URL, ads, custom parameters and description URL into the controller and then requests
 * the pre-roll ad.
 */
package com.lorneto.android.videoplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorneto.android.videoplayer.helper.VideoAdUtils;

import java.util.Locale;

public class MynetVideoFragment extends Fragment {

    private MynetVideoPlayerController mynetVideoPlayerController;

    public MynetVideoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the view, so attachToRoot is false.
        return inflater.inflate(R.layout.fragment_mynet_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller is null until onViewCreated has run, hence the checks here and below.
        if (mynetVideoPlayerController != null) {
            mynetVideoPlayerController.onResume();
        }
    }

    @Override
    public void onPause() {
        // The controller pauses before the fragment's own pause and is destroyed before
        // super.onDestroy.
        if (mynetVideoPlayerController != null) {
            mynetVideoPlayerController.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mynetVideoPlayerController != null) {
            mynetVideoPlayerController.onDestroy();
        }
        super.onDestroy();
    }

    private void initUi(View rootView) {
        MynetVideoPlayerWithAdPlayback videoPlayerWithAdPlayback = rootView.findViewById(R.id.mynet_video_player_with_ad_playback);
        // If the view is created again, the old controller is destroyed first, so only one
        // controller stays live.
        if (mynetVideoPlayerController != null) {
            mynetVideoPlayerController.onDestroy();
        }
        mynetVideoPlayerController = new MynetVideoPlayerController.Builder(getActivity())
                .videoPlayerWithAdPlayback(videoPlayerWithAdPlayback)
                .language(Locale.getDefault().getLanguage())
                .build();
    }

    public void loadVideo(MynetVideoConfig videoConfig) {
        // Has no null check, so it must not be called before onViewCreated.
        mynetVideoPlayerController.setContentVideo(videoConfig.getVideoUrl());
        mynetVideoPlayerController.setVideoAds(videoConfig.getVideoAds());
        mynetVideoPlayerController.setCustomParams(videoConfig.getCustomParams());
        mynetVideoPlayerController.setDescriptionUrl(videoConfig.getDescriptionUrl());

        // Only the pre-roll ad from the config's ad list is requested here.
        VideoAd videoAd = VideoAdUtils.getVideoAdForType(videoConfig.getVideoAds(), VideoAdType.PRE_ROLL);
        mynetVideoPlayerController.requestAndPlayAds(videoAd, true);
    }

    public boolean isAdPlaying() {
        // Returns false while no controller exists.
        return mynetVideoPlayerController != null && mynetVideoPlayerController.isAdPlaying();
    }

    public MynetVideoPlayerController getMynetVideoPlayerController() {
        return mynetVideoPlayerController;
    }
}
