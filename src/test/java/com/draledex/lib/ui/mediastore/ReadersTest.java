/*
 * Checks that each kind of module resource reaches its reader. A PDF goes to
 * ReaderWebContentActivity with a ReaderPDFFragment, a quiz to a ReaderQuizFragment, and a
 * streamed video to ReaderSlidesActivity. The addresses the readers' WebViews loaded are read
 * through CourseScreens.webPage. The last test also reads the course sessions kept in
 * ReportConnectionPreferences after leaving the slides reader.
 */
package com.draledex.lib.ui.mediastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.courseopener.readers.ReaderSlidesActivity;
import com.draledex.lib.ui.courseopener.readers.ReaderWebContentActivity;
import com.draledex.lib.utils.reportConnection.ReportConnectionPreferences;
import com.draledex.lib.utils.reportConnection.schemas.CourseSessionSchema;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Opening a module's resources: each kind of document reaches its reader. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2400dp-mdpi")
public class ReadersTest {

    /** A PDF asks to read online or download, and is read in the PDF viewer; a quiz opens in the quiz reader. */
    @Test
    public void documentsOpenInTheirReaders() {
        AppDriver app = ModuleDetailTest.openModule();
        app.click("Cours : le bilan");
        // The choice shown for a PDF is exactly these two entries.
        assertEquals(List.of("Consulter en ligne", "Télécharger"), app.texts());
        app.click("Consulter en ligne");
        assertTrue(app.activity() instanceof ReaderWebContentActivity);
        // fragments() gives class names, so endsWith matches whatever package comes before the
        // name.
        assertTrue(app.fragments().toString(), app.fragments().get(0).endsWith("ReaderPDFFragment"));
        String page = CourseScreens.webPage(app);
        // The PDF opens in the bundled pdf.js viewer page, whose file parameter is the document's
        // HTTP address on the backend.
        assertTrue(page, page.startsWith("file:///android_asset/pdfjs/web/viewer.html?file=http"));
        assertTrue(page, page.endsWith("/files/cours-bilan.pdf"));

        app.back();
        app.click("Quiz : le bilan");
        assertTrue(app.fragments().toString(), app.fragments().get(0).endsWith("ReaderQuizFragment"));
        assertTrue(CourseScreens.webPage(app), CourseScreens.webPage(app).contains("quiz-bilan.json"));
    }

    /**
     * A video with its slides streams in the slides reader, beside its chapters; the JW
     * Player licence is not set, so the player shows its licence error. Leaving the reader keeps the
     * time spent on the course for the connection report.
     */
    @Test
    public void slideCourseStreamsBesideItsChapters() {
        AppDriver app = ModuleDetailTest.openModule();
        app.click("Vidéo : lire un bilan");
        app.click("Vidéo");
        assertEquals(List.of("Lire en streaming", "Télécharger en HD", "Télécharger en SD", "Télécharger l'audio seul"), app.texts());
        app.click("Lire en streaming");

        assertTrue(app.activity() instanceof ReaderSlidesActivity);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of(
                "Invalid license key: no license key was set", "Introduction", "L'actif et le passif", "L'équilibre du bilan")));

        app.back();
        // The last recorded session belongs to the video resource, id "52", under the getter
        // spelled getRessource_id.
        List<CourseSessionSchema> sessions = ReportConnectionPreferences.Companion.getCourseSessions();
        assertEquals("52", sessions.get(sessions.size() - 1).getRessource_id());
    }
}
