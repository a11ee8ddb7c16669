/*
 * Stand-in for the JW Player SDK's DisplayClickEvent (com.jwplayer.pub.api.events), a library no
 * registry serves: sent to the display click listeners when the player's display is tapped.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class DisplayClickEvent {

    private final JWPlayer mPlayer;

    public DisplayClickEvent(JWPlayer player) {
        mPlayer = player;
    }

    public JWPlayer getPlayer() {
        return mPlayer;
    }
}
