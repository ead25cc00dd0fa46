package com.cytetra.vehiclenetstore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.stub.StubServer;
import com.cytetra.vehiclenetstore.util.CheckUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests and the start share: the server stand-in on 127.0.0.1 (one per run, the app's base
 * URL pointed at it through ecar.baseUrl, back to its seed data before each test), location granted,
 * and the moves a user makes: launch, click, wait for answers from RxJava's io threads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    protected static StubServer server;

    /** ApiClient logs every body at INFO when debuggable; the runs print screens, not traffic (held: loggers are weak). */
    private static final Logger HTTP_LOG = Logger.getLogger(OkHttpClient.class.getName());

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            HTTP_LOG.setLevel(Level.WARNING);
            server = StubServer.start(0);
            System.setProperty("ecar.baseUrl", server.baseUrl());
        }
        server.reset();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /** The activity the app started last, launched as the system would; fails when none was started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return launch(type, intent);
    }

    /** Forgets the activities started so far. */
    protected static void drainStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // forget what was started before
        }
    }

    /** The last activity the app started, all others since the last drain dropped. */
    protected static Intent lastStarted() {
        Intent last = null;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            last = next;
        }
        assertNotNull("no activity started", last);
        return last;
    }

    /** Runs what is due on the main thread. */
    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets time pass on the main thread (delayed posts, click throttling). */
    protected static void pass(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks as a user would, well after any earlier tap, then runs the main thread. The app's 500 ms
     * click guard reads the real clock, which pass() does not move, so its last tap time is cleared.
     */
    protected static void click(View view) {
        pass(600);
        try {
            Field lastClickTime = CheckUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** Runs the main thread until the condition holds, while answers come back from the server. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The texts of the TextViews under the view that show on the screen, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Draws the screen a few times with time between: nothing draws under Robolectric by itself, and
     * the pager's and the drawer's slides only end in computeScroll. Returns the last drawing.
     */
    protected static Bitmap settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 5; i++) {
            pass(300);
            root.draw(new Canvas(bitmap));
        }
        pass(100);
        return bitmap;
    }

    /** Prints the screen (activity and visible texts) and saves a PNG of it under target/screens/. */
    protected static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = settle(activity);
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName() + " " + texts(root));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
