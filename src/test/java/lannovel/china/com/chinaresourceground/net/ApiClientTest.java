/*
 * Checks ApiClient's two request styles against okhttp's MockWebServer, with all results reported
 * through IResponseCallback2. postJson sends a JSON body and uploadFileWithParams sends a
 * multipart form. The saved "baseUrl" preference points at the local server, while the tests pass
 * URLs with other hosts. The recorded paths show that only the path and query of those URLs are
 * kept. A successful call is expected to report start then finish, and a failed call start then
 * error; Recorder.await waits for exactly two events.
 */
package lannovel.china.com.chinaresourceground.net;

import android.os.Looper;

import com.app.common.http.IResponseCallback2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Written before any request, since ApiClient is expected to swap the host of every URL
        // for this base URL.
        SharedPrefsUtil.putStringPreference(RuntimeEnvironment.getApplication(), "xml_config", "baseUrl",
                "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postJsonGoesToTheConfiguredServerAndAnswersOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"msg\":\"ok\"}"));
        JSONObject params = new JSONObject();
        params.put("houseId", 42);
        Recorder recorder = new Recorder();

        // Only "/api/public/app/house/detail?from=app" should reach the server; the host in the
        // URL is replaced and the query string is kept.
        ApiClient.postJson("https://api.rental.example/api/public/app/house/detail?from=app", params, recorder);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/public/app/house/detail?from=app", request.getPath());
        // Checked with startsWith because the header may carry a charset after the media type.
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertEquals(42, new JSONObject(request.getBody().readUtf8()).getInt("houseId"));
        recorder.await();
        assertEquals(Arrays.asList("start", "finish"), recorder.events);
        assertEquals("{\"success\":true,\"msg\":\"ok\"}", recorder.body);
        assertNull(recorder.error);
        // onFinish must run on the main looper even though the HTTP call itself runs elsewhere, so
        // callers can touch views from it.
        assertTrue(recorder.onMainThread);
    }

    @Test
    public void serverErrorAndRefusedConnectionGoToOnError() throws Exception {
        // A 500 status goes to onError even with a JSON body, so the body is never passed on for a
        // non-success status.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"success\":false}"));
        Recorder failed = new Recorder();
        ApiClient.postJson("https://api.example/api/public/app/x", new JSONObject(), failed);
        failed.await();
        assertNotNull(failed.error);
        assertNull(failed.body);

        // Stopping the server first makes the next call's connection fail, which must also end in
        // onError rather than onFinish.
        server.shutdown();
        Recorder refused = new Recorder();
        ApiClient.postJson("https://api.example/api/public/app/x", new JSONObject(), refused);
        refused.await();
        assertNotNull(refused.error);
        assertNull(refused.body);
    }

    @Test
    public void uploadSendsParamsAndFileAsMultipart() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        // The file's bytes are plain text so the test can search for them in the recorded body.
        File file = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write("picture-bytes".getBytes("UTF-8"));
        out.close();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", "t-1");
        List<File> files = new ArrayList<>();
        files.add(file);
        Recorder recorder = new Recorder();

        ApiClient.uploadFileWithParams("https://service.example/api/public/app/customer/Upload", files, params, recorder);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/api/public/app/customer/Upload", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data; boundary="));
        String body = request.getBody().readUtf8();
        // Worked example: each map entry becomes its own part, with the key as its name, a
        // text/plain UTF-8 content type, a blank line, then the value and CRLF. Because this is an
        // exact match, any change to the part headers fails it.
        assertTrue(body.contains("name=\"token\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nt-1\r\n"));
        // The file part carries the temp file's own name as its filename.
        assertTrue(body.contains("filename=\"" + file.getName() + "\""));
        assertTrue(body.contains("picture-bytes"));
        recorder.await();
        assertEquals("{\"success\":true}", recorder.body);
    }

    /** Records the callbacks; await idles the main looper until onFinish or onError ran. */
    private static class Recorder implements IResponseCallback2 {
        final List<String> events = new ArrayList<>();
        String body;
        Exception error;
        /**
         * Set only in onFinish, so the error tests never look at it.
         */
        boolean onMainThread;

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onFinish(String response) {
            events.add("finish");
            body = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(Exception e) {
            events.add("error");
            error = e;
        }

        void await() throws InterruptedException {
            // Up to 500 rounds of about 10 ms, running queued main-looper tasks each time. The
            // target of two events covers onStart plus one of onFinish or onError.
            for (int i = 0; i < 500 && events.size() < 2; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // Fails on timeout, and also if a third callback has already arrived.
            assertEquals(2, events.size());
        }
    }
}
