/*
 * Stand-in for the JW Player SDK's PlaylistItem (com.jwplayer.pub.api.media.playlists), a library
 * no registry serves: one media of a playlist (file, text tracks, description, poster image),
 * built with its Builder.
 */
package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.List;

public class PlaylistItem {

    private final String mFile;
    private final List<Caption> mTracks;
    private final String mDescription;
    private final String mImage;

    private PlaylistItem(Builder builder) {
        mFile = builder.mFile;
        mTracks = builder.mTracks;
        mDescription = builder.mDescription;
        mImage = builder.mImage;
    }

    public String getFile() {
        return mFile;
    }

    public List<Caption> getTracks() {
        return mTracks;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    public static class Builder {

        private String mFile;
        private List<Caption> mTracks = new ArrayList<>();
        private String mDescription;
        private String mImage;

        public Builder file(String file) {
            mFile = file;
            return this;
        }

        public Builder tracks(List<Caption> tracks) {
            mTracks = tracks;
            return this;
        }

        public Builder description(String description) {
            mDescription = description;
            return this;
        }

        public Builder image(String image) {
            mImage = image;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
