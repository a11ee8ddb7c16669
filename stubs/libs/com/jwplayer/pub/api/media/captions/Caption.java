/*
 * Stand-in for the JW Player SDK's Caption (com.jwplayer.pub.api.media.captions), a library no
 * registry serves: a text track (its file and kind) of a playlist item, built with its Builder.
 */
package com.jwplayer.pub.api.media.captions;

public class Caption {

    private final String mFile;
    private final CaptionType mKind;

    private Caption(Builder builder) {
        mFile = builder.mFile;
        mKind = builder.mKind;
    }

    public String getFile() {
        return mFile;
    }

    public CaptionType getKind() {
        return mKind;
    }

    public static class Builder {

        private String mFile;
        private CaptionType mKind = CaptionType.CAPTIONS;

        public Builder file(String file) {
            mFile = file;
            return this;
        }

        public Builder kind(CaptionType kind) {
            mKind = kind;
            return this;
        }

        public Caption build() {
            return new Caption(this);
        }
    }
}
