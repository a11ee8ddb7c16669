/*
 * These tests build the resource provider on top of a use case, a repository, a remote data source
 * and a network client, all pointed at an in-process HTTP server on a local port. They check what
 * the provider reports to its listener. Each test sends one request, then polls the recorder while
 * draining the main looper until a success, failure or not-found arrives. The server handler reads
 * the mutable json and status fields on every request, so a test can change the answer between two
 * requests, provided it first resets the recorder.
 */
package com.draledex.belvonex.jwPlayerDataProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draledex.belvonex.jwPlayerDataProvider.data.JwPlayerResourceRepositoryImpl;
import com.draledex.belvonex.jwPlayerDataProvider.datasource.remote.JwPlayerResourceApi;
import com.draledex.belvonex.jwPlayerDataProvider.datasource.remote.JwpResourceRemoteDataSourceImpl;
import com.draledex.belvonex.jwPlayerDataProvider.domain.VideoUtils;
import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerResourceUseCase;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.JwPlayerResourceProvider;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.JwPlayerResourceProviderImpl;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerAudioResourceRequest;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceRequest;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceResult;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerStreamResourceRequest;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerVideoResourceRequest;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerVideoResourceResult;
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.requester.JwPlayerResourceRequesterFactory;
import com.draledex.module_network.NetworkKt;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The JW Player resource provider wired as CourseOpener wires it, against a local server: the
 * resource JSON is mapped to the result the player gets.
 */
@RunWith(RobolectricTestRunner.class)
public class JwPlayerResourceProviderTest {

    /**
     * The payload holds three MP4 qualities, two images of different widths, a captions track and
     * a thumbnails track, one HLS source and one audio source. Because each kind has several
     * candidates, the tests can tell which one the mapping picks.
     */
    private static final String RESOURCE_JSON = "{"
            + "\"mediaId\":\"m1\","
            + "\"images\":[{\"url\":\"https://img/320.jpg\",\"width\":320},{\"url\":\"https://img/1280.jpg\",\"width\":1280}],"
            + "\"tracks\":[{\"url\":\"https://t/captions.vtt\",\"kind\":\"captions\"},{\"url\":\"https://t/thumbs.vtt\",\"kind\":\"thumbnails\"}],"
            + "\"hlsSource\":{\"url\":\"https://v/stream.m3u8\"},"
            + "\"videosSources\":[{\"url\":\"https://v/360.mp4\",\"quality\":360},{\"url\":\"https://v/720.mp4\",\"quality\":720},{\"url\":\"https://v/1080.mp4\",\"quality\":1080}],"
            + "\"audiosSources\":[{\"url\":\"https://a/audio.m4a\"}]"
            + "}";

    private HttpServer server;
    /**
     * The server thread adds one entry per request it handles, in arrival order. Headers.getFirst
     * gives null when the client sent no Authorization header.
     */
    private final List<String> authorizations = new ArrayList<>();
    /**
     * When status is anything but 200, the handler sends "{}" with that status instead of json.
     */
    private int status = 200;
    private String json = RESOURCE_JSON;
    private JwPlayerResourceProviderImpl provider;
    /**
     * It is registered in setUp before any request, so the loading callback sent for the first
     * request is recorded too.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A context matches every path that starts with this prefix, so the data source's
        // "resource/%s" path reaches this handler whatever id fills it.
        server.createContext("/resource/", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = (status == 200 ? json : "{}").getBytes(StandardCharsets.UTF_8);
            // The length passed must be the byte count of the body, not its character count.
            exchange.sendResponseHeaders(status, body.length);
            // Closing the response body completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The base URL is built from the port actually bound, which is known only after create.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        JwPlayerResourceApi api = NetworkKt.createNetworkClient(base, false, false).create(JwPlayerResourceApi.class);
        FetchJwPlayerResourceUseCase useCase = new FetchJwPlayerResourceUseCase(
                new JwPlayerResourceRepositoryImpl(new JwpResourceRemoteDataSourceImpl(api, base, "resource/%s", "raw-token")));
        provider = new JwPlayerResourceProviderImpl(
                new JwPlayerResourceRequesterFactory(useCase, RuntimeEnvironment.getApplication()));
        provider.registerListener(recorder);
    }

    @After
    public void tearDown() {
        // stop(0) does not wait for open exchanges to finish.
        provider.destroy();
        server.stop(0);
    }

    @Test
    public void videoRequestGetsTallestSourceOfItsQualityWidestPosterAndThumbnails() throws Exception {
        // With sources at 360, 720 and 1080 and an HD request, the test expects the 1080 source.
        // It also expects the 1280-wide image as poster and the track of kind "thumbnails" rather
        // than "captions".
        provider.getResourceUrl(new JwPlayerVideoResourceRequest("res-1", VideoUtils.VideoQualityType.HD));
        awaitOutcome();

        JwPlayerVideoResourceResult result = (JwPlayerVideoResourceResult) recorder.success;
        assertEquals("res-1", result.getResourceId());
        assertEquals("https://v/1080.mp4", result.getResourceUrl());
        assertEquals(1080, result.getVideoHeight());
        assertEquals("https://img/1280.jpg", result.getPosterUrl());
        assertEquals("https://t/thumbs.vtt", result.getThumbnailsUrl());
        assertEquals("raw-token", authorizations.get(0));
        // A loading callback must have come before the outcome.
        assertTrue(recorder.loading);
    }

    @Test
    public void streamRequestGetsTheHlsSource() throws Exception {
        provider.getResourceUrl(new JwPlayerStreamResourceRequest("res-2"));
        awaitOutcome();

        assertEquals("https://v/stream.m3u8", recorder.success.getResourceUrl());
    }

    @Test
    public void audioRequestGetsItsSourceAndWithoutOneIsNotFound() throws Exception {
        provider.getResourceUrl(new JwPlayerAudioResourceRequest("res-5"));
        awaitOutcome();
        assertEquals("https://a/audio.m4a", recorder.success.getResourceUrl());

        recorder.reset();
        // The server reads json when the next request arrives, so this request gets an empty audio
        // array.
        json = RESOURCE_JSON.replace("[{\"url\":\"https://a/audio.m4a\"}]", "[]");
        JwPlayerAudioResourceRequest silent = new JwPlayerAudioResourceRequest("res-6");
        provider.getResourceUrl(silent);
        awaitOutcome();
        // The listener is expected to get back the same request object.
        assertEquals(silent, recorder.notFound);
        assertNull(recorder.success);
    }

    @Test
    public void missingQualityIsNotFoundAndServerErrorIsFailure() throws Exception {
        // None of the three sources has UHD quality, so this request is expected to end as
        // not-found, not as failure.
        JwPlayerVideoResourceRequest uhd = new JwPlayerVideoResourceRequest("res-3", VideoUtils.VideoQualityType.UHD);
        provider.getResourceUrl(uhd);
        awaitOutcome();
        assertEquals(uhd, recorder.notFound);
        assertNull(recorder.success);

        recorder.reset();
        // With 500 the server sends "{}", and the provider is expected to report a failure with a
        // message.
        status = 500;
        provider.getResourceUrl(new JwPlayerVideoResourceRequest("res-4", VideoUtils.VideoQualityType.HD));
        awaitOutcome();
        assertTrue(recorder.failure != null);
        assertNull(recorder.success);
    }

    /**
     * Polls at most 500 times with 10 ms sleeps, about 5 seconds. Each round runs the tasks queued
     * on the main looper, so work the provider posts there is delivered.
     */
    private void awaitOutcome() throws InterruptedException {
        for (int i = 0; i < 500 && !recorder.done(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no outcome reported", recorder.done());
    }

    /**
     * The fields are volatile so that writes from whichever thread delivers a callback are seen by
     * the polling loop on the test thread.
     */
    private static final class Recorder implements JwPlayerResourceProvider.Listener {
        volatile JwPlayerResourceResult success;
        volatile String failure;
        volatile JwPlayerResourceRequest notFound;
        volatile boolean loading;

        /**
         * Loading does not count as an outcome; only success, failure or not-found ends the wait.
         */
        boolean done() {
            return success != null || failure != null || notFound != null;
        }

        /**
         * It must run before a second request in the same test, or done() would already be true
         * and awaitOutcome would return at once.
         */
        void reset() {
            success = null;
            failure = null;
            notFound = null;
            loading = false;
        }

        @Override
        public void onJwPlayerResourceSuccess(JwPlayerResourceResult result) {
            success = result;
        }

        @Override
        public void onJwPlayerResourceFailed(String message) {
            failure = message;
        }

        @Override
        public void onJwPlayerResourceNotFound(JwPlayerResourceRequest jwpResourceRequest) {
            notFound = jwpResourceRequest;
        }

        @Override
        public void onJwPlayerResourceLoading() {
            loading = true;
        }
    }
}
