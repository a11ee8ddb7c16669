package com.draledex.lib.ui.mainActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.internalRules.presentation.InternalRulesFragment;
import com.draledex.lib.ui.login.AuthActivity;
import com.draledex.lib.ui.mainActivity.mainMenu.MainMenuPresenterImpl;
import com.draledex.lib.ui.mainActivity.mainMenu.MenuItemUi;
import com.draledex.lib.ui.profile.RichProfileNavigationFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shell a trainer reaches from the launcher: side menu, logout, the device-clock check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private AppDriver logInAsTrainer() {
        UserLMS.disconnect(context);
        AppDriver.backend();
        AppDriver app = new AppDriver().launch()
                .type("top_field", "paul.durand@ecole.example").type("bottom_field_input", "Formateur-2024")
                .click("primary_button").click("privacy_positive_button");
        // Until they are accepted, the school's internal rules come first.
        if (app.fragments().stream().anyMatch(f -> f.trim().equals(InternalRulesFragment.class.getName()))) {
            app.click("ir_switch").click("ir_ok_button");
        }
        assertTrue(app.activity() instanceof MainActivity);
        // This device has no Google Play services, which the app says once.
        String ok = context.getString(android.R.string.ok);
        if (app.texts().contains(ok)) app.click(ok);
        return app;
    }

    private String name(MenuItemUi item) {
        return item.getName(context);
    }

    @Test
    public void sideMenuShowsTheServersItemsAndOpensTheirScreens() {
        AppDriver app = logInAsTrainer();
        app.click(context.getString(R.string.navigation_drawer_open));
        List<String> texts = app.texts();
        for (MenuItemUi item : new MenuItemUi[]{MenuItemUi.Courses, MenuItemUi.Home, MenuItemUi.Planning,
                MenuItemUi.Live, MenuItemUi.Messenger, MenuItemUi.ForumFormer, MenuItemUi.Forum,
                MenuItemUi.Teams, MenuItemUi.Profile, MenuItemUi.Downloads, MenuItemUi.Assistance,
                MenuItemUi.Disconnect}) {
            assertTrue(item.name(), texts.contains(name(item)));
        }
        // Not in a trainer's menu; the chatbot waits for its Remote Config flag.
        assertFalse(texts.contains(name(MenuItemUi.Newsletter)));
        assertFalse(texts.contains(name(MenuItemUi.Chatbot)));

        app.click(name(MenuItemUi.Profile));
        assertTrue(app.fragments().contains(RichProfileNavigationFragment.class.getName()));
    }

    @Test
    public void logoutEndsTheSessionAndShowsTheLoginPage() {
        AppDriver app = logInAsTrainer();
        app.click(context.getString(R.string.navigation_drawer_open)).click(name(MenuItemUi.Disconnect));
        assertTrue(app.activity() instanceof AuthActivity);
        assertTrue(app.texts().contains(context.getString(R.string.login_title)));
        assertFalse(UserLMS.getInstance(context).isConnected());
        // The day's side menu is fetched again at the next login.
        assertTrue(context.getSharedPreferences(MainMenuPresenterImpl.MENU_CACHE_PREF, Context.MODE_PRIVATE)
                .getAll().isEmpty());
    }

    @Test
    public void deviceClockOffTheTimeServerIsWarned() {
        AppDriver.backend().setTimeApiOffset(Duration.ofHours(2));
        try {
            AppDriver app = logInAsTrainer();
            assertTrue(app.texts().contains(context.getString(R.string.report_connection_deviceapidate_warning_message)));
        } finally {
            AppDriver.backend().setTimeApiOffset(Duration.ZERO);
        }
    }
}
