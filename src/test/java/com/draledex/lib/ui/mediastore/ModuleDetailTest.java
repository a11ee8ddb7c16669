/*
 * Tests a module's page, and also holds openModule and progressOf, which the other tests of the
 * package use to reach the module page and read a row's progress label. The test sets a resource's
 * progress through its popup and stars it. It then checks that the progress survives leaving and
 * reopening the page.
 */
package com.draledex.lib.ui.mediastore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.brineto.R;
import com.brineto.host.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A module's page: the progress a learner sets on a resource, its favourite star (the rating asked when it is done: RatingTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2400dp-mdpi")
public class ModuleDetailTest {

    /**
     * The path from login: "Mes cours", then the subject, then the module. It leaves the driver on
     * the module's detail page.
     */
    static AppDriver openModule() {
        AppDriver app = CourseScreens.openMenu("Mes cours");
        app.click("Comptabilité générale");
        app.click("Les documents de synthèse");
        return app;
    }

    /**
     * Reads the progress label of the row that shows that resource. It throws if no list row shows
     * that text.
     */
    static String progressOf(AppDriver app, String resource) {
        return ((TextView) CourseScreens.row(app, resource).findViewById(R.id.tv_progression_selection)).getText().toString();
    }

    /** A resource to do is set to "En cours" (a resource to do cannot be set done at once) and starred. */
    @Test
    public void setsAResourceInProgressAndStarsIt() {
        AppDriver app = openModule();
        assertEquals("À faire", progressOf(app, "Quiz : le bilan"));

        CourseScreens.tapIn(app, "Quiz : le bilan", R.id.tv_progression_selection);
        // The whole screen's texts equal these two, so the popup offers only "À faire" and "En
        // cours" and nothing else is counted.
        assertEquals(java.util.List.of("À faire", "En cours"), app.texts());
        app.click("En cours");
        assertEquals("En cours", progressOf(app, "Quiz : le bilan"));

        CourseScreens.tapIn(app, "Quiz : le bilan", R.id.rl_favorited);
        ImageView star = CourseScreens.row(app, "Quiz : le bilan").findViewById(R.id.iv_favorited);
        // getCreatedFromResId tells which drawable resource the star was set from. Here it is the
        // "on" image after the tap.
        assertEquals(R.drawable.btn_fav_on, shadowOf(star.getDrawable()).getCreatedFromResId());

        // the module page opened again reads the saved progress
        app.back();
        app.click("Les documents de synthèse");
        assertEquals("En cours", progressOf(app, "Quiz : le bilan"));
    }
}
