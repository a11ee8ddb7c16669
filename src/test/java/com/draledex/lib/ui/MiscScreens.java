package com.draledex.lib.ui;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.brineto.standin.BackendStandIn;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.login.AuthActivity;
import com.draledex.lib.ui.monthlyForm.presentation.activity.MonthlyFormActivity;
import com.draledex.lib.utils.ConstConfig;

import org.robolectric.RuntimeEnvironment;

/** The way to the app's screens as a user takes it: the login page, then the side menu. */
public final class MiscScreens {

    public static final String LEARNER = "lea.martin@ecole.example";
    private static final String RULES = "J'ai lu et j'accepte le règlement intérieur";

    private MiscScreens() {
    }

    /** Logs the learner in (see {@link #logIn(String, String)}). */
    public static AppDriver logIn() {
        return logIn(LEARNER, "Eleve-2024");
    }

    /**
     * Logs that user in through the login page and the privacy dialog, answers what the app asks once
     * after a login (the month's form, the school's internal rules) and lands on the home screen.
     */
    public static AppDriver logIn(String email, String password) {
        // The learner's device is in the school's zone, where the server's times are written.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        AppDriver.backend();
        // A fresh install: the app's user singleton outlives an earlier test's data, its session goes.
        Context context = RuntimeEnvironment.getApplication();
        if (UserLMS.getInstance(context).isConnected()) UserLMS.disconnect(context);
        AppDriver app = new AppDriver().launch();
        app.type("top_field", email);
        app.type("bottom_field_input", password);
        app.click("primary_button");
        app.click("privacy_positive_button");
        for (int i = 0; i < 20 && app.activity() instanceof AuthActivity; i++) app.settle();
        if (app.activity() instanceof MonthlyFormActivity) {
            // the month's form, asked the first time: answered with five stars
            app.click("Commencer");
            app.click("star_layout/5");
            app.click("Valider");
            for (int i = 0; i < 20 && app.activity() instanceof MonthlyFormActivity; i++) app.settle();
        }
        // A user who has not accepted the school's internal rules is asked once.
        if (app.texts().contains(RULES)) app.click("ir_switch").click("ir_ok_button");
        return app;
    }

    /**
     * Starts the app against a backend of its own (where the user has not yet met the screens asked
     * once) and sends that user's login through the login page and the privacy dialog.
     */
    public static AppDriver logInOn(BackendStandIn backend, String email, String password) {
        AppDriver app = new AppDriver();
        System.setProperty(ConstConfig.LOCAL_BACKEND_PROPERTY, backend.url());
        ConstConfig.Companion.setEnvironment(ConstConfig.Companion.getENVIRONMENT_LOCAL());
        UserLMS.disconnect(RuntimeEnvironment.getApplication());
        return app.launch().type("top_field", email).type("bottom_field_input", password)
                .click("primary_button").click("privacy_positive_button");
    }

    /** Opens the side menu and taps its entry of that title. */
    public static AppDriver drawer(AppDriver app, String entry) {
        DrawerLayout drawer = app.activity().findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        app.settle();
        app.click(entry);
        return app;
    }

    /**
     * Presses home and writes the state the shown activity saves into a parcel, as the system keeps
     * it for a stopped activity (a saved value that cannot be written throws).
     */
    public static void toBackground(AppDriver app) {
        Activity shown = app.activity();
        app.home();
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(shown, state);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(state);
        } finally {
            parcel.recycle();
        }
    }

    /** The shown view with that text, else null. */
    public static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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

    /** The views of that kind under root, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> kind) {
        List<T> out = new ArrayList<>();
        collect(root, kind, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> kind, List<T> out) {
        if (kind.isInstance(v)) out.add(kind.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), kind, out);
        }
    }
}
