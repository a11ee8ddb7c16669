/*
 * Stand-in for the JW Player SDK's PlayerConfig (com.jwplayer.pub.api.configuration), a library no
 * registry serves: what a player is set up with (playlist, playback rates, mute), built with its
 * Builder.
 */
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public class PlayerConfig {

    private final List<PlaylistItem> mPlaylist;
    private final double[] mPlaybackRates;
    private final boolean mMute;

    private PlayerConfig(Builder builder) {
        mPlaylist = builder.mPlaylist;
        mPlaybackRates = builder.mPlaybackRates;
        mMute = builder.mMute;
    }

    public List<PlaylistItem> getPlaylist() {
        return mPlaylist;
    }

    public double[] getPlaybackRates() {
        return mPlaybackRates;
    }

    public boolean getMute() {
        return mMute;
    }

    public static class Builder {

        private List<PlaylistItem> mPlaylist = new ArrayList<>();
        private double[] mPlaybackRates = {1};
        private boolean mMute;

        public Builder playlist(List<PlaylistItem> playlist) {
            mPlaylist = playlist;
            return this;
        }

        public Builder playbackRates(double[] rates) {
            mPlaybackRates = rates;
            return this;
        }

        public Builder mute(boolean mute) {
            mMute = mute;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
