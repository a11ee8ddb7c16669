/*
 * Holds the two accounts the screen tests log in with, and row, which turns a text found anywhere
 * inside a list into the list's direct child that holds it.
 */
package com.draledex.lib.ui.messaging;

import static com.draledex.lib.ui.MiscScreens.withText;

import android.view.View;

/** The way to the messaging and forum screens as a user takes it: the login page, then the side menu. */
final class MessagingScreens {

    static final String LEARNER = "lea.martin@ecole.example";
    static final String LEARNER_PASSWORD = "Eleve-2024";
    static final String TRAINER = "paul.durand@ecole.example";
    static final String TRAINER_PASSWORD = "Formateur-2024";

    private MessagingScreens() {
    }

    /** The row (the list's child) that shows that text. */
    static View row(View list, String text) {
        // Starts at the view withText finds and climbs its parents until the parent is the list;
        // when withText finds nothing, v is null and null is returned.
        View v = withText(list, text);
        while (v != null && v.getParent() != list) v = (View) v.getParent();
        return v;
    }
}
