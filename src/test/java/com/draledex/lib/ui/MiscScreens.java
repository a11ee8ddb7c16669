package com.draledex.lib.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.TimeZone;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.login.AuthActivity;
import com.draledex.lib.ui.monthlyForm.presentation.activity.MonthlyFormActivity;

/** The way to the planning, live and support screens as the learner takes it: the login page, then the side menu. */
public final class MiscScreens {

    public static final String LEARNER = "lea.martin@ecole.example";

    private MiscScreens() {
    }

    /** Logs in through the login page and lands on the home screen (the month's form answered the first time). */
    public static AppDriver logIn() {
        // The learner's device is in the school's zone, where the server's times are written.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        AppDriver.backend();
        AppDriver app = new AppDriver().launch();
        if (!(app.activity() instanceof AuthActivity)) {
            // The session of an earlier run is still open: the learner logs out first, so the
            // login fills the local tables again.
            if (app.texts().contains("OK")) app.click("OK");
            drawer(app, "Se déconnecter");
            for (int i = 0; i < 20 && !(app.activity() instanceof AuthActivity); i++) app.settle();
        }
        {
            app.type("top_field", LEARNER);
            app.type("bottom_field_input", "Eleve-2024");
            app.click("primary_button");
            app.click("privacy_positive_button");
            for (int i = 0; i < 20 && app.activity() instanceof AuthActivity; i++) app.settle();
        }
        if (app.activity() instanceof MonthlyFormActivity) {
            app.click("Commencer");
            ViewGroup stars = app.activity().findViewById(R.id.star_layout);
            stars.getChildAt(stars.getChildCount() - 1).performClick();
            app.click("Valider");
            for (int i = 0; i < 20 && app.activity() instanceof MonthlyFormActivity; i++) app.settle();
        }
        // The device has no Google Play services: the app says so once.
        if (app.texts().contains("OK")) app.click("OK");
        return app;
    }

    /** Opens the side menu and taps its entry of that title. */
    public static void drawer(AppDriver app, String entry) {
        DrawerLayout drawer = app.activity().findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        app.settle();
        app.click(entry);
    }

    /** The shown text view whose text contains that text, else null. */
    public static TextView containing(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
