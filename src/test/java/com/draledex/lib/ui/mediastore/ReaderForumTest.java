/*
 * From the module page, opens the video in the slides reader and then its forum panel through the
 * fab_drawer view. The panel starts with no subject. The test posts a question with a title and a
 * body and expects the panel to list it with its author. Opening the question shows its answer
 * count, the resource's path and the body.
 */
package com.draledex.lib.ui.mediastore;

import static org.junit.Assert.assertTrue;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.courseopener.readers.ReaderSlidesActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The forum panel of a course reader: questions asked about the resource being read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2400dp-mdpi")
public class ReaderForumTest {

    /** From the slides reader's forum panel, a question about the video is asked and listed with it. */
    @Test
    public void askAQuestionFromTheReadersForum() {
        AppDriver app = ModuleDetailTest.openModule();
        app.click("Vidéo : lire un bilan");
        app.click("Vidéo");
        app.click("Lire en streaming");
        assertTrue(app.activity() instanceof ReaderSlidesActivity);
        // click takes the id name of the button that opens the panel.
        app.click("fab_drawer");
        assertTrue(app.texts().toString(), app.texts().contains("Aucun sujet n'a été trouvé"));

        app.click("newpostbutton");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Questions de cours", "[Saisir un titre]", "[Posez votre question]")));
        app.type("et_forum_new_question_title", "Le résultat au passif ?");
        app.type("et_activity_forum_new_question_content", "Le résultat de l'exercice figure-t-il au passif du bilan ?");
        // After sending, the panel is shown again. It lists the question with the author's display
        // name from the logged-in profile.
        app.click("buttonsend");
        // Back on the panel, which the stand-in now lists the question in.
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Questions de cours", "Le résultat au passif ?", "Léa M.")));
        app.click("Le résultat au passif ?");
        texts = app.texts();
        // The resource's path ends with a space, exactly as the screen shows it.
        assertTrue(texts.toString(), texts.containsAll(List.of("0 réponse", "Le résultat au passif ?",
                "bts-cg > compta-gen > doc-synth > bilan > bilan-video ", "Le résultat de l'exercice figure-t-il au passif du bilan ?")));
    }
}
