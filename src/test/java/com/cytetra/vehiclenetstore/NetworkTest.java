/*
 * Sends real HTTP calls through the ApiServiceImpl singleton to the local server held in the
 * inherited server field, and collects each answer in an Answer. The Answer's volatile fields are
 * written on whichever thread delivers and polled by the test thread in await. The tests cover the
 * parsing of a body delivered on the main thread, a gzip-encoded answer, that OkHttp's logger
 * records no body text, and onError once the server is stopped. The last test stops and restarts
 * the shared server, so it must bring it back on the same port before any other test runs.
 */
package com.cytetra.vehiclenetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.stub.StubServer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The call path every screen uses: ApiServiceImpl -> ApiRequests -> Retrofit -> the server. */
public class NetworkTest extends AppTestBase {

    /** What a screen's observer gets, and whether it got it on the main thread. */
    private static class Answer implements Observer<ResponseBody> {
        /**
         * The fields are volatile because they are written on the delivering thread and read by
         * the test thread in await.
         */
        volatile String body;
        volatile Throwable error;
        volatile boolean onMainThread;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ResponseBody value) {
            // Written before body, so once await sees body set, the thread flag is already visible
            // too.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            try {
                // string() reads the whole body. A failed read is kept in error so that await
                // still ends.
                body = value.string();
            } catch (IOException e) {
                error = e;
            }
        }

        @Override
        public void onError(Throwable e) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            error = e;
        }

        @Override
        public void onComplete() {
        }

        Answer await() {
            // Returns as soon as either a body or an error has arrived.
            waitUntil("an answer", () -> body != null || error != null);
            return this;
        }

        String code() throws Exception {
            // Checks for an error first, so a failed call shows its cause rather than a JSON error
            // on a null body.
            assertNull(error);
            return new JSONObject(body).getString("code");
        }
    }

    @Test
    public void theServersBodyReachesTheObserverOnTheMainThread() throws Exception {
        Answer brands = new Answer();
        ApiServiceImpl.getInstance().submitAll(brands);
        brands.await();

        assertTrue(brands.onMainThread);
        assertEquals("0", brands.code());
        JSONObject data = new JSONObject(brands.body).getJSONObject("data");
        // The first entry of letterList is used as a key into letterMap, whose array must hold at
        // least one object with a brandName.
        JSONArray letters = data.getJSONArray("letterList");
        assertTrue(letters.length() > 0);
        String first = letters.getString(0);
        assertNotNull(data.getJSONObject("letterMap").getJSONArray(first).getJSONObject(0).getString("brandName"));
    }

    @Test
    public void aGzippedAnswerReachesTheObserverAsItsJson() throws Exception {
        // The stand-in gzips every answer whose request accepts gzip, as a usual web server does.
        Answer news = new Answer();
        // The list length expected below equals the 20 passed here.
        ApiServiceImpl.getInstance().queryByIntsAndTime(1, 20, 101, news);
        news.await();

        assertEquals("0", news.code());
        assertEquals(20, new JSONObject(news.body).getJSONObject("data").getJSONArray("infoList").length());
    }

    @Test
    public void aBuildThatIsNotDebuggableLogsNoBodies() throws Exception {
        // OkHttp's logger writes to java.util.logging under this JVM.
        Logger log = Logger.getLogger(OkHttpClient.class.getName());
        // The old level is saved so the finally block can restore it, and later tests do not run
        // with ALL.
        Level level = log.getLevel();
        // Copy-on-write because OkHttp may log on its own thread while this thread reads the list.
        List<String> logged = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // ALL lets a body line reach the handler whatever level it is logged at.
        log.setLevel(Level.ALL);
        log.addHandler(handler);
        try {
            Answer brands = new Answer();
            ApiServiceImpl.getInstance().submitAll(brands);
            assertEquals("0", brands.await().code());
        } finally {
            log.removeHandler(handler);
            log.setLevel(level);
        }
        // The body holds "letterList", as the first test shows, so any logged line containing it
        // means a body was logged. The failure message lists everything captured.
        assertFalse(logged.toString(), logged.stream().anyMatch(line -> line.contains("letterList")));
    }

    @Test
    public void withNothingListeningTheObserverGetsOnError() throws Exception {
        // The port is read before the server stops so that the restart can reuse it.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            Answer brands = new Answer();
            ApiServiceImpl.getInstance().submitAll(brands);
            brands.await();

            assertNull(brands.body);
            assertNotNull(brands.error);
            // Errors must also arrive on the main thread, like bodies.
            assertTrue(brands.onMainThread);
        } finally {
            // The app's base URL is fixed once per run: the stand-in comes back on the same port.
            server = StubServer.start(port);
        }
    }
}
