/*
 * Runs the uploader manager against an in-process HTTP server that records each Authorization
 * header and reads the whole upload. The server replies with a fixed result JSON, or with an empty
 * object under the new status once status is changed from 200. Each test writes a zero-filled file
 * of a chosen size into a temporary directory, wraps it in a task through newTask and adds the
 * task to the manager. await then pumps the main looper until the TaskRecorder shows the expected
 * callback. The tests cover a completed upload with progress and report counts, validation
 * rejections that never reach the server, and a server error.
 */
package com.draledex.belvonex.uploaderManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidator;
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity;
import com.draledex.belvonex.uploaderManager.presentation.UploaderManagerBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import belvonex.loaderManager.tasks.LoaderTask;
import belvonex.loaderManager.tasks.entities.NetworkTaskData;
import belvonex.loaderManager.tasks.entities.TaskProgression;
import belvonex.loaderManager.validation.Validator;
import belvonex.uploaderManager.domain.manager.UploaderManager;
import belvonex.uploaderManager.domain.report.UploaderReport;
import belvonex.uploaderManager.domain.tasks.UploaderTask;
import belvonex.uploaderManager.domain.tasks.UploaderTaskBuilder;
import belvonex.uploaderManager.domain.tasks.entities.InputDataUploader;
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The uploader manager as UploadableController builds it (validator, task builder, manager
 * builder), uploading to a local server: validation, progress, result and failure reports.
 */
@RunWith(RobolectricTestRunner.class)
public class UploaderManagerTest {

    private HttpServer server;
    private int status = 200;
    private final List<String> authorizations = new ArrayList<>();
    private String base;
    private UploaderManager manager;
    private final TaskRecorder recorder = new TaskRecorder();
    private File dir;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            try (InputStream in = exchange.getRequestBody()) {
                // The whole body is read before answering, so the reply goes out only after the
                // upload has been received in full.
                in.readAllBytes();
            }
            // fileUrl and guid are checked in the success test.
            byte[] body = (status == 200
                    ? "{\"filename\":\"report.pdf\",\"fileUrl\":\"https://files/report.pdf\",\"guid\":\"g-1\"}"
                    : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Built once per test and released in tearDown.
        manager = new UploaderManagerBuilder().build();
        // A fresh temporary directory per test, for the files that fileOf writes.
        dir = Files.createTempDirectory("uploads").toFile();
    }

    @After
    public void tearDown() {
        manager.release();
        server.stop(0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private UploaderTask newTask(File file) {
        // Raw, as UploadableController holds it.
        Validator validator = new UploadFileValidator();
        // Each call builds a new single-file task. The task reports to the shared recorder and
        // runs UploadFileValidator before any request. Its path upload under base reaches the
        // /upload context. The header value is expected at the server exactly as given.
        return new UploaderTaskBuilder.SingleTaskBuilder(System::currentTimeMillis)
                .data(new InputDataUploader(file))
                .listener(recorder)
                .networkTaskData(new NetworkTaskData(base, "upload", "Bearer token"))
                .validator(validator)
                .build();
    }

    private File fileOf(String name, int size) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is size zero bytes, since only the length matters to these tests.
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void validFileIsUploadedWithProgressAndResult() throws Exception {
        // 4096 bytes is the total that every progress entry must end with.
        UploaderTask task = newTask(fileOf("report.pdf", 4096));
        manager.addTask(task);
        await(() -> recorder.done != null);

        assertEquals("https://files/report.pdf", recorder.done.getFileUrl());
        assertEquals("g-1", recorder.done.getGuid());
        assertTrue(recorder.started);
        // The last progress reported is 100 percent.
        assertEquals(100, recorder.lastProgress.getPercent());
        // each step: the bytes sent so far of the file's 4096
        assertTrue(recorder.progress.toString(), recorder.progress.stream().allMatch(p -> p.endsWith("/4096")));
        assertEquals("Bearer token", authorizations.get(0));
        assertEquals(LoaderTask.TaskStatus.COMPLETED, task.getStatus());
        UploaderReport report = manager.getReport();
        assertEquals(1, report.getSuccessCount());
        assertEquals(0, report.getFailedCount());
    }

    @Test
    public void filesBreakingTheRulesAreRejectedWithTheirCause() throws Exception {
        // Five bytes is below the validator's minimum size, so the task is rejected with
        // MIN_SIZE_LIMIT.
        manager.addTask(newTask(fileOf("tiny.pdf", 5)));
        await(() -> recorder.rejection != null);
        assertEquals(Validator.ValidityStatus.REJECTED, recorder.rejection.getStatus());
        assertEquals(UploadFileValidity.UploadRejectionCause.MIN_SIZE_LIMIT, recorder.rejection.getCause());

        // Cleared so that the next wait needs a new rejection.
        recorder.rejection = null;
        // This file is never written, hence FILE_NOT_FOUND.
        manager.addTask(newTask(new File(dir, "missing.pdf")));
        await(() -> recorder.rejection != null);
        assertEquals(UploadFileValidity.UploadRejectionCause.FILE_NOT_FOUND, recorder.rejection.getCause());
        // Neither rejected task made a request.
        assertTrue(authorizations.isEmpty());
    }

    @Test
    public void serverErrorFailsTheTaskAndIsReported() throws Exception {
        // Set before the task is added; the handler reads it when the upload arrives.
        status = 500;
        UploaderTask task = newTask(fileOf("report.pdf", 4096));
        manager.addTask(task);
        await(() -> recorder.failure != null);

        // A 500 reply maps to SERVER_ERROR, and the report counts one failure.
        assertEquals(LoaderTask.TaskFailureCause.SERVER_ERROR, recorder.failure);
        assertNull(recorder.done);
        assertEquals(LoaderTask.TaskStatus.FAILED, task.getStatus());
        assertEquals(1, manager.getReport().getFailedCount());
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Up to 500 rounds of idling the main looper and then sleeping 10 ms, about 5 seconds; the
     * final idle runs callbacks posted during the last sleep before the check.
     */
    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.met(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("no outcome reported", condition.met());
    }

    private static final class TaskRecorder implements UploaderTask.Listener {
        volatile boolean started;
        volatile TaskProgression lastProgress;
        /**
         * Copy-on-write, so the test can stream the list while appends may still arrive from
         * another thread.
         */
        final List<String> progress = new java.util.concurrent.CopyOnWriteArrayList<>();
        volatile UploaderTaskResult done;
        volatile LoaderTask.TaskFailureCause failure;
        volatile Validator.Validity rejection;

        /**
         * Callbacks that the tests do not assert on are left empty.
         */
        @Override public void onTaskCanceled(UploaderTask loaderTask) { }
        @Override public void onTaskDone(UploaderTask loaderTask, UploaderTaskResult taskResult) { done = taskResult; }
        @Override public void onTaskFailed(UploaderTask loaderTask, LoaderTask.TaskFailureCause cause) { failure = cause; }
        @Override public void onTaskPostProcessing(UploaderTask loaderTask) { }
        @Override public void onTaskPreProcessing(UploaderTask loaderTask) { }
        @Override public void onTaskProgress(UploaderTask loaderTask, TaskProgression taskProgress) {
            lastProgress = taskProgress;
            progress.add(taskProgress.getSize() + "/" + taskProgress.getTotalSize());
        }
        @Override public void onTaskRejected(UploaderTask loaderTask, Validator.Validity validity) { rejection = validity; }
        @Override public void onTaskStarted(UploaderTask loaderTask) { started = true; }
        @Override public void onTaskTerminated(UploaderTask loaderTask) { }
    }
}
