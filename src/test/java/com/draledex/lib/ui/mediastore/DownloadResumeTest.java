/*
 * Uses ModuleDetailTest's module page and turns the driver's network off before asking for a
 * document. It then turns the network back on and expects the download to finish with no further
 * tap. The status TextView is looked up once and read again, so the test relies on the same row
 * view being updated in place.
 */
package com.draledex.lib.ui.mediastore;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brineto.R;
import com.brineto.host.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The download service's queue when the device's network comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2400dp-mdpi")
public class DownloadResumeTest {

    /** A document asked for while the network is down waits in the queue; it is downloaded when the network returns. */
    @Test
    public void queuedDocumentIsDownloadedWhenTheNetworkReturns() {
        AppDriver app = ModuleDetailTest.openModule();
        app.network(false);
        app.click("Fiche de synthèse");
        app.click("Télécharger");
        TextView status = CourseScreens.row(app, "Fiche de synthèse").findViewById(R.id.tv_resource_download_status);
        assertEquals("En attente", status.getText().toString());

        // No click or settle follows, so the queued download must complete as a result of
        // network(true) alone.
        app.network(true);
        assertEquals("Téléchargé", status.getText().toString());
    }
}
