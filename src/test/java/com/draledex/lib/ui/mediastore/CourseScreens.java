/*
 * Helpers shared by the course tests. They log in and open a side menu entry, and they search the
 * current activity's view tree from its decor view. The row and tapIn helpers find a list item by
 * the text it shows and act on a view inside it. webPage reports the address the first visible
 * WebView loaded last. Both searches go depth-first and return the first match in child order.
 */
package com.draledex.lib.ui.mediastore;

import android.view.View;
import android.view.ViewGroup;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;

/** The way to the course screens as a learner takes it: log in, open the side menu, "Mes cours". */
final class CourseScreens {

    private CourseScreens() {
    }

    /** Opens the side menu's entry of that name ("Mes cours", "Téléchargements"). */
    static AppDriver openMenu(String entry) {
        return MiscScreens.drawer(MiscScreens.logIn(), entry);
    }

    /** The list row (a child of a RecyclerView) that shows that text. */
    static View row(AppDriver app, String text) {
        // Climbs from the matching text view until its parent is a RecyclerView. The result is the
        // item view, so findViewById on it reaches the row's other views. If no text matches, or
        // the match is not inside a RecyclerView, v ends as null and the method throws.
        View v = withText(app.activity().getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        if (v == null) throw new IllegalArgumentException("no row shows " + text);
        return v;
    }

    /** Taps the view of that id in the list row that shows that text. */
    static void tapIn(AppDriver app, String rowText, int id) {
        // settle runs after the click so that whatever the tap opens or changes is on screen
        // before the caller asserts.
        row(app, rowText).findViewById(id).performClick();
        app.settle();
    }

    /** The address the first shown web page of the screen loaded last. */
    static String webPage(AppDriver app) {
        android.webkit.WebView page = firstWebView(app.activity().getWindow().getDecorView());
        return page == null ? null : org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl();
    }

    private static android.webkit.WebView firstWebView(View v) {
        // A hidden view ends the search of its whole subtree, so a WebView in an invisible pane is
        // never returned.
        if (!v.isShown()) return null;
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = firstWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view whose text is that text, under root. */
    static View withText(View v, String text) {
        // This search does not check isShown, so it can return a view that is hidden.
        // contentEquals compares the characters of the CharSequence, so a styled text still
        // matches.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
