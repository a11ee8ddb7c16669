package com.draledex.lib.ui.mediastore;

import android.view.View;
import android.view.ViewGroup;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;

/** The way to the course screens as a learner takes it: log in, open the side menu, "Mes cours". */
final class CourseScreens {

    private CourseScreens() {
    }

    /** Logs in as Léa through the login page and lands on the home screen. */
    static AppDriver logIn() {
        // the device's shared storage, where downloads go
        android.os.storage.StorageManager storage = (android.os.storage.StorageManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.STORAGE_SERVICE);
        org.robolectric.Shadows.shadowOf(storage).resetStorageVolumeList();
        org.robolectric.Shadows.shadowOf(storage).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder("primary",
                android.os.Environment.getExternalStorageDirectory(), "Stockage partagé", android.os.Process.myUserHandle(),
                android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        return MiscScreens.logIn();
    }

    /** Opens the side menu's entry of that name ("Mes cours", "Téléchargements"). */
    static AppDriver openMenu(String entry) {
        return MiscScreens.drawer(logIn(), entry);
    }

    /** The list row (a child of a RecyclerView) that shows that text. */
    static View row(AppDriver app, String text) {
        View v = withText(app.activity().getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        if (v == null) throw new IllegalArgumentException("no row shows " + text);
        return v;
    }

    /** Taps the view of that id in the list row that shows that text. */
    static void tapIn(AppDriver app, String rowText, int id) {
        row(app, rowText).findViewById(id).performClick();
        app.settle();
    }

    /** The address the first shown web page of the screen loaded last. */
    static String webPage(AppDriver app) {
        android.webkit.WebView page = firstWebView(app.activity().getWindow().getDecorView());
        return page == null ? null : org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl();
    }

    private static android.webkit.WebView firstWebView(View v) {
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
