/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), a library
 * no registry serves: a text that Chart draws in its bottom right corner while enabled.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean mEnabled = true;
    /**
     * Empty by default here; MPAndroidChart's default is "Description Label".
     */
    private String mText = "";

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
