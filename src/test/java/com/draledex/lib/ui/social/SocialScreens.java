package com.draledex.lib.ui.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.login.AuthActivity;

/** The way to the social screens as a user takes it: log in through the login page, then the home or the side menu. */
final class SocialScreens {

    static final String LEARNER = "lea.martin@ecole.example";
    static final String LEARNER_PASSWORD = "Eleve-2024";
    private static final String RULES = "J'ai lu et j'accepte le règlement intérieur";

    private SocialScreens() {
    }

    /** Logs in through the login page and lands on the home screen (the monthly form is put off). */
    static AppDriver logIn() {
        return logIn(LEARNER, LEARNER_PASSWORD);
    }

    /** Logs in that user through the login page, the app's process started anew (no user held in memory). */
    static AppDriver logIn(String email, String password) {
        AppDriver.backend();
        try {
            java.lang.reflect.Field user = com.draledex.lib.data.profile.UserLMS.class.getDeclaredField("ourInstance");
            user.setAccessible(true);
            user.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the monthly form was answered a moment ago: it is not asked again today
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putLong("LAST FORM SEND", System.currentTimeMillis()).commit();
        AppDriver app = new AppDriver().launch();
        app.type("top_field", email);
        app.type("bottom_field_input", password);
        app.click("primary_button");
        app.click("privacy_positive_button");
        for (int i = 0; i < 20 && app.activity() instanceof AuthActivity; i++) app.settle();
        if (app.activity().findViewById(R.id.drawer_layout) == null) app.back();
        // the school's internal rules, asked once of a user who has not accepted them
        if (app.texts().contains(RULES)) app.click("ir_switch").click("Valider");
        return dismissNotice(app);
    }

    /** Taps away the notice that this device has no Google Play services. */
    private static AppDriver dismissNotice(AppDriver app) {
        if (app.texts().contains("OK")) app.click("OK");
        return app;
    }

    /** Opens the side menu and taps its entry of that title. */
    static void drawer(AppDriver app, String entry) {
        DrawerLayout drawer = app.activity().findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        app.settle();
        app.click(entry);
    }

    /** Taps the view of that id name in the list row that shows that text. */
    static void clickInRow(AppDriver app, String rowText, String idName) {
        View v = row(app, rowText);
        v.findViewById(v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName())).performClick();
        app.settle();
    }

    /** The list row that shows that text (the one showing it whole, else the first one holding it). */
    static View row(AppDriver app, String rowText) {
        View v = exactly(app.activity().getWindow().getDecorView(), rowText);
        if (v == null) v = containing(app.activity().getWindow().getDecorView(), rowText);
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
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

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

    /** The shown text view whose text contains that text, else null. */
    static TextView containing(View v, String text) {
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
