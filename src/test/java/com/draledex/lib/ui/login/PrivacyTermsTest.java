/*
 * Follows a first login through the terms and privacy popup. Refusing leaves no session, the terms
 * link in the popup's text opens the terms page in a web view, and coming back and accepting logs
 * the user in. The popup is reached twice, because refusing closes it and the login button is
 * pressed again to reopen it.
 */
package com.draledex.lib.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.login.privacyTerms.PrivacyTermsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The terms and privacy policy a first login from the login page asks to accept. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTermsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void termsAreReadThenAcceptedBeforeTheLogin() {
        // A new install: no user left from an earlier test of this run.
        UserLMS.disconnect(context);
        AppDriver.backend();
        AppDriver app = new AppDriver().launch();
        app.type("top_field", "lea.martin@ecole.example").type("bottom_field_input", "Eleve-2024")
                .click("primary_button");

        // Refusing closes the popup and logs nobody in.
        app.click("privacy_negative_button");
        assertFalse(UserLMS.getInstance(context).isConnected());

        // Its link to the terms of use opens them in the app.
        app.click("primary_button");
        // The latest dialog is the reopened popup; its content view holds the styled text with the
        // links.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_terms_content);
        Spanned text = (Spanned) content.getText();
        String terms = context.getString(R.string.login_cgu);
        int at = text.toString().indexOf(terms);
        // The link is a span, not a view, so the driver cannot click it. The first clickable span
        // over the terms label is found and its onClick is called directly with the content view.
        text.getSpans(at, at + terms.length(), ClickableSpan.class)[0].onClick(content);
        app.settle();
        assertTrue(app.fragments().stream().anyMatch(f -> f.trim().equals(PrivacyTermsFragment.class.getName())));
        // The terms page is looked up on the latest dialog as well, and its web view is checked
        // there.
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_terms_webview);
        // Robolectric's WebView shadow records the last URL loaded, which must equal the
        // configured terms URL.
        assertEquals(context.getString(R.string.URL_CGU), shadowOf(page).getLastLoadedUrl());
        // Going back leaves the popup in place for the accept click that follows.
        app.back();

        app.click("privacy_positive_button");
        assertTrue(UserLMS.getInstance(context).isConnected());
    }
}
