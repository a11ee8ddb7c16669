/*
 * Stand-in for the JW Player SDK's CaptionType (com.jwplayer.pub.api.media.captions), a library no
 * registry serves: the kinds of text track the app gives a playlist item.
 */
package com.jwplayer.pub.api.media.captions;

public enum CaptionType {
    CAPTIONS,
    CHAPTERS,
    THUMBNAILS
}
