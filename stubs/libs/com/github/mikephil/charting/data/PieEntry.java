/*
 * Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting.data), a library no
 * registry serves: the value of one slice, with an optional object the caller attaches to it.
 */
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float mValue;
    private final Object mData;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, Object data) {
        mValue = value;
        mData = data;
    }

    public float getValue() {
        return mValue;
    }

    public Object getData() {
        return mData;
    }
}
