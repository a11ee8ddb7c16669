/*
 * Stand-in for the JW Player SDK's time event (com.jwplayer.pub.api.events), a library no registry
 * serves: the playback position, in seconds, given to the time listeners while media plays.
 */
package com.jwplayer.pub.api.events;

public class TimeEvent {

    private final double mPosition;

    public TimeEvent(double position) {
        mPosition = position;
    }

    public double getPosition() {
        return mPosition;
    }
}
