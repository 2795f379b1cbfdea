/*
 * Robolectric tests of the HttpClientHolder request path against an in-process HTTP server bound
 * to the loopback address. Each test posts two form parameters to a path that picks the reply. It
 * then pumps the main looper until the Recorder listener fires. Finally it checks the parsed reply
 * or error, the looper it arrived on, and the encoded body the server received. The server handler
 * runs on its own thread, so it hands the request body back through a volatile field.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import core.Holder;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.android.volley.VolleyError;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private String url;
    /**
     * Written by the server's handler thread and read by the test thread, hence volatile.
     */
    private volatile String postedBody;

    /** Records what the client delivers and on which looper. */
    static final class Recorder implements ResponseListener {
        /**
         * Plain fields are enough because the Recorder is written on the main looper and read only
         * after awaitDelivery has idled that same looper.
         */
        boolean done;
        JSONObject response;
        VolleyError error;
        Looper looper;

        @Override
        public void onResponse(JSONObject response) {
            this.response = response;
            finish();
        }

        @Override
        public void onError(VolleyError error) {
            this.error = error;
            finish();
        }

        /**
         * Both callbacks end here, so done marks either outcome; Looper.myLooper records which
         * thread's looper delivered it.
         */
        private void finish() {
            done = true;
            looper = Looper.myLooper();
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, so parallel or repeated runs do not collide.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            postedBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            // Only /json gets a JSON body; every other path gets plain text, and /fail also gets
            // status 500 below.
            byte[] body = (path.equals("/json") ? "{\"resultCode\":2}" : "not json").getBytes(StandardCharsets.UTF_8);
            // A fixed length equal to body.length lets the client read the whole reply before the
            // exchange is closed.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The chosen port is read back after start because it is unknown until the server binds.
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Recorder post(String path) throws InterruptedException {
        Recorder recorder = new Recorder();
        Holder request = HttpClientHolder.instance.newRequest();
        request.callback = recorder;
        // A TreeMap sends the parameters in sorted key order (email, then name), so the posted
        // body can be compared as one exact string.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("email", "a b@example.com");
        params.put("name", "7");
        request.send(url + path, params);
        awaitDelivery(recorder);
        return recorder;
    }

    private static void awaitDelivery(Recorder recorder) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds; each idle runs main-looper tasks
        // posted from the network thread, which is where delivery happens.
        for (int i = 0; i < 500 && !recorder.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("nothing was delivered", recorder.done);
    }

    @Test
    public void jsonReplyReachesOnResponseOnTheMainLooper() throws Exception {
        Recorder recorder = post("/json");
        assertEquals(2, recorder.response.getInt("resultCode"));
        assertSame(Looper.getMainLooper(), recorder.looper);
        // Form encoding turns the space into '+' and '@' into %40.
        assertEquals("email=a+b%40example.com&name=7", postedBody);
    }

    @Test
    public void bodyThatIsNotJsonReachesOnResponseAsNull() throws Exception {
        Recorder recorder = post("/text");
        assertTrue(recorder.done);
        // A 200 reply that cannot be parsed still goes to onResponse, with a null object, and
        // onError is not called.
        assertNull(recorder.response);
        assertNull(recorder.error);
    }

    @Test
    public void httpFailureReachesOnErrorWithItsMessage() throws Exception {
        Recorder recorder = post("/fail");
        assertNull(recorder.response);
        // The HTTP failure arrives as a VolleyError whose message mentions the 500 status; the
        // message is also the assertion text for easier diagnosis.
        assertTrue(recorder.error.getMessage(), recorder.error.getMessage().contains("500"));
    }
}
