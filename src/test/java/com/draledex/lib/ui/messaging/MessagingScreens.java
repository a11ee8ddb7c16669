package com.draledex.lib.ui.messaging;

import static com.draledex.lib.ui.MiscScreens.withText;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brineto.host.AppDriver;


import org.robolectric.shadows.ShadowDialog;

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
        View v = withText(list, text);
        while (v != null && v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** What a finger can touch now: the dialog shown on top, else the activity's window. */
    static View screen(AppDriver app) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return app.activity().getWindow().getDecorView();
    }

    /** Types into the first text field under the view with that id. */
    static void typeIn(AppDriver app, int containerId, String text) {
        EditText field = firstEditText(screen(app).findViewById(containerId));
        field.requestFocus();
        field.setText(text);
        app.settle();
    }

    static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
