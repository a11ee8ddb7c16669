/*
 * Logs a user in without the login screens by calling the backend's HTTP endpoints. It stores each
 * answer where the app reads it: the token through UserLMS.setNewToken, the profile through
 * parseAndSaveUserInfos, and the school infos under "schoolInfos". await turns one of the app's
 * callback calls into a value by running the main looper until the callback answers.
 */
package com.draledex.lib.ui.messaging;

import android.content.Context;

import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.module_features_base.utils.Callback;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * For the messaging and forum tests that start below the login screens: leaves the app in the
 * state its login leaves (session token, profile, school infos), and waits for an answer the app
 * delivers on its main thread.
 */
final class AppSession {

    private AppSession() {
    }

    /**
     * AppDriver.backend() is called only for its effect, since its result is unused. It comes
     * before the URL prefix the requests go to is read.
     */
    static UserLMS signIn(Context context, String email, String password) throws Exception {
        AppDriver.backend();
        String lms = ConstConfig.Companion.getPrefixLMSURL();
        // The token is read from the login answer's JSON object under "token". Every later request
        // sends it as a Bearer header.
        String token = JsonParser.parseString(call(lms + "api/connection/authconnected/", "POST", null,
                "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}"))
                .getAsJsonObject().get("token").getAsString();
        // The token is set before the profile is parsed and saved, and both use the same UserLMS
        // instance that is returned.
        UserLMS user = UserLMS.getInstance(context);
        user.setNewToken(context, token);
        user.parseAndSaveUserInfos(call(lms + "api/v2/profile/me", "GET", token, null), context);
        // The package name followed by "_preferences" names the default shared preferences file.
        // commit writes the school infos before the method returns.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("schoolInfos", call(lms + "api/connection/init", "GET", token, null)).commit();
        return user;
    }

    /** Runs the main looper until the call's callback has answered (20 s at most). */
    static <T> T await(Consumer<Callback<T>> call) throws Exception {
        // The callback completes the future, and the loop idles the main looper every 10 ms until
        // that happens or 20 000 ms pass. On timeout getNow(null) returns null instead of
        // throwing, so a timeout looks the same as a callback that answered null.
        CompletableFuture<T> result = new CompletableFuture<>();
        call.accept(result::complete);
        long deadline = System.currentTimeMillis() + 20_000;
        while (!result.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.getNow(null);
    }

    /**
     * Sends one request and returns the response body decoded as UTF-8. When a body is given, it
     * is written as JSON before the response is read. For an error status, getInputStream throws
     * an IOException, which reaches the caller.
     */
    private static String call(String url, String method, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
