package com.draledex.lib.ui.mediastore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.TextView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Downloading a module's document, and the downloads page of the side menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2400dp-mdpi")
public class DownloadsTest {

    /** The document asked for is downloaded by the app's download service; the downloads page lists it. */
    @Test
    public void documentIsDownloadedAndListed() {
        AppDriver app = ModuleDetailTest.openModule();
        app.click("Fiche de synthèse");
        app.click("Télécharger");
        TextView status = CourseScreens.row(app, "Fiche de synthèse").findViewById(R.id.tv_resource_download_status);
        assertEquals("Téléchargé", status.getText().toString());

        openDownloadsPage(app);
        List<String> page = app.texts();
        assertTrue(page.toString(), page.containsAll(List.of("TÉLÉCHARGÉS", "Fiche (PDF)")));
    }

    /**
     * A download that starts again over the part kept from an earlier try, from a server that
     * sends the whole file again, gives the document as served (not the part followed by it).
     */
    @Test
    public void downloadOverAKeptPartIsTheServedFile() throws Exception {
        AppDriver app = ModuleDetailTest.openModule();
        String[] paths;
        try (Cursor row = app.activity().getContentResolver().query(DownloadableDocument.DownloadableDocuments.CONTENT_URI,
                new String[]{"dow_tmp_path", "dow_file_path"}, "dow_name = ?", new String[]{"Fiche (PDF)"}, null)) {
            row.moveToFirst();
            paths = new String[]{row.getString(0), row.getString(1)};
        }
        File part = new File(paths[0]);
        part.getParentFile().mkdirs();
        Files.write(part.toPath(), "%PDF-1.4 partial".getBytes());

        app.click("Fiche de synthèse");
        app.click("Télécharger");
        TextView status = CourseScreens.row(app, "Fiche de synthèse").findViewById(R.id.tv_resource_download_status);
        assertEquals("Téléchargé", status.getText().toString());
        try (InputStream served = new URL(AppDriver.backend().url() + "files/fiche-cr.pdf").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(paths[1]).toPath()));
        }
    }

    /** Downloading a document keeps the creation date its row was stored with. */
    @Test
    public void downloadKeepsTheStoredCreationDate() {
        AppDriver app = ModuleDetailTest.openModule();
        String stored = creationDate(app);
        app.click("Fiche de synthèse");
        app.click("Télécharger");
        assertEquals(stored, creationDate(app));
    }

    private static String creationDate(AppDriver app) {
        try (Cursor row = app.activity().getContentResolver().query(DownloadableDocument.DownloadableDocuments.CONTENT_URI,
                new String[]{"dow_ressource_creation_date"}, "dow_name = ?", new String[]{"Fiche (PDF)"}, null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    /** A downloaded document stored without its size (an older install's row) is still listed. */
    @Test
    public void documentWithoutSizeIsListed() {
        AppDriver app = ModuleDetailTest.openModule();
        app.click("Fiche de synthèse");
        app.click("Télécharger");
        android.content.ContentValues noSize = new android.content.ContentValues();
        noSize.putNull("dow_size_new");
        app.activity().getContentResolver().update(DownloadableDocument.DownloadableDocuments.CONTENT_URI, noSize, null, null);

        openDownloadsPage(app);
        assertTrue(app.texts().toString(), app.texts().contains("Fiche (PDF)"));
    }

    /**
     * A JW Player video downloaded in HD is stored under its name, quality and the extension of its
     * address; deleting it removes the file and the video is to be downloaded again.
     */
    @Test
    public void jwPlayerVideoIsDownloadedThenDeleted() {
        AppDriver app = ModuleDetailTest.openModule();
        app.click("Vidéo : lire un bilan");
        app.click("Vidéo");
        app.click("Télécharger en HD");
        assertTrue(app.texts().contains("Téléchargé"));
        File video;
        try (Cursor row = app.activity().getContentResolver().query(DownloadableDocument.DownloadableDocuments.CONTENT_URI,
                new String[]{"dow_file_path"}, "dow_type = ?", new String[]{"jwplayer"}, null)) {
            row.moveToFirst();
            video = new File(row.getString(0));
        }
        assertEquals("Vidéo_720.mp4", video.getName());
        assertTrue(video.exists());

        app.click("iv_resource_delete");
        assertTrue(app.texts().toString(), app.texts().contains("Non téléchargé, consultable en ligne"));
        assertFalse(video.exists());
    }

    /** From the module's page, back to the home screen and its side menu's downloads page. */
    private static void openDownloadsPage(AppDriver app) {
        app.back();
        app.back();
        androidx.drawerlayout.widget.DrawerLayout drawer = app.activity().findViewById(R.id.drawer_layout);
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        app.settle();
        app.click("Téléchargements");
    }
}
