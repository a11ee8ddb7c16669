package com.draledex.lib.ui.mediastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig;
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.CommentAbTStrategyResolver;
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.DurationAbTStrategyResolver;
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters.CommentPageViewPresenter;
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.presenters.DurationPageViewPresenter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The rating a learner is asked for when a resource is done, its four pages, and the last rating read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2400dp-mdpi")
public class RatingTest {

    /** Sets the video of the module done (from "En cours" when it is done already), which asks for a rating. */
    private static void setVideoDone(AppDriver app) {
        if (ModuleDetailTest.progressOf(app, "Vidéo : lire un bilan").equals("Terminé")) {
            CourseScreens.tapIn(app, "Vidéo : lire un bilan", R.id.tv_progression_selection);
            app.click("En cours");
        }
        CourseScreens.tapIn(app, "Vidéo : lire un bilan", R.id.tv_progression_selection);
        app.click("Terminé");
    }

    /** The shown text view under v that reads that text. */
    private static TextView shown(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the level of that label is the one chosen (its label bold). */
    private static boolean chosen(String level) {
        return shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), level).getTypeface().getStyle() == Typeface.BOLD;
    }

    @Test
    public void ratesADoneResourceOnTheFourPagesAndReadsItBack() throws Exception {
        AppDriver app = ModuleDetailTest.openModule();
        setVideoDone(app);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Évaluez ce module", "Plus tard", "Donner mon avis")));
        // put off: the module page again
        app.click("Plus tard");
        assertTrue(app.texts().contains("Détail du module"));
        assertFalse(app.texts().contains("Évaluez ce module"));

        setVideoDone(app);
        app.click("Donner mon avis");
        assertEquals(List.of("Êtes-vous satisfait de ce contenu ?", "Pas du tout satisfait", "Peu satisfait", "Satisfait", "Très satisfait"), app.texts());
        app.click("Très satisfait");
        app.click("rating_pageview_component_next_button");
        assertEquals("Comment avez-vous trouvé ce contenu ?", app.texts().get(0));
        app.click("Difficile");
        app.click("rating_pageview_component_next_button");
        // no rating yet: 00 h 00 min; the learner takes the minutes field and drags the slider to its middle (30 of 0-59)
        assertEquals(List.of("Combien de temps y avez-vous passé ?", "00", " h ", "00", " min"), app.texts().subList(0, 5));
        app.click("rating_duration_minutes_tv");
        View slider = ShadowDialog.getLatestDialog().findViewById(R.id.rating_duration_slider);
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, slider.getHeight() / 2f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth() / 2f, slider.getHeight() / 2f, 0));
        app.settle();
        assertEquals(List.of("00", " h ", "30", " min"), app.texts().subList(1, 5));
        app.click("rating_pageview_component_next_button");
        assertEquals(List.of("Merci pour votre avis !", "Dites-nous ce qui vous a plu.", "Un commentaire ?"), app.texts().subList(0, 3));
        app.type("rating_comment_editText", "Très clair, merci");
        app.click("Envoyer");
        assertTrue(app.texts().contains("Détail du module"));

        // the stand-in holds the rating as sent
        String token = UserLMS.getInstance(RuntimeEnvironment.getApplication()).mToken;
        HttpURLConnection call = (HttpURLConnection) new URL(AppDriver.backend().url() + "api/v3/rating/last?promotionId=501&resourceVersionId=5201").openConnection();
        call.setRequestProperty("Authorization", "Bearer " + token);
        JsonObject last = JsonParser.parseReader(new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("{\"promotionId\":501,\"resourceVersionId\":5201,\"hoursSpent\":0,\"minutesSpent\":30,\"satisfactionLevel\":4,"
                + "\"difficutyLevel\":3,\"comment\":\"Très clair, merci\"}", last.toString());

        // the module page opened again shows the resource's new average; asked again, the last rating is read back
        app.back();
        app.click("Les documents de synthèse");
        View video = CourseScreens.row(app, "Vidéo : lire un bilan");
        assertTrue(shown(video, "4,0/4") != null);
        setVideoDone(app);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Les apprenants donnent à ce module", "4 / 5")));
        app.click("Donner mon avis");
        assertTrue(chosen("Très satisfait"));
        assertFalse(chosen("Satisfait"));
        app.click("rating_pageview_component_next_button");
        assertTrue(chosen("Difficile"));
        app.click("rating_pageview_component_next_button");
        assertEquals(List.of("00", " h ", "30", " min"), app.texts().subList(1, 5));
        app.click("rating_pageview_component_next_button");
        assertTrue(app.texts().contains("Très clair, merci"));
    }

    /** A rating settings value the school's Remote Config publishes that is no JSON list ends the request with its error message. */
    @Test
    public void aMalformedPublishedRatingConfigShowsTheError() {
        AppDriver.backend().setRemoteConfig("rating_config", "[{\"appName\": \"comnicia\"");
        try {
            AppDriver app = ModuleDetailTest.openModule();
            setVideoDone(app);
            app.click("Donner mon avis");
            assertTrue(app.texts().toString(), app.texts().contains("Votre avis n'a pas pu être envoyé."));
        } finally {
            AppDriver.backend().setRemoteConfig("rating_config", "[{\"appName\": \"comnicia\", \"enabled\": true}]");
        }
    }

    /** The duration set on its page reaches the page's listeners (the rating's pager), as the other pages' choices do. */
    @Test
    public void durationPageTellsItsListenersTheDurationSet() {
        DurationPageViewPresenter presenter = new DurationPageViewPresenter(new DurationAbTStrategyResolver(new RatingUiConfig()));
        List<String> told = new ArrayList<>();
        presenter.registerListener((hours, minutes) -> told.add(hours + " h " + minutes));
        presenter.onDurationValueChanged(2, 15);
        assertEquals(List.of("2 h 15"), told);
    }

    /** The comment typed on its page reaches the page's listeners, as the other pages' choices do. */
    @Test
    public void commentPageTellsItsListenersTheCommentTyped() {
        CommentPageViewPresenter presenter = new CommentPageViewPresenter(new CommentAbTStrategyResolver(new RatingUiConfig()));
        List<String> told = new ArrayList<>();
        presenter.registerListener(told::add);
        presenter.onCommentTextChanged("Très clair");
        assertEquals(List.of("Très clair"), told);
    }
}
