/*
 * Robolectric tests of the learner's profile: each logs in and opens the profile menu through
 * ProfileScreens, then drives one screen, such as the about page, the photo, the bio, the
 * password, time zones, studies, trainings, assiduity, documents, personal data or notification
 * preferences. The Config qualifier fixes the screen size, so layout checks such as a button's
 * visible rect behave the same on every run. Several tests change data on the backend the tests
 * share; the directory switch and the password are set back, because later tests read them or log
 * in with them. One test builds its own seed file and starts a separate BackendStandIn, which it
 * stops in a finally block.
 */
package com.draledex.lib.ui.profile;

import static com.draledex.lib.ui.MiscScreens.all;
import static com.draledex.lib.ui.profile.ProfileScreens.dialog;
import static com.draledex.lib.ui.profile.ProfileScreens.menu;
import static com.draledex.lib.ui.profile.ProfileScreens.openProfile;
import static com.draledex.lib.ui.MiscScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.brineto.standin.BackendStandIn;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.data.profile.UserLMS;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each job of the learner's profile, from the login page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h891dp")
public class ProfileJobsTest {

    /**
     * The dashboard reached right after login already shows the project widget, so no menu
     * navigation is needed.
     */
    @Test
    public void attendanceWidgetOnTheDashboard() {
        List<String> home = MiscScreens.logIn().texts();
        // The apprentice's project: its completion, dates and delay.
        assertTrue(home.toString(), home.containsAll(List.of("43%", "Du 02/09/2024 au 30/06/2026", "Retard léger")));
    }

    @Test
    public void aboutPageAndDirectoryVisibility() {
        AppDriver app = openProfile();
        menu(app, "À propos");
        assertTrue(app.texts().containsAll(List.of("Léa Martin", "Ouvert aux collaborations")));
        // Takes the learner out of the directory; the collaboration line must vanish at once.
        app.click("switch_learner_directory");
        // Out of the directory, the collaboration choice goes; the server keeps the choice.
        assertFalse(app.texts().contains("Ouvert aux collaborations"));
        // Leaving and reopening the page reloads it, so the switch read next reflects what the
        // server kept and not the view's own state.
        app.back();
        menu(app, "À propos");
        assertFalse(((CompoundButton) app.activity().findViewById(R.id.switch_learner_directory)).isChecked());
        // Puts the learner back in the directory, so later tests see the about page as the seed
        // has it.
        app.click("switch_learner_directory");
    }

    @Test
    public void changeProfilePhoto() throws Exception {
        AppDriver app = openProfile();
        menu(app, "À propos");
        // A file carrying a PDF header, written to the app's cache, serves as the wrong-type pick.
        File pdf = new File(app.activity().getCacheDir(), "releve.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // The home screen's notification request answered, the first pick asks for the storage,
        // which the user allows on the system's dialog.
        app.answerPermissions(true);
        // click returns the driver, so the photo button and the menu entry chain in one line.
        app.click("btn_edit_user_photo").click("Choisir une photo");
        app.answerPermissions(true);
        app.pick(pdf);
        // A photo only: a document is refused.
        assertTrue(app.texts().contains("Images uniquement"));
        // Closes the refusal message before the real photo is picked.
        app.back();
        File photo = new File(app.activity().getCacheDir(), "moi.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 40 PNG written to the cache, so the picked file decodes as an image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFile(app, photo);
        // Uploaded, it is the avatar the side menu and the profile now show.
        String avatar = UserLMS.getInstance(app.activity()).mProfilePicture;
        assertTrue(avatar, avatar.contains("/files/uploads/") && avatar.contains("/moi_"));
    }

    /** The user lets the app read the shared storage, in the app's page of the system's settings. */
    private static void allowStorage(AppDriver app) {
        // The three media permissions are granted from the settings page, the route
        // downloadCertificate needs because the documents screen raises no system dialog.
        app.settings(true, "READ_MEDIA_AUDIO", "READ_MEDIA_VIDEO", "READ_MEDIA_IMAGES");
    }

    /** The photo button, "Choisir une photo", and that file picked in the device's file picker. */
    private static void pickFile(AppDriver app, File file) {
        app.click("btn_edit_user_photo");
        app.click("Choisir une photo");
        app.pick(file);
    }

    @Test
    public void editBio() {
        AppDriver app = openProfile();
        menu(app, "À propos");
        app.click("btn_edit_apropos");
        // A partial LinkedIn address shows the field's error before any save is tried.
        app.type("linkedin_edit", "linkedin.com/in/x");
        assertTrue(app.texts().contains("Cette adresse LinkedIn n'est pas valide."));
        // Clearing the field removes the error; the save that follows shows an empty LinkedIn is
        // accepted.
        app.type("linkedin_edit", "");
        app.type("about_edit", "Alternante en cabinet, je vise le DCG.");
        app.click("register_button");
        assertTrue(app.texts().contains("Alternante en cabinet, je vise le DCG."));
    }

    @Test
    public void changePassword() {
        AppDriver app = openProfile();
        menu(app, "À propos");
        app.click("btn_password");
        // The wrong current password is only caught by the server on save; the form takes it until
        // then.
        app.type("edit_current_password", "Faux-2024");
        // Too short and missing the required kinds of characters, so the rule message appears
        // while typing.
        app.type("edit_new_password", "nouveau");
        assertTrue(app.texts().contains("Doit contenir 8 caractères dont 1 majuscule, 1 minuscule, 1 chiffre et 1 caractère spécial"));
        app.type("edit_new_password", "Nouveau-2025");
        app.type("edit_new_password_confirmation", "Nouveau-2026");
        assertTrue(app.texts().contains("Les deux mots de passe ne correspondent pas. Veuillez réessayer"));
        // dialog() returns the latest dialog, the password form; its save stays disabled while the
        // confirmation differs.
        assertFalse(dialog().findViewById(R.id.register_button).isEnabled());
        app.type("edit_new_password_confirmation", "Nouveau-2025");
        // The fields now agree, so the request is sent, and the server refuses the wrong current
        // password.
        app.click("register_button");
        assertTrue(app.texts().contains("Le mot de passe actuel est incorrect"));
        app.type("edit_current_password", ProfileScreens.LEARNER_PASSWORD);
        app.click("register_button");
        assertTrue(app.texts().contains("Votre mot de passe a bien été modifié."));
        // Closes the success message; the form is reopened below for the reverse change.
        app.click("ok_button");
        // Back to the seed's password, which the other tests log in with.
        app.click("btn_password");
        app.type("edit_current_password", "Nouveau-2025");
        app.type("edit_new_password", ProfileScreens.LEARNER_PASSWORD);
        app.type("edit_new_password_confirmation", ProfileScreens.LEARNER_PASSWORD);
        app.click("register_button");
        assertTrue(app.texts().contains("Votre mot de passe a bien été modifié."));
    }

    @Test
    public void temporaryTimeZone() {
        AppDriver app = openProfile();
        // This variant polls until the main zone appears, because the list boxes keep the app from
        // ever settling.
        menu(app, "Informations personnelles", () -> app.texts().contains("Paris (UTC+01:00)"));
        assertTrue(app.texts().containsAll(List.of("Mme. Léa Martin", "+33 6 00 00 00 01")));
        // The country's list box, then the second one (the temporary zone) offers that country's zones.
        app.click("spinner_custom").click("Canada").click("spinner_custom[2]");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Toronto (UTC-05:00)", "Vancouver (UTC-08:00)")));
        app.click("Vancouver (UTC-08:00)").click("save_temporary_timezone");
        // The toast list holds exactly this message, so no other toast was raised during the save.
        assertEquals(List.of("Vos modifications seront prises en compte."), app.toasts());
        app.back();
        // The temporary zone is Vancouver; the main zone stays the seed's.
        List<String> inVancouver = List.of("Canada", "Vancouver (UTC-08:00)", "Europe/Paris");
        menu(app, "Informations personnelles", () -> app.texts().containsAll(inVancouver));
        assertTrue(app.texts().toString(), app.texts().containsAll(inVancouver));
        // Switched off, the temporary zone is cleared and the main zone kept.
        app.click("switch_change_currently_on_timezone");
        app.back();
        menu(app, "Informations personnelles", () -> app.texts().contains("Europe/Paris"));
        assertTrue(app.texts().toString(), app.texts().contains("Europe/Paris"));
        assertFalse(((CompoundButton) app.activity().findViewById(R.id.switch_change_currently_on_timezone)).isChecked());
    }

    @Test
    public void lastStudies() {
        AppDriver app = openProfile();
        menu(app, "Études et expériences");
        // The situation card is found by its tag within the situation container.
        View card = app.activity().findViewById(R.id.situation_container).findViewWithTag("SITUATION_CARD_TAG");
        // The edit pens are found as images that have click listeners, so no id is needed; tapping
        // them makes the card's fields editable.
        for (ImageView pen : all(card, ImageView.class)) if (pen.hasOnClickListeners()) pen.performClick();
        app.settle();
        // Only the field holding the old value is replaced; the other fields keep their text.
        for (EditText field : all(app.activity().findViewById(R.id.situation_container), EditText.class)) {
            if (field.getText().toString().equals("Bac STMG")) field.setText("BTS CG (en cours)");
        }
        app.click("Modifier");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Dernière formation suivie", "BTS CG (en cours)")));
    }

    @Test
    public void trainings() {
        AppDriver app = openProfile();
        menu(app, "Mes formations");
        assertTrue(app.texts().containsAll(List.of("BTS Comptabilité et Gestion", "BTS CG 2024-2026", "02/09/2024")));
    }

    @Test
    public void assiduityAndLastConnection() {
        // The lower bound is taken before login, in Paris time and cut to the minute, because the
        // screen shows minutes only: a login at 10:42:37 is shown as 10:42, which the bound 10:42
        // still admits.
        LocalDateTime before = LocalDateTime.now(ZoneId.of("Europe/Paris")).withSecond(0).withNano(0);
        AppDriver app = openProfile();
        menu(app, "Assiduité");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Dernière connexion", "Temps de connexion total", "1h30",
                "Mon assiduité en alternance", "Retard léger")));
        // The last connection is this test's login.
        LocalDateTime last = LocalDateTime.parse(texts.get(texts.indexOf("Dernière connexion") + 1),
                DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
        // The upper bound is taken now, so the shown connection must fall inside this test's run,
        // which makes it this test's own login.
        assertTrue(texts.toString(), !last.isBefore(before) && !last.isAfter(LocalDateTime.now(ZoneId.of("Europe/Paris"))));
    }

    @Test
    public void downloadCertificate() {
        AppDriver app = openProfile();
        menu(app, "Documents");
        // A finger reaches the button where the page shows it (its card has a width).
        assertTrue(app.activity().findViewById(R.id.download_button).getGlobalVisibleRect(new Rect()));
        app.click("download_button");
        // The app asks the system nothing: the user allows the storage in the app's settings.
        assertTrue(app.texts().contains("Autorisez l'accès au stockage pour télécharger vos documents."));
        allowStorage(app);
        // A second tap, after the grant, downloads the document.
        app.click("download_button");
        assertTrue(app.texts().containsAll(List.of("Le document a été téléchargé", "Ouvrir")));
    }

    @Test
    public void documentsOffline() {
        AppDriver app = openProfile();
        // The network is cut before opening Documents, so both document requests fail.
        app.network(false);
        // The finally brings the network back even when an assertion fails, so later tests do not
        // start offline.
        try {
            menu(app, "Documents");
            // Both lists fail: one error, and the profile menu is shown again.
            assertEquals(app.texts().toString(), 1, Collections.frequency(app.texts(), "Une erreur est survenue. Veuillez réessayer."));
            assertTrue(app.texts().toString(), app.texts().contains("Documents"));
        } finally {
            app.network(true);
        }
    }

    @Test
    public void personalDataWithoutAddressOrTemporaryZone() throws Exception {
        // The default seed is edited in memory: the monthly form is switched off and the first
        // user's address and current location are set to JSON null.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of(BackendStandIn.DEFAULT_SEED))).getAsJsonObject();
        seed.getAsJsonObject("monthlyForm").addProperty("show", false);
        JsonObject infos = seed.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("personalInfos");
        infos.add("address", JsonNull.INSTANCE);
        infos.add("actualLocation", JsonNull.INSTANCE);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        // The seed property is set just around the start, so this backend reads the edited file,
        // and cleared right after so backends started later use the default seed.
        System.setProperty(BackendStandIn.SEED_PROPERTY, file.toString());
        BackendStandIn backend = BackendStandIn.start(0);
        System.clearProperty(BackendStandIn.SEED_PROPERTY);
        try {
            // logInOn points the login at this backend instead of the shared one.
            AppDriver app = MiscScreens.drawer(MiscScreens.logInOn(backend, ProfileScreens.LEARNER, ProfileScreens.LEARNER_PASSWORD), "Mon profil");
            menu(app, "Informations personnelles", () -> app.texts().contains("Mme. Léa Martin"));
            // With no address and no current location, the screen still shows the civility, the
            // name and the main zone.
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Mme. Léa Martin", "Europe/Paris")));
        } finally {
            backend.stop();
            AppDriver.backend();
        }
    }

    @Test
    public void notificationPreferences() {
        AppDriver app = openProfile();
        // "[2]" selects the second view with that text: the menu row and not the toolbar's bell.
        menu(app, "Notifications[2]");
        // The first box of the row is the mail one; unticking it is saved without any other step.
        mailAndPush(app, "Message reçu").get(0).performClick();
        app.settle();
        // Leaving and reopening reads the boxes back from the saved state.
        app.back();
        menu(app, "Notifications[2]");
        List<CheckBox> boxes = mailAndPush(app, "Message reçu");
        assertFalse(boxes.get(0).isChecked());
        // Only the mail box changed; push stays ticked.
        assertTrue(boxes.get(1).isChecked());
    }

    /** The mail and push boxes of the preference row with that title. */
    private static List<CheckBox> mailAndPush(AppDriver app, String title) {
        // The row is the title's parent; all returns its check boxes in layout order, mail first
        // and push second, the order both callers index by.
        return all((ViewGroup) withText(app.activity().findViewById(android.R.id.content), title).getParent(), CheckBox.class);
    }
}
