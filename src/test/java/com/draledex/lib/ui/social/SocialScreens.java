/*
 * Finds the list item that shows a given text: row takes the first shown TextView holding it and
 * climbs to the ancestor whose parent is a RecyclerView. clickInRow and rowTexts then work only
 * inside that item, so two rows with the same ids never get mixed up. Lookups start from the
 * current activity's window only, so dialogs and popups are not searched here.
 */
package com.draledex.lib.ui.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;

/** The way to the social screens as a user takes it: log in through the login page, then the home or the side menu. */
final class SocialScreens {

    static final String LEARNER = "lea.martin@ecole.example";
    static final String LEARNER_PASSWORD = "Eleve-2024";

    private SocialScreens() {
    }

    /** Taps the view of that id name in the list row that shows that text. */
    static void clickInRow(AppDriver app, String rowText, String idName) {
        View v = row(app, rowText);
        // The id name is resolved at run time in the app's package. A name with no such id
        // resolves to 0, findViewById then gives null, and the click throws.
        v.findViewById(v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName())).performClick();
        // performClick does not wait for what the tap starts, so settle lets that work run before
        // the caller reads the screen.
        app.settle();
    }

    /** The list row that shows that text (the one showing it whole, else the first one holding it). */
    static View row(AppDriver app, String rowText) {
        // A whole-text match is tried first, so a row showing exactly the text wins over an
        // earlier row whose text only contains it.
        View v = exactly(app.activity().getWindow().getDecorView(), rowText);
        // The fallback is a partial match through MiscScreens.containing. The loop below then
        // climbs from the matched view to the item whose parent is the RecyclerView.
        if (v == null) v = MiscScreens.containing(app.activity().getWindow().getDecorView(), rowText);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The texts of the list row that shows that text. */
    static java.util.List<String> rowTexts(AppDriver app, String rowText) {
        View v = row(app, rowText);
        java.util.List<String> out = new java.util.ArrayList<>();
        texts(v, out);
        return out;
    }

    private static void texts(View v, java.util.List<String> out) {
        // A hidden view is skipped together with all its children, and a TextView with no text
        // adds nothing. The list therefore holds only what the row visibly shows.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Searches depth-first in child order and returns the first shown TextView whose whole text
     * equals text. It returns null when there is none, which sends row to its partial-match
     * fallback.
     */
    private static View exactly(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = exactly(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
