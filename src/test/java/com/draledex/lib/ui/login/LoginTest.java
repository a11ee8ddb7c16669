/*
 * Runs the login page in Robolectric. Before each test the stored user is cleared,
 * AppDriver.backend() is called and the launcher is started, so every test begins on a fresh login
 * page. The logIn helper fills both fields, taps the button and accepts the first-login terms
 * prompt. The error-code test skips the page entirely: it starts a local HTTP server that answers
 * every request with a 401 carrying a chosen errorCode, calls the presenter directly, then stops
 * the server and calls AppDriver.backend() again.
 */
package com.draledex.lib.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.content.ContextCompat;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.components.button.STPrimaryButton;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.login.main.LoginPageFragment;
import com.draledex.lib.ui.login.main.LoginPagePresenterImpl;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.utils.ConstConfig;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login page from the launcher against the backend stand-in: the page, its presenter and its
 * request task as the app wires them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test by launch; the helpers below act on it.
     */
    private AppDriver app;

    @Before
    public void launch() {
        // A new install: no user left from an earlier test of this run.
        UserLMS.disconnect(context);
        AppDriver.backend();
        app = new AppDriver().launch();
    }

    /**
     * Tests that use this check the outcome afterwards through the activity, the visible texts or
     * UserLMS.
     */
    private void logIn(String email, String password) {
        app.type("top_field", email).type("bottom_field_input", password).click("primary_button");
        // The first login from this device asks to accept the terms and privacy policy.
        app.click("privacy_positive_button");
    }

    /**
     * Searches every activity the driver holds, not only the one in front.
     */
    private boolean opened(Class<? extends Activity> cls) {
        for (Activity a : app.activities()) if (cls.isInstance(a)) return true;
        return false;
    }

    @Test
    public void launcherOpensTheLoginPage() {
        assertTrue(app.activity() instanceof AuthActivity);
        assertTrue(app.fragments().stream().anyMatch(f -> f.trim().equals(LoginPageFragment.class.getName())));
        assertTrue(app.texts().contains(context.getString(R.string.login_title)));
    }

    @Test
    public void goodPasswordReachesMainActivityAndTheNextStartLogsInAgain() {
        logIn("lea.martin@ecole.example", "Eleve-2024");
        assertTrue(opened(MainActivity.class));
        assertTrue(UserLMS.getInstance(context).isConnected());

        // The stored user is logged in again at the next start, without the login page.
        AppDriver again = new AppDriver().launch();
        assertTrue(again.activities().stream().anyMatch(MainActivity.class::isInstance));
    }

    /** The login button configured enabled with a colour of its own shows that colour, not the default one. */
    @Test
    public void enabledButtonKeepsTheColourItIsGiven() {
        STPrimaryButton button = app.activity().findViewById(R.id.primary_button);
        // The test's premise is that the button is enabled and given its own colour resource;
        // every other argument is null.
        button.configure(new STPrimaryButton.Configuration(context.getString(R.string.login_title), null, null, null, null,
                true, null, R.color.login_button_color, null, null));
        // the button's fill: the top layer of its ripple's inset content
        LayerDrawable layers = (LayerDrawable) ((DrawableWrapper) ((RippleDrawable) button.getBackground()).getDrawable(0)).getDrawable();
        // The last layer is the one drawn on top, so its tint is the fill that shows; if the
        // background's nesting changes, the casts above throw ClassCastException.
        MaterialShapeDrawable fill = (MaterialShapeDrawable) layers.getDrawable(layers.getNumberOfLayers() - 1);
        assertEquals(ContextCompat.getColor(context, R.color.login_button_color), fill.getTintList().getDefaultColor());
    }

    @Test
    public void wrongPasswordShowsTheErrorForIt() {
        logIn("lea.martin@ecole.example", "wrong");
        assertTrue(app.activity() instanceof AuthActivity);
        assertTrue(app.texts().contains(context.getString(R.string.dialog_message_login_failed_ACCOUNT_NOT_FOUND)));
    }

    @Test
    public void malformedEmailKeepsTheButtonDisabledAndEmptyPasswordSendsNothing() {
        app.type("top_field", "lea.martin@").type("bottom_field_input", "Eleve-2024");
        assertTrue(app.texts().contains(context.getString(R.string.login_invalid_mail)));
        // A disabled button makes the driver's click throw IllegalStateException, which is how the
        // test checks that the malformed address blocks it.
        assertThrows(IllegalStateException.class, () -> app.click("primary_button"));

        app.type("top_field", "lea.martin@ecole.example").type("bottom_field_input", "");
        // An empty password still lets the taps go through, yet the page stays on AuthActivity and
        // no user is connected.
        app.click("primary_button").click("privacy_positive_button");
        assertTrue(app.activity() instanceof AuthActivity);
        assertFalse(UserLMS.getInstance(context).isConnected());
    }

    /** Each errorCode the presenter knows gets its own message; any other code the generic one. */
    @Test
    public void eachLoginErrorCodeGetsItsMessage() throws Exception {
        // Codes match messages by index; SOMETHING_NEW at index 5 has no entry, so it expects the
        // generic unknown-error text.
        String[] codes = {"ACCOUNT_NOT_ACTIVE", "ACCOUNT_DISABLED", "WRONG_SCHOOL", "ACCOUNT_LOCKED",
                "ACCOUNT_TRIAL_OVER", "SOMETHING_NEW"};
        int[] messages = {R.string.dialog_message_login_failed_ACCOUNT_NOT_ACTIVE,
                R.string.dialog_message_login_failed_ACCOUNT_DISABLED,
                R.string.dialog_message_login_failed_WRONG_SCHOOL,
                R.string.dialog_message_login_failed_ACCOUNT_LOCKED,
                R.string.dialog_message_login_failed_ACCOUNT_TRIAL_OVER};
        AtomicReference<String> code = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The code is read on each request, so setting it in the loop changes the body of the
            // next answer.
            byte[] answer = ("{\"success\":false,\"errorCode\":\"" + code.get() + "\",\"message\":\"\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(401, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The presenter is created after this property is set, so its requests are expected to
        // reach the local server.
        System.setProperty(ConstConfig.LOCAL_BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            LoginPagePresenterImpl presenter = new LoginPagePresenterImpl(context);
            for (int i = 0; i < codes.length; i++) {
                code.set(codes[i]);
                AtomicReference<Boolean> result = new AtomicReference<>();
                // The callback stores the login outcome; null means no answer has come back yet.
                presenter.postCredentials("someone@ecole.example", "secret", result::set);
                long deadline = System.currentTimeMillis() + 10_000;
                // The answer arrives through the main looper, which Robolectric runs only when
                // idled, so the loop idles it every 10 ms for up to 10 seconds.
                while (result.get() == null && System.currentTimeMillis() < deadline) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(10);
                }
                // A timeout leaves result null and fails here instead of hanging the run.
                assertEquals(Boolean.FALSE, result.get());
                // For i = 5 the index is past the five messages, so the expected text is the
                // unknown-error string formatted with SOMETHING_NEW.
                String expected = i < messages.length ? context.getString(messages[i])
                        : context.getString(R.string.dialog_message_login_failed_UNKNOWN_ERROR, codes[i]);
                // The code is used as the assertion message, so a failure names the code that went
                // wrong.
                assertEquals(codes[i], expected, presenter.getErrorMessage());
            }
        } finally {
            // stop(0) closes the server without waiting, and calling AppDriver.backend() again, as
            // in launch, sets up the backend the other tests use.
            server.stop(0);
            AppDriver.backend();
        }
    }
}
