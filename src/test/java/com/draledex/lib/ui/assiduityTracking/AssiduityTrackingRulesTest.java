/*
 * These tests cover the attendance data path and the project rules. The first test logs in to the
 * AppDriver backend over plain HTTP for a token, then builds the use case over a remote data
 * source and a cache data source. It checks that a cache-only fetch on an emptied cache gives
 * empty lists, that a refreshing fetch maps the server's project, and that a later cache-only
 * fetch returns an equal project. The second test drives the cache data source's per-project read
 * directly. The third checks ProjectRulesImpl's calculations with worked numbers.
 */
package com.draledex.lib.ui.assiduityTracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.assiduityTracking.data.AssiduityTrackingRepositoryImpl;
import com.draledex.lib.ui.assiduityTracking.datasource.cache.AssiduityTrackingCacheDataSourceImpl;
import com.draledex.lib.ui.assiduityTracking.datasource.remote.AssiduityTrackingApi;
import com.draledex.lib.ui.assiduityTracking.datasource.remote.AssiduityTrackingRemoteDataSourceImpl;
import com.draledex.lib.ui.assiduityTracking.domain.AssiduityTrackingUseCase;
import com.draledex.lib.ui.assiduityTracking.domain.model.AttendanceRule;
import com.draledex.lib.ui.assiduityTracking.domain.model.Project;
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectApprenticeAssiduity;
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity;
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectNonApprenticeAssiduity;
import com.draledex.lib.ui.assiduityTracking.domain.rules.AssiduityStatus;
import com.draledex.lib.ui.assiduityTracking.domain.rules.ProjectRulesImpl;
import com.draledex.lib.ui.assiduityTracking.domain.rules.ProjectState;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.module_cache.CacheLibrary;
import com.draledex.module_cache.ReactiveCache;
import com.draledex.module_network.NetworkKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The attendance widget's data path (remote, cache) and the rules that grade a project. */
@RunWith(RobolectricTestRunner.class)
public class AssiduityTrackingRulesTest {

    @Test
    public void refreshFetchesAndCachesWhileTheCacheAloneFallsBackToNothing() throws Exception {
        String base = AppDriver.backend().url();
        // Both cache tests call this before building any ReactiveCache.
        CacheLibrary.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Unlike the resource provider, this remote data source gets the token with "Bearer " in
        // front.
        String token = login(base, "lea.martin@ecole.example", "Eleve-2024");
        AssiduityTrackingApi api = NetworkKt.createNetworkClient(base, false, true).create(AssiduityTrackingApi.class);
        // The app's book, emptied of what the dashboard's widget may have cached in earlier tests.
        ReactiveCache<ProjectAssiduity> cache = new ReactiveCache<>();
        // destroy() returns a completable, and blockingAwait waits until the emptying has finished
        // before the use case is built.
        cache.destroy().blockingAwait();
        AssiduityTrackingUseCase useCase = new AssiduityTrackingUseCase(new AssiduityTrackingRepositoryImpl(
                new AssiduityTrackingRemoteDataSourceImpl(api, ConstConfig.Companion.getPrefixLMSUnified(),
                        "lms/activitytracking/v3/user/101/school/1", "Bearer " + token),
                new AssiduityTrackingCacheDataSourceImpl(cache)));

        // the cache's book outlives a test: one run before in this JVM may have filled it
        new ReactiveCache<ProjectAssiduity>().destroy().blockingAwait();
        // fetch(false) reads only the cache, and on an empty cache the test expects empty lists,
        // not an error.
        ProjectAssiduity nothingCached = useCase.fetch(false).blockingGet();
        assertTrue(nothingCached.getProjectApprenticeAssiduities().isEmpty());
        assertTrue(nothingCached.getProjectNonApprenticeAssiduities().isEmpty());

        // fetch(true) goes to the remote source; the cache-only fetch further down shows the
        // result was also stored.
        ProjectApprenticeAssiduity fetched = useCase.fetch(true).blockingGet().getProjectApprenticeAssiduities().get(0);
        assertEquals(4001, fetched.getProject().getId());
        assertEquals(Arrays.asList("Comptabilité", "Droit"), fetched.getProject().getUnits());
        assertEquals("LightDelay", fetched.getDelay());
        // java.sql.Date.valueOf gives midnight of that day in the JVM's default time zone, so the
        // expected millis depend on that zone.
        assertEquals(java.sql.Date.valueOf("2024-09-02").getTime(), (long) fetched.getProject().getStartDate());

        // Without refresh the same projects come back from the cache.
        assertEquals(fetched, useCase.fetch(false).blockingGet().getProjectApprenticeAssiduities().get(0));
    }

    @Test
    public void cacheReadOfOneProjectKeepsOnlyThatProject() {
        CacheLibrary.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Here the cache data source is exercised alone, without the use case or any remote.
        AssiduityTrackingCacheDataSourceImpl cache = new AssiduityTrackingCacheDataSourceImpl(new ReactiveCache<>());
        Project first = new Project(1, null, null, 100, null, Collections.emptyList());
        Project second = new Project(2, null, null, 50, null, Collections.emptyList());
        // There are non-apprentice entries for projects 1 and 2, but an apprentice entry only for
        // project 1.
        cache.set(new ProjectAssiduity(Arrays.asList(nonApprentice(first, 40f, 30, 50f), nonApprentice(second, 10f, 20, 15f)),
                Arrays.asList(apprentice(first, 12)))).blockingGet();

        // Reading project 2 keeps only its non-apprentice entry, and the apprentice list is empty
        // because project 2 has no apprentice entry.
        ProjectAssiduity read = cache.get(2).blockingGet();
        assertEquals(Collections.singletonList(nonApprentice(second, 10f, 20, 15f)), read.getProjectNonApprenticeAssiduities());
        assertTrue(read.getProjectApprenticeAssiduities().isEmpty());
        // Reading project 1 keeps its single apprentice entry.
        assertEquals(Collections.singletonList(apprentice(first, 12)), cache.get(1).blockingGet().getProjectApprenticeAssiduities());
    }

    @Test
    public void progressionStatusStateAndWorkingDays() {
        ProjectRulesImpl rules = new ProjectRulesImpl();
        // The fourth argument, 100, is the total these asserts measure progression against.
        Project project = new Project(1, null, null, 100, null, Collections.emptyList());

        // 40 out of 100 gives 40. A spent value of 120 goes past the total and is capped at 100.
        assertEquals(40, rules.getProgressionInPercent(nonApprentice(project, 40f, 30, 50f)));
        assertEquals(100, rules.getProgressionInPercent(nonApprentice(project, 120f, 30, 50f)));
        // (100 h - 40 h) over 30 days: 2 hours a day.
        assertEquals(7_200_000L, rules.getDailyProgressDurationInMillis(nonApprentice(project, 40f, 30, 50f)));
        // On the project's last day no days are left to spread the hours over.
        assertEquals(0L, rules.getDailyProgressDurationInMillis(nonApprentice(project, 40f, 0, 50f)));
        // With nothing left and no days left, the daily duration is also 0 rather than a division
        // by zero.
        assertEquals(0L, rules.getDailyProgressDurationInMillis(nonApprentice(project, 100f, 0, 50f)));

        // Spent against expected: 10 of 10 is GOOD, 8 of 10 is AVERAGE and 7 of 10 is BAD. A null
        // expected value also gives BAD.
        assertEquals(AssiduityStatus.GOOD, rules.getAssiduity(nonApprentice(project, 10f, 30, 10f)));
        assertEquals(AssiduityStatus.AVERAGE, rules.getAssiduity(nonApprentice(project, 8f, 30, 10f)));
        assertEquals(AssiduityStatus.BAD, rules.getAssiduity(nonApprentice(project, 7f, 30, 10f)));
        assertEquals(AssiduityStatus.BAD, rules.getAssiduity(nonApprentice(project, 7f, 30, null)));

        // Zero remaining days means CLOSED, and a null count means OPENED.
        assertEquals(ProjectState.CLOSED, rules.getProjectState(apprentice(project, 0)));
        assertEquals(ProjectState.OPENED, rules.getProjectState(apprentice(project, null)));

        // Five days in a row become a range, while the three separate days at the next assert are
        // listed, joined with "et".
        assertEquals("Du lundi au vendredi", rules.getProperAttendanceRule(rule(Arrays.asList(
                "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"))).getWorkingDaysOfWeek());
        assertEquals("Lundi, Mercredi et Vendredi", rules.getProperAttendanceRule(rule(Arrays.asList(
                "Monday", "Wednesday", "Friday"))).getWorkingDaysOfWeek());
        // A rule without days keeps a null text. A null rule gives a null result.
        assertNull(rules.getProperAttendanceRule(rule(null)).getWorkingDaysOfWeek());
        assertNull(rules.getProperAttendanceRule(null));
    }

    /**
     * The last argument is always null, since none of these asserts needs it.
     */
    private static ProjectNonApprenticeAssiduity nonApprentice(Project project, Float spent, Integer days, Float expected) {
        return new ProjectNonApprenticeAssiduity(project, spent, days, expected, null);
    }

    private static ProjectApprenticeAssiduity apprentice(Project project, Integer remainingDays) {
        return new ProjectApprenticeAssiduity(project, null, remainingDays, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    private static AttendanceRule rule(java.util.List<String> days) {
        return new AttendanceRule(1, 7, 35, true, days);
    }

    /**
     * Posts the email and password as JSON and returns the "token" field of the answer.
     */
    private static String login(String base, String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "ws/api/connection/authconnected").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a rejected login fails the test here.
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.get("token").getAsString();
        }
    }
}
