package com.draledex.lib.ui.mediastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brineto.R;
import com.brineto.host.AppDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Downloading a module's document, and the downloads page of the side menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2400dp-mdpi")
public class DownloadsTest {

    /** J30: the document asked for is downloaded by the app's download service; the downloads page lists it. */
    @Test
    public void documentIsDownloadedAndListed() {
        AppDriver app = ModuleDetailTest.openModule();
        app.click("Fiche de synthèse");
        app.click("Télécharger");
        TextView status = CourseScreens.row(app, "Fiche de synthèse").findViewById(R.id.tv_resource_download_status);
        assertEquals("Téléchargé", status.getText().toString());

        app.back();
        app.back();
        androidx.drawerlayout.widget.DrawerLayout drawer = app.activity().findViewById(R.id.drawer_layout);
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        app.settle();
        app.click("Téléchargements");
        List<String> page = app.texts();
        assertTrue(page.toString(), page.containsAll(List.of("TÉLÉCHARGÉS", "Fiche (PDF)")));
    }
}
