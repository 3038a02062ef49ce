package com.weltemex.iptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.weltemex.iptv.activity.HomeActivity;
import com.weltemex.iptv.entity.MapSerializable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The tests' content API, reached through the JVM's proxy setting, and helpers that drive the app.
 * Each test sets the bodies (and any other status) by path; every request is recorded as host, path
 * and query, and its answer waits while hold is down. A new server each test keeps an earlier test's
 * late requests away from it. What throws on a thread of its own, as an answer's callback, is kept
 * in crashes.
 */
public class Harness {
    /**
     * Keyed by path; a path without a body is answered with 404.
     */
    public static final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Used only for paths that have a body; 200 when unset.
     */
    public static final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    public static final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    /**
     * A count of 0 lets answers go at once.
     */
    public static volatile CountDownLatch hold = new CountDownLatch(0);
    private static HttpServer server;

    public static void reset() throws IOException {
        if (server != null) {
            // stop(0) closes the earlier server without waiting for open exchanges.
            server.stop(0);
        }
        bodies.clear();
        statuses.clear();
        requests.clear();
        crashes.clear();
        hold = new CountDownLatch(0);
        // OkHttp callbacks run on threads of their own, so what they throw lands in crashes
        // instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            // Through a proxy, the request line holds the whole address, so the host is the app's,
            // not this server's.
            requests.add(uri.getHost() + uri.getPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            try {
                // Waits here, after the request is recorded, until the test counts hold down.
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            String body = bodies.get(uri.getPath());
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // No connection is kept open for a later request.
            exchange.getResponseHeaders().add("Connection", "close");
            exchange.sendResponseHeaders(body == null ? 404 : statuses.getOrDefault(uri.getPath(), 200),
                    bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        proxyTo(server.getAddress().getPort());
    }

    public static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Set as JVM properties, which OkHttp's default proxy selector reads.
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** A "data" body of channels with ids from 1 and pics p1, p2 and so on. */
    public static String channels(String... titles) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < titles.length; i++) {
            // Titles go in unescaped, so they must need no JSON escaping. channels("A", "B") gives
            // ids 1 and 2 and pics p1 and p2.
            json.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"title\":\"")
                    .append(titles[i]).append("\",\"pic\":\"p").append(i + 1).append("\"}");
        }
        return json.append("]").toString();
    }

    /** A nav body with one category. */
    public static String nav(int id, String name) {
        return "{\"data\":[{\"id\":" + id + ",\"name\":\"" + name + "\"}]}";
    }

    /** Starts the app and waits until its My page is there. */
    public static Activity startHome() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.tv_version) != null);
        return activity;
    }

    /**
     * Starts the app, closes it once there have been count requests, then lets their answers come,
     * and gives what they crashed.
     */
    public static List<Throwable> crashesAfterClosing(int count) throws InterruptedException {
        // Answers are held from the start, so none arrives before the close.
        hold = new CountDownLatch(1);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // count is the total since reset, with earlier starts' requests included.
        waitUntil(() -> requests.size() == count);
        home.pause().stop().destroy();
        hold.countDown();
        settle();
        return crashes;
    }

    /** Clicks a view and gives the activity that the click starts. */
    public static Intent tap(View view) {
        view.performClick();
        // Null when the click starts nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Object detail(Intent intent, String key) {
        return ((MapSerializable) intent.getSerializableExtra("detail")).getMap().get(key);
    }

    /** Runs the main looper until done holds, for five seconds at most, and tells whether it does. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make the five seconds. The sleep gives OkHttp's threads time to post
        // their work.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** Runs the main looper for half a second, so that answers that arrive late are handled too. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        assertTrue(idleUntil(done));
    }

    /** The texts that a view shows, in the order of its tree. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            // A TextView counts only while shown, which also needs its parents to be visible.
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
