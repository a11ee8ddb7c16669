/*
 * Stand-in for the JW Player SDK's JWPlayerCompat (com.jwplayer.pub.api), a library no registry
 * serves: adds listeners to a player made by JWPlayerSupportFragment.
 */
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.TimeEvent;

public class JWPlayerCompat {

    public interface OnTimeListener {
        void onTime(TimeEvent event);
    }

    public interface OnDisplayClickListener {
        void onDisplayClick(DisplayClickEvent event);
    }

    private final StandInPlayer mPlayer;

    public JWPlayerCompat(JWPlayer player) {
        mPlayer = (StandInPlayer) player;
    }

    public void addOnTimeListener(OnTimeListener listener) {
        mPlayer.addOnTimeListener(listener);
    }

    public void addOnDisplayClickListener(OnDisplayClickListener listener) {
        mPlayer.addOnDisplayClickListener(listener);
    }
}
