/*
 * Part of the stand-in for the JW Player SDK (com.jwplayer.pub.api), a library no registry serves:
 * the plain player behind JWPlayerSupportFragment. It has no media engine. Setting it up checks
 * the licence key that the app set through LicenseUtil; the stand-in accepts no key, so setup ends
 * in the licence error, which the player's display shows and the log gets, and play and seek are
 * refused, so no time event is ever sent. Taps on the display reach the display click listeners,
 * and fullscreen changes reach the fragment's onFullscreen.
 */
package com.jwplayer.pub.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.license.LicenseUtil;

import java.util.ArrayList;
import java.util.List;

final class StandInPlayer implements JWPlayer {

    private static final String TAG = "JWPlayer";

    private final JWPlayerSupportFragment mFragment;
    private final List<JWPlayerCompat.OnTimeListener> mTimeListeners = new ArrayList<>();
    private final List<JWPlayerCompat.OnDisplayClickListener> mDisplayClickListeners = new ArrayList<>();
    private PlayerConfig mConfig;
    private String mSetupError;
    private boolean mFullscreen;
    private TextView mDisplay;

    StandInPlayer(JWPlayerSupportFragment fragment) {
        mFragment = fragment;
    }

    void addOnTimeListener(JWPlayerCompat.OnTimeListener listener) {
        mTimeListeners.add(listener);
    }

    void addOnDisplayClickListener(JWPlayerCompat.OnDisplayClickListener listener) {
        mDisplayClickListeners.add(listener);
    }

    View createDisplay(Context context) {
        mDisplay = new TextView(context);
        mDisplay.setBackgroundColor(Color.BLACK);
        mDisplay.setTextColor(Color.WHITE);
        mDisplay.setGravity(Gravity.CENTER);
        mDisplay.setOnClickListener(v -> {
            DisplayClickEvent event = new DisplayClickEvent(this);
            for (JWPlayerCompat.OnDisplayClickListener listener : new ArrayList<>(mDisplayClickListeners)) {
                listener.onDisplayClick(event);
            }
        });
        showState();
        return mDisplay;
    }

    @Override
    public void setup(PlayerConfig config) {
        mConfig = config;
        mSetupError = LicenseUtil.checkLicenseKey(new LicenseUtil().getLicenseKey(mFragment.requireContext()));
        if (mSetupError != null) {
            Log.e(TAG, "Setup error: " + mSetupError);
        }
        showState();
    }

    @Override
    public void play() {
        refuse("play");
    }

    @Override
    public void seek(double position) {
        refuse("seek");
    }

    /** allowRotation is not used: this player never turns the screen. */
    @Override
    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (fullscreen != mFullscreen) {
            mFullscreen = fullscreen;
            mFragment.onFullscreen(new FullscreenEvent(this, fullscreen));
        }
    }

    private void refuse(String call) {
        Log.w(TAG, call + " refused: " + (mSetupError != null ? mSetupError : "the player is not set up"));
    }

    private void showState() {
        if (mDisplay != null) {
            mDisplay.setText(mSetupError != null ? mSetupError : "");
        }
    }
}
