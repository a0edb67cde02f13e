/*
 * Tests MainActivity with Robolectric: starting a connection for each stored "adapter" tag, the
 * disconnect dialog, the drawer and the interstitial. Connection tasks run either directly on the
 * test thread or on a plain thread, and results are read back through d.current and the activity's
 * fields. MainActivity.server and d.current are static, so both are reset before every test.
 */
package com.selvabex.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

import com.selvabex.freevpn.browser.activity.BrowserActivity;
import com.selvabex.freevpn.model.Server;
import com.selvabex.freevpn.view.AboutActivity;
import com.selvabex.freevpn.view.AccountActivity;
import com.selvabex.freevpn.view.FaqActivity;
import com.selvabex.freevpn.view.MainActivity;
import com.selvabex.freevpn.view.ServerActivity;
import com.selvabex.freevpn.view.UpdateActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.listeners.AdLoadCallback;
import app.listeners.ApiFetchTask;
import h.g.b.a.e.a.ua;
import h.g.b.b.e0.d;

/** Connect, disconnect, the side drawer and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Without this reset, a server picked in one test would still be current in the next, and the
     * automatic path would never run.
     */
    @Before
    public void noServerNoTunnel() {
        MainActivity.server = null;
        d.current = null;
    }

    /**
     * setup takes the activity through create, start and resume, so onCreate has already read the
     * extra and set the server.
     */
    private MainActivity main(Server picked) {
        Intent intent = new Intent(app, MainActivity.class);
        if (picked != null) {
            intent.putExtra("server", picked);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Called after main(), because onCreate stores "auto" itself when no server has been chosen;
     * mode 0 is MODE_PRIVATE.
     */
    private void adapter(String adapter) {
        app.getSharedPreferences("key", 0).edit().putString("adapter", adapter).apply();
    }

    @Test
    public void connectStartsTheAutomaticServer() throws Exception {
        MainActivity main = main(null);
        main.findViewById(R.id.connect).performClick();
        // The click starts the task on its own thread, so the test polls for up to 500 rounds of
        // 10 ms, about 5 seconds. Each round idles the main looper so that work posted back to it
        // can run.
        for (int i = 0; i < 500 && !main.isConnected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Connecting...", main.logText.getText().toString());
        assertEquals("Auto Select", d.current.name);
        assertTrue(d.current.config.startsWith("client\n"));
    }

    @Test
    public void apiServerStartsWithItsDecodedConfig() {
        String config = "client\nremote api.test 1194\n";
        // Base64 flag 0 is DEFAULT; the api path must decode this back to exactly the original
        // text.
        MainActivity main = main(new Server(Base64.encodeToString(config.getBytes(), 0), "Germany", null, null));
        adapter("api");
        // run is called directly, so the task finishes on the test thread before the asserts.
        new ApiFetchTask(main).run();
        assertEquals(config, d.current.config);
        assertEquals("Germany", d.current.name);
    }

    @Test
    public void firebaseServerStartsOnlyWithADownloadedConfig() throws Exception {
        // Port 0 lets the system pick a free port. The server answers 200 only for /ok.ovpn and
        // 404 for every other path, with the same body either way, so the first config has to be
        // rejected by its status, not by its content.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "client\nremote fb.test 1194".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok.ovpn") ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            MainActivity missing = main(new Server(base + "/missing.ovpn", "France", "user", "secret"));
            adapter("firebase");
            new ApiFetchTask(missing).run();
            // A 404 reply starts nothing, even though a body came back.
            assertNull(d.current);

            // The download runs on the connect thread and not on the main thread.
            MainActivity main = main(new Server(base + "/ok.ovpn", "France", "user", "secret"));
            // The second pick replaced the static server, and the "firebase" tag stored above
            // still applies.
            Thread connect = new Thread(new ApiFetchTask(main));
            connect.start();
            connect.join();
            // The served body has no final newline, yet the expected config ends with one; the
            // password comes from the picked server.
            assertEquals("client\nremote fb.test 1194\n", d.current.config);
            assertEquals("secret", d.current.password);
            assertEquals(d.current.config, main.downloadedConfig);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noStoredAdapterStartsNothing() {
        MainActivity main = main(null);
        // Removed after main(), which had stored "auto" for the automatic server, so the task
        // finds no tag at all.
        app.getSharedPreferences("key", 0).edit().remove("adapter").apply();
        new ApiFetchTask(main).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(d.current);
        // With no tag, downloadedConfig is left as an empty string, not null.
        assertEquals("", main.downloadedConfig);
    }

    @Test
    public void disconnectAsksAndStops() {
        MainActivity main = main(null);
        // Run directly to reach the connected state without a click, so the next click opens the
        // dialog.
        new ApiFetchTask(main).run();
        assertTrue(main.isConnected);

        main.findViewById(R.id.connect).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel must leave both the flag and the current server untouched.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isConnected);
        assertEquals("Auto Select", d.current.name);

        main.findViewById(R.id.connect).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Disconnect must end in disconnectVpn's state: the flag cleared, nothing current and the
        // disconnected text shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isConnected);
        assertNull(d.current);
        assertEquals("Disconnected", main.logText.getText().toString());
    }

    /** The host draws no frames: the drawer's slide goes on as each frame's computeScroll would. */
    private void settle(MainActivity main) {
        // 60 frames of 20 ms each give 1.2 seconds, enough for the drawer's slide to finish in
        // either direction.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerOpensClosesAndLeadsToEveryScreen() {
        MainActivity main = main(null);
        main.findViewById(R.id.menu).performClick();
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        // An open drawer scales the main content down to 0.7 and moves adShowCount from its start
        // value of 1 to 2.
        assertEquals(0.7f, main.bottomSheet.getScaleX(), 0.001f);
        assertEquals(2, main.adShowCount);

        main.findViewById(R.id.menu).performClick();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(1f, main.bottomSheet.getScaleX(), 0.001f);

        int[] entries = {R.id.nav_servers, R.id.nav_browser, R.id.nav_settings, R.id.nav_about, R.id.nav_faq, R.id.nav_update};
        Class<?>[] screens = {ServerActivity.class, BrowserActivity.class, AccountActivity.class, AboutActivity.class, FaqActivity.class, UpdateActivity.class};
        // Each click queues one started intent, and they are read back in the same order as the
        // entries.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void interstitialIsKeptShownAndLoadedAgain() {
        MainActivity main = main(null);
        // No ad has loaded at the start, because the test calls the load callback itself.
        assertNull(main.adManager);

        ua ad = new ua();
        new AdLoadCallback(main).b(ad);
        assertSame(ad, main.adManager);
        // Showing clears it; after the dismissal a new request is made, which the ads SDK
        // answers with no ad.
        ad.show(main);
        assertNull(main.adManager);

        // Stored again by hand, so the next call can be checked to clear it as well.
        main.adManager = ad;
        ad.c.callback.a.b(new h.g.b.a.a.a("not shown"));
        assertNull(main.adManager);
    }
}
