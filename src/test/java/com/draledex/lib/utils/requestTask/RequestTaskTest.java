/*
 * Runs RequestTask against a JDK HttpServer on a free loopback port and checks the RequestResponse
 * handed to the callback. The server records each request's method, URI, Authorization header and
 * body in seen. It answers 404 with an error JSON for paths ending in /missing, and 200 with a
 * small JSON body for every other path. perform reads the AtomicReference right after
 * performRequest returns, so these tests rely on the callback having run by then. With a later
 * callback, perform would return null.
 */
package com.draledex.lib.utils.requestTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.draledex.lib.data.profile.UserLMS;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RequestTask against a local server: what each outcome becomes in the RequestResponse the
 * *RequestTask callers read.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    private HttpServer server;
    private String base;
    private Context context;
    /**
     * Holds one entry per request in arrival order, so a test reads its nth request at index n -
     * 1. The handler fills it from the server's thread.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. Backlog 0 takes the system's default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // A missing Authorization header would be recorded as the word null. An empty body
            // leaves the entry ending in a space, which the GET check expects.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
            boolean missing = exchange.getRequestURI().getPath().endsWith("/missing");
            byte[] answer = (missing ? "{\"errorCode\":\"NOT_FOUND\"}" : "{\"ok\":true}")
                    .getBytes(StandardCharsets.UTF_8);
            // The exact byte count is sent as the length, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(missing ? 404 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The port is read only after start, because 0 was asked for at creation.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        context = RuntimeEnvironment.getApplication();
        // The token is stored with its quotes, but the assertions expect the header to read Bearer
        // tok without them.
        UserLMS.getInstance(context).setNewToken(context, "\"tok\"");
    }

    @After
    public void tearDown() {
        // Stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    private RequestResponse perform(String url, String body, RequestTask.MethodType method) {
        AtomicReference<RequestResponse> result = new AtomicReference<>();
        new RequestTask().performRequest(context, url, body, method, result::set);
        return result.get();
    }

    @Test
    public void successGivesCodeBodyAndValidity() throws Exception {
        RequestResponse get = perform(base + "items?page=1", null, RequestTask.MethodType.GET);
        assertEquals(200, get.getCode());
        assertEquals("{\"ok\":true}", get.getData());
        assertTrue(get.isValid());
        // The query string reaches the server unchanged, with the token in the header and an empty
        // body.
        assertEquals("GET /api/items?page=1 Bearer tok ", seen.get(0));

        // A POST sends its JSON body as given, and the server records it verbatim.
        RequestResponse post = perform(base + "items", "{\"a\":1}", RequestTask.MethodType.POST);
        assertTrue(post.isValid());
        assertEquals("POST /api/items Bearer tok {\"a\":1}", seen.get(1));

        RequestResponse bytes = perform(base + "file", null, RequestTask.MethodType.GET_BYTES);
        // GET_BYTES gives the OkHttp ResponseBody itself instead of a String, and string() reads
        // it once.
        assertEquals("{\"ok\":true}", ((ResponseBody) bytes.getData()).string());
    }

    @Test
    public void httpErrorGivesItsCodeAndErrorBody() {
        // The 404's error JSON still comes back as the data, with the status code kept and isValid
        // false.
        RequestResponse response = perform(base + "missing", "\"user@mail\"", RequestTask.MethodType.POST);
        assertEquals(404, response.getCode());
        assertEquals("{\"errorCode\":\"NOT_FOUND\"}", response.getData());
        assertFalse(response.isValid());
    }

    @Test
    public void noAnswerGivesNoResponseCode() throws Exception {
        int closedPort;
        // Binds a free port and closes it right away, so nothing listens there when the request is
        // made and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RequestResponse response = perform("http://127.0.0.1:" + closedPort + "/api/items", null,
                RequestTask.MethodType.GET);
        // Failing to connect gives NO_RESPONSE_CODE instead of an HTTP status.
        assertEquals(RequestTask.NO_RESPONSE_CODE, response.getCode());
        assertFalse(response.isValid());
    }
}
