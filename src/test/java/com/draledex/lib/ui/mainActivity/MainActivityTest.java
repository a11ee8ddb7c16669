package com.draledex.lib.ui.mainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.MiscScreens;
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
        AppDriver app = MiscScreens.logIn("paul.durand@ecole.example", "Formateur-2024");
        assertTrue(app.activity() instanceof MainActivity);
        return app;
    }

    private String name(MenuItemUi item) {
        return item.getName(context);
    }

    @Test
    public void sideMenuShowsTheServersItemsAndOpensTheirScreens() {
        AppDriver app = logInAsTrainer();
        // The next day, back on the home screen from another one: the day's menu is fetched again.
        context.getSharedPreferences(MainMenuPresenterImpl.MENU_CACHE_PREF, Context.MODE_PRIVATE).edit()
                .putString(MainMenuPresenterImpl.LAST_GET_DATE_KEY, "").commit();
        MiscScreens.drawer(app, name(MenuItemUi.ForumFormer)).back();
        app.click(context.getString(R.string.navigation_drawer_open));
        List<String> texts = app.texts();
        for (MenuItemUi item : new MenuItemUi[]{MenuItemUi.Courses, MenuItemUi.Home, MenuItemUi.Planning,
                MenuItemUi.Live, MenuItemUi.Messenger, MenuItemUi.ForumFormer, MenuItemUi.Forum,
                MenuItemUi.Teams, MenuItemUi.Profile, MenuItemUi.Downloads, MenuItemUi.Assistance,
                MenuItemUi.Chatbot, MenuItemUi.Disconnect}) {
            assertEquals(item.name(), 1, java.util.Collections.frequency(texts, name(item)));
        }
        // Not in a trainer's menu; the chatbot is added by its Remote Config flag (on in the seed).
        assertFalse(texts.contains(name(MenuItemUi.Newsletter)));

        app.click(name(MenuItemUi.Profile));
        assertTrue(app.fragments().contains(RichProfileNavigationFragment.class.getName()));
    }

    /** A chatbot value the school's Remote Config publishes that is no JSON list leaves the menu without the virtual assistant. */
    @Test
    public void aMalformedPublishedChatbotConfigLeavesTheChatbotOut() {
        AppDriver.backend().setRemoteConfig("chatbot", "[{\"appName\": \"comnicia\"");
        try {
            AppDriver app = logInAsTrainer();
            app.click(context.getString(R.string.navigation_drawer_open));
            assertTrue(app.texts().contains(name(MenuItemUi.Profile)));
            assertFalse(app.texts().contains(name(MenuItemUi.Chatbot)));
        } finally {
            AppDriver.backend().setRemoteConfig("chatbot", "[{\"appName\": \"comnicia\", \"enabled\": true}]");
        }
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
            // Its accept button opens the device's date settings.
            app.click(context.getString(R.string.report_connection_deviceapidate_accept_text_button));
            assertEquals(android.provider.Settings.ACTION_DATE_SETTINGS,
                    app.outside().get(app.outside().size() - 1).getAction());
        } finally {
            AppDriver.backend().setTimeApiOffset(Duration.ZERO);
        }
    }

    /** A corrected copy's notification, tapped, shows its message; "Voir sur le site" opens its page. */
    @Test
    public void correctedCopyNotificationOpensItsPage() {
        AppDriver app = logInAsTrainer();
        app.settings(true, "POST_NOTIFICATIONS").push(java.util.Map.of("type", "EVALUATION_CORRECTED_COPY",
                "notificationId", "9304", "title", "Copie corrigée", "body", "Votre copie est corrigée",
                "message", "Votre copie est corrigée", "url", "https://www.learning-platform.example/copie"));
        app.notification("Copie corrigée");
        assertTrue(app.texts().contains("Votre copie est corrigée"));
        app.click("Voir sur le site");
        Intent page = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.learning-platform.example/copie", page.getDataString());
    }

    /** The notification center, left for another app and shown again, still lists the notifications. */
    @Test
    public void notificationCenterStillListsAfterAPause() {
        AppDriver app = MiscScreens.logIn();
        app.click("Notifications");
        assertTrue(app.texts().contains("Nouvelle réponse"));
        app.home();
        app.launch();
        assertTrue(app.texts().toString(), app.texts().contains("Nouvelle réponse"));
    }
}
