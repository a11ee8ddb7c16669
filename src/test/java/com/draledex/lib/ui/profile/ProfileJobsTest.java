package com.draledex.lib.ui.profile;

import static com.draledex.lib.ui.MiscScreens.all;
import static com.draledex.lib.ui.profile.ProfileScreens.dialog;
import static com.draledex.lib.ui.profile.ProfileScreens.menu;
import static com.draledex.lib.ui.profile.ProfileScreens.openProfile;
import static com.draledex.lib.ui.profile.ProfileScreens.options;
import static com.draledex.lib.ui.profile.ProfileScreens.pick;
import static com.draledex.lib.ui.profile.ProfileScreens.until;
import static com.draledex.lib.ui.MiscScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.data.profile.UserLMS;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Each job of the learner's profile, from the login page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h891dp")
public class ProfileJobsTest {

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
        app.click("switch_learner_directory");
        // Out of the directory, the collaboration choice goes; the server keeps the choice.
        assertFalse(app.texts().contains("Ouvert aux collaborations"));
        app.back();
        menu(app, "À propos");
        assertFalse(((CompoundButton) app.activity().findViewById(R.id.switch_learner_directory)).isChecked());
        app.click("switch_learner_directory");
    }

    @Test
    public void changeProfilePhoto() throws Exception {
        AppDriver app = openProfile();
        menu(app, "À propos");
        allowStorage();
        File pdf = new File(app.activity().getCacheDir(), "releve.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        pickFile(app, pdf);
        // A photo only: a document is refused.
        assertTrue(app.texts().contains("Images uniquement"));
        app.back();
        File photo = new File(app.activity().getCacheDir(), "moi.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFile(app, photo);
        // Uploaded, it is the avatar the side menu and the profile now show.
        String avatar = UserLMS.getInstance(app.activity()).mProfilePicture;
        assertTrue(avatar, avatar.contains("/files/uploads/") && avatar.contains("/moi_"));
    }

    /** The user lets the app read the shared storage. */
    private static void allowStorage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** The photo button, "Choisir une photo", and that file picked in the device's file picker. */
    private static void pickFile(AppDriver app, File file) {
        app.click("btn_edit_user_photo");
        app.click("Choisir une photo");
        // The picker the app asked for (this device has none) answers with the file.
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        Shadows.shadowOf(app.activity()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle();
    }

    @Test
    public void editBio() {
        AppDriver app = openProfile();
        menu(app, "À propos");
        app.click("btn_edit_apropos");
        app.type("linkedin_edit", "linkedin.com/in/x");
        assertTrue(app.texts().contains("Cette adresse LinkedIn n'est pas valide."));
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
        app.type("edit_current_password", "Faux-2024");
        app.type("edit_new_password", "nouveau");
        assertTrue(app.texts().contains("Doit contenir 8 caractères dont 1 majuscule, 1 minuscule, 1 chiffre et 1 caractère spécial"));
        app.type("edit_new_password", "Nouveau-2025");
        app.type("edit_new_password_confirmation", "Nouveau-2026");
        assertTrue(app.texts().contains("Les deux mots de passe ne correspondent pas. Veuillez réessayer"));
        assertFalse(dialog().findViewById(R.id.register_button).isEnabled());
        app.type("edit_new_password_confirmation", "Nouveau-2025");
        app.click("register_button");
        assertTrue(app.texts().contains("Le mot de passe actuel est incorrect"));
        app.type("edit_current_password", ProfileScreens.LEARNER_PASSWORD);
        app.click("register_button");
        assertTrue(app.texts().contains("Votre mot de passe a bien été modifié."));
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
        menu(app, "Informations personnelles", () -> app.texts().contains("Paris (UTC+01:00)"));
        assertTrue(app.texts().containsAll(List.of("Mme. Léa Martin", "+33 6 00 00 00 01")));
        View save = app.activity().findViewById(R.id.save_temporary_timezone);
        pick(app, R.id.list_box_timezone_state, 3, () -> options(app, R.id.list_box_temporary_timezone) == 2);
        pick(app, R.id.list_box_temporary_timezone, 1, save::isEnabled);
        save.performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Vos modifications seront prises en compte.", ShadowToast.getTextOfLatestToast());
        app.back();
        List<String> inVancouver = List.of("Canada", "America/Vancouver", "Vancouver (UTC-08:00)");
        menu(app, "Informations personnelles", () -> app.texts().containsAll(inVancouver));
        assertTrue(app.texts().toString(), app.texts().containsAll(inVancouver));
        // Back in Paris, as the seed has it.
        View saveAgain = app.activity().findViewById(R.id.save_temporary_timezone);
        pick(app, R.id.list_box_timezone_state, 0, () -> options(app, R.id.list_box_temporary_timezone) == 1);
        pick(app, R.id.list_box_temporary_timezone, 0, saveAgain::isEnabled);
        ShadowToast.reset();
        saveAgain.performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void lastStudies() {
        AppDriver app = openProfile();
        menu(app, "Études et expériences");
        View card = app.activity().findViewById(R.id.situation_container).findViewWithTag("SITUATION_CARD_TAG");
        for (ImageView pen : all(card, ImageView.class)) if (pen.hasOnClickListeners()) pen.performClick();
        app.settle();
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
        AppDriver app = openProfile();
        menu(app, "Assiduité");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Dernière connexion", "Temps de connexion total", "1h30",
                "Mon assiduité en alternance", "Retard léger")));
    }

    @Test
    public void downloadCertificate() {
        AppDriver app = openProfile();
        menu(app, "Documents");
        View download = app.activity().findViewById(R.id.download_button);
        download.performClick();
        app.settle();
        assertTrue(app.texts().contains("Autorisez l'accès au stockage pour télécharger vos documents."));
        allowStorage();
        download.performClick();
        app.settle();
        assertTrue(app.texts().containsAll(List.of("Le document a été téléchargé", "Ouvrir")));
    }

    @Test
    public void notificationPreferences() {
        AppDriver app = openProfile();
        menu(app, "Notifications");
        mailAndPush(app, "Message reçu").get(0).performClick();
        app.settle();
        app.back();
        menu(app, "Notifications");
        List<CheckBox> boxes = mailAndPush(app, "Message reçu");
        assertFalse(boxes.get(0).isChecked());
        assertTrue(boxes.get(1).isChecked());
    }

    /** The mail and push boxes of the preference row with that title. */
    private static List<CheckBox> mailAndPush(AppDriver app, String title) {
        return all((ViewGroup) withText(app.activity().findViewById(android.R.id.content), title).getParent(), CheckBox.class);
    }
}
