package com.draledex.lib.ui.profile;

import static com.draledex.lib.ui.MiscScreens.all;
import static com.draledex.lib.ui.profile.ProfileScreens.dialog;
import static com.draledex.lib.ui.profile.ProfileScreens.menu;
import static com.draledex.lib.ui.profile.ProfileScreens.openProfile;
import static com.draledex.lib.ui.MiscScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.components.fields.STCalendarPicker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The work experiences of the profile's "Études et expériences", against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h891dp")
public class WorkExperienceTest {

    /** The last card of the past experiences: the one being filled in, then the one added. */
    private static ViewGroup lastCard(AppDriver app) {
        ViewGroup list = app.activity().findViewById(R.id.professional_experiences_container);
        return (ViewGroup) list.getChildAt(list.getChildCount() - 1);
    }

    /** Opens the card's date picker (0 start, 1 end): its year and month wheels. */
    private static NumberPicker[] openPicker(AppDriver app, int picker) {
        all(lastCard(app), STCalendarPicker.class).get(picker).performClick();
        app.settle();
        View shown = dialog().getWindow().getDecorView();
        return new NumberPicker[] {shown.findViewById(R.id.year_picker), shown.findViewById(R.id.month_picker)};
    }

    private static void pickMonth(AppDriver app, int picker, int year, int month) {
        NumberPicker[] wheels = openPicker(app, picker);
        wheels[0].setValue(year);
        wheels[1].setValue(month);
        app.click("Valider");
    }

    /**
     * A past job is added (contract, title, company, sector, start and end months) and listed with
     * its length; the form sends nothing while the end month of a job that is not the current one is
     * missing, and the end can't be set before the start. The job is then deleted.
     */
    @Test
    public void addAndDeleteAWorkExperience() {
        AppDriver app = openProfile();
        menu(app, "Études et expériences");
        app.click("add_button");
        AutoCompleteTextView contract = all(lastCard(app), AutoCompleteTextView.class).get(0);
        contract.showDropDown();
        ListView choices = ((ListPopupWindow) ReflectionHelpers.getField(contract, "mPopup")).getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        List<EditText> fields = all(lastCard(app), EditText.class);
        fields.get(1).setText("Aide-comptable");
        fields.get(2).setText("Boulangerie Dupont");
        fields.get(3).setText("Commerce de détail");
        pickMonth(app, 0, 2021, 8);
        assertFalse(withText(lastCard(app), "Modifier").isEnabled());

        NumberPicker[] end = openPicker(app, 1);
        assertEquals(2021, end[0].getMinValue());
        app.click("Annuler");
        pickMonth(app, 1, 2022, 5);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("CDD", "01/09/2021", "01/06/2022")));
        app.click("Modifier");
        List<String> texts = app.texts();
        assertEquals(texts.subList(texts.indexOf("Vos expériences"), texts.size()), List.of("Vos expériences", "Expérience professionnelle",
                "Type de contrat", "CDD", "Intitulé du poste", "Aide-comptable", "Entreprise", "Boulangerie Dupont",
                "Secteur d'activité", "Commerce de détail", "Ancienneté", "9 mois", "Ajouter"));

        List<ImageView> icons = all(lastCard(app), ImageView.class);
        icons.get(icons.size() - 1).performClick();
        app.settle();
        assertEquals("Suppression effectuée.", ShadowToast.getTextOfLatestToast());
        texts = app.texts();
        assertEquals(texts.subList(texts.indexOf("Vos expériences"), texts.size()), List.of("Vos expériences", "Ajouter"));
    }

    /** A rotation while a date picker is open recreates the page and the picker, which back closes. */
    @Test
    public void aRotationWithThePickerOpen() {
        AppDriver app = openProfile();
        menu(app, "Études et expériences");
        app.click("add_button");
        openPicker(app, 0);
        app.activity().recreate();
        app.settle();
        app.back();
        assertTrue(app.texts().toString(), app.texts().contains("Vos expériences"));
    }
}
