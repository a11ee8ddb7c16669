/*
 * Stand-in for the JW Player SDK's FullscreenEvent (com.jwplayer.pub.api.events), a library no
 * registry serves: sent to the player fragment's onFullscreen when the player enters or leaves
 * fullscreen.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class FullscreenEvent {

    private final JWPlayer mPlayer;
    private final boolean mFullscreen;

    public FullscreenEvent(JWPlayer player, boolean fullscreen) {
        mPlayer = player;
        mFullscreen = fullscreen;
    }

    public JWPlayer getPlayer() {
        return mPlayer;
    }

    public boolean getFullscreen() {
        return mFullscreen;
    }
}
