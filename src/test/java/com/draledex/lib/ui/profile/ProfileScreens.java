/*
 * Navigation helpers the profile tests share: openProfile logs in and opens the profile from the
 * side menu, menu taps a row and may wait, until polls the main looper for a condition, and dialog
 * returns the latest dialog. The waiting variant exists because screens with list boxes never go
 * idle, so a wait that runs until the app settles would not return.
 */
package com.draledex.lib.ui.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** The way to the profile screens as a learner takes it: log in, open the side menu, "Mon profil". */
final class ProfileScreens {

    /**
     * The account passed to logInOn when a test starts its own backend; changePassword always
     * restores LEARNER_PASSWORD, because logins rely on it.
     */
    static final String LEARNER = "lea.martin@ecole.example";
    static final String LEARNER_PASSWORD = "Eleve-2024";

    /**
     * Holds static helpers only; never instantiated.
     */
    private ProfileScreens() {
    }

    /** Opens the side menu and its "Mon profil" entry: the profile menu. */
    static AppDriver openProfile() {
        return MiscScreens.drawer(MiscScreens.logIn(), "Mon profil");
    }

    /** Taps the profile menu's row that shows that title ("Notifications[2]": the row, not the toolbar's bell). */
    static void menu(AppDriver app, String title) {
        app.click(title);
    }

    /**
     * Taps the menu row and runs the app until the screen shows what is looked for. For the screens
     * with list boxes, whose outlined fields keep redrawing here, so that the app never settles.
     */
    static void menu(AppDriver app, String title, BooleanSupplier shown) {
        app.click(title);
        until(shown);
    }

    /** Runs the main looper (the answers of the stand-in come back on it) until done, 15 s at most. */
    static void until(BooleanSupplier done) {
        // Wall-clock deadline; on timeout the loop simply returns, so the caller's own assertion
        // reports what was not shown.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each turn runs 20 ms of main-looper time, then sleeps 20 ms of real time, so answers
            // from other threads can reach the looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test as an AssertionError instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    static Dialog dialog() {
        // The latest dialog Robolectric recorded, so callers must open the dialog they want just
        // before calling this.
        return ShadowDialog.getLatestDialog();
    }
}
