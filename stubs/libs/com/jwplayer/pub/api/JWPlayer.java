/*
 * Stand-in for the JW Player SDK's JWPlayer interface (com.jwplayer.pub.api), a library no
 * registry serves: the player calls the app makes. The stand-in player behind it is
 * JWPlayerSupportFragment's (see StandInPlayer).
 */
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;

public interface JWPlayer {

    void setup(PlayerConfig config);

    void play();

    /** Moves to the given position, in seconds. */
    void seek(double position);

    void setFullscreen(boolean fullscreen, boolean allowRotation);
}
