/*
 * Stand-in for the JW Player SDK's JWPlayerSupportFragment (com.jwplayer.pub.api), a library no
 * registry serves: an androidx Fragment that holds a player (StandInPlayer) and shows its display.
 * Made by newInstance(config), it sets the player up with that config when its view is created.
 * Turning the device enters or leaves fullscreen unless setFullscreenOnDeviceRotate(false), and
 * onFullscreen shows or hides the status bar of the activity.
 */
package com.jwplayer.pub.api;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;

public class JWPlayerSupportFragment extends Fragment {

    private PlayerConfig mConfig;
    private StandInPlayer mPlayer;
    private boolean mFullscreenOnDeviceRotate = true;

    public JWPlayerSupportFragment() {
    }

    public static JWPlayerSupportFragment newInstance(PlayerConfig config) {
        JWPlayerSupportFragment fragment = new JWPlayerSupportFragment();
        fragment.mConfig = config;
        return fragment;
    }

    public JWPlayer getPlayer() {
        if (mPlayer == null) {
            mPlayer = new StandInPlayer(this);
        }
        return mPlayer;
    }

    /** The same player; the owner is not needed, as the listeners live as long as the player. */
    public JWPlayer getPlayer(LifecycleOwner owner) {
        return getPlayer();
    }

    public void setFullscreenOnDeviceRotate(boolean enabled) {
        mFullscreenOnDeviceRotate = enabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPlayer();
        View display = mPlayer.createDisplay(inflater.getContext());
        if (mConfig != null) {
            mPlayer.setup(mConfig);
        }
        return display;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mFullscreenOnDeviceRotate) {
            getPlayer().setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, true);
        }
    }

    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        if (fullscreenEvent.getFullscreen()) {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
