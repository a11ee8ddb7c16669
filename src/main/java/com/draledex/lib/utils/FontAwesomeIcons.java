/*
 * Icon placeholder strings in {fa-name} form, each padded with a space on both sides so it can be
 * concatenated into text without joining neighboring words; the abstract class holds only
 * constants and serves as a namespace.
 */
package com.draledex.lib.utils;

public abstract class FontAwesomeIcons {
    public static final String FONT_AWESOME_COMMENTS = " {fa-comments} ";
    public static final String FONT_AWESOME_GROUP = " {fa-users} ";
    public static final String FONT_AWESOME_CLOCK = " {fa-clock-o} ";
    public static final String FONT_AWESOME_PIN = " {fa-thumb-tack} ";
    public static final String FONT_AWESOME_LIKES = " {fa-thumbs-o-up} ";
    public static final String FONT_AWESOME_TROPHY = " {fa-trophy} ";
    public static final String FONT_AWESOME_STAR = " {fa-star} ";
    public static final String FONT_AWESOME_SPINNER = " {fa-spinner} ";
    public static final String FONT_AWESOME_TAG = " {fa-tag} ";
    public static final String FONT_AWESOME_ENVELOPPE = " {fa-envelope} ";
}
