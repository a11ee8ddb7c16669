package com.draledex.lib.ui.profile;

import static com.draledex.lib.ui.MiscScreens.all;
import static com.draledex.lib.ui.MiscScreens.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The way to the profile screens as a learner takes it: log in, open the side menu, "Mon profil". */
final class ProfileScreens {

    static final String LEARNER = "lea.martin@ecole.example";
    static final String LEARNER_PASSWORD = "Eleve-2024";

    private ProfileScreens() {
    }

    /** Opens the side menu and its "Mon profil" entry: the profile menu. */
    static AppDriver openProfile() {
        return MiscScreens.drawer(MiscScreens.logIn(), "Mon profil");
    }

    /** Taps the profile menu's row that shows that title. */
    static void menu(AppDriver app, String title) {
        tapRow(app, title);
        app.settle();
    }

    /**
     * Taps the menu row and runs the app until the screen shows what is looked for. For the screens
     * with list boxes, whose outlined fields keep redrawing here, so that the app never settles.
     */
    static void menu(AppDriver app, String title, BooleanSupplier shown) {
        tapRow(app, title);
        until(shown);
    }

    private static void tapRow(AppDriver app, String title) {
        View row = withText(app.activity().findViewById(R.id.recyclerViewMenu), title);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
    }

    /** Runs the main looper (the answers of the stand-in come back on it) until done, 15 s at most. */
    static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Picks the entry at that position in a list box's drop-down, as a finger does, and waits for done. */
    static void pick(AppDriver app, int listBoxId, int position, BooleanSupplier done) {
        AutoCompleteTextView field = all(app.activity().findViewById(listBoxId), AutoCompleteTextView.class).get(0);
        field.showDropDown();
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        until(done);
    }

    /** How many entries a list box offers. */
    static int options(AppDriver app, int listBoxId) {
        return all(app.activity().findViewById(listBoxId), AutoCompleteTextView.class).get(0).getAdapter().getCount();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
