/*
 * Runs the server picker under Robolectric against a local HTTP server that answers with the
 * server list, checking the tabs, the fetched list, its database cache and time stamp, the hidden
 * sections and the picked server. serveTheList runs before each test and points the "serverlist"
 * preference at that server. The helpers then build ServerActivity, find its ServerFreeFragment
 * and poll the main looper until a condition holds, because the list arrives asynchronously. The
 * tests share body and requests, so a test sets body before the fragment is built.
 */
package com.selvabex.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvabex.freevpn.model.Api;
import com.selvabex.freevpn.view.MainActivity;
import com.selvabex.freevpn.view.ServerActivity;
import com.selvabex.freevpn.view.ServerFreeFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Predicate;

import app.db.ApiDatabaseHelper;
import app.listeners.ApiFetchTask;
import h.g.b.b.e0.d;

/** The server tabs, the free list with its cache, and picking a server. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {

    /**
     * The list entry carries this text Base64-encoded in field15; pickedServerIsConnected expects
     * the VPN start call to get exactly this text back.
     */
    private static final String CONFIG = "client\nremote tokyo.test 1194\n";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app reads this preferences file: the tests write "serverlist", "rcd", "std" and
     * "commercial" to it and read "adapter" back after a pick.
     */
    private final SharedPreferences key = app.getSharedPreferences("key", 0);
    private HttpServer server;
    private String body;
    /**
     * The handler adds one for every request, whatever its path; the cache test expects 0 while
     * the cache is fresh and 1 after it expires.
     */
    private int requests;

    @Before
    public void serveTheList() throws Exception {
        // Holds one entry with the country in field6 and the profile in field15. The handler reads
        // body on each request, so a test can replace it before building the fragment.
        body = "[{\"vpn_servers\":\"Tokyo 1\",\"field4\":\"1\",\"field6\":\"Japan\",\"field7\":\"7\",\"field15\":\""
                + Base64.encodeToString(CONFIG.getBytes(), Base64.NO_WRAP) + "\"}]";
        // Port 0 lets the system choose a free port, which is read back when the list address is
        // stored.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests++;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        key.edit().putString("serverlist", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/posts").apply();
        // MainActivity.server is static, so without this a server picked in one test would still
        // be set in the next.
        MainActivity.server = null;
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private ServerActivity servers() {
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        // Runs what the activity posted during setup, so its tabs and fragments exist before they
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ServerFreeFragment freeList(Predicate<ServerFreeFragment> until) throws InterruptedException {
        ServerActivity activity = servers();
        ServerFreeFragment list = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ServerFreeFragment) {
                list = (ServerFreeFragment) fragment;
            }
        }
        // Up to 500 rounds of 10 ms, about 5 s, each idling the main looper so results posted by
        // the fetch reach the fragment. If the condition never holds, the fragment is returned
        // anyway and the assertions fail. If no ServerFreeFragment is attached, list is null and a
        // predicate that reads it throws.
        for (int i = 0; i < 500 && !until.test(list); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private ServerFreeFragment loaded() throws InterruptedException {
        // Waits until the apis table holds a row, that is, until the fetched list is stored.
        return freeList(shown -> !new ApiDatabaseHelper(app).selectApi("SELECT * FROM apis").isEmpty());
    }

    private static Api api(String name) {
        Api api = new Api();
        api.setVpn_servers(name);
        api.setField6("Cached");
        return api;
    }

    private int rows(ServerFreeFragment list) {
        return list.recyclerViewapi.getAdapter().getItemCount();
    }

    @Test
    public void tabsFollowTheSubscription() {
        ServerActivity free = servers();
        assertEquals(1, free.tabLayout.getTabCount());
        assertEquals("Free", free.tabLayout.getTabAt(0).getText().toString());

        // The activity is built again after the change, so that its tabs are made with "subscribe"
        // set.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("subscribe", true).apply();
        ServerActivity paid = servers();
        assertEquals(2, paid.tabLayout.getTabCount());
        assertEquals("Premium", paid.tabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void fetchedListIsShownStoredAndStamped() throws Exception {
        ServerFreeFragment list = loaded();
        // Runs the main-thread work still pending after the row is stored, so that the rows and
        // the loading view are checked after the list is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(list));
        assertEquals(View.GONE, list.loading.getVisibility());
        List<Api> stored = new ApiDatabaseHelper(app).selectApi("SELECT * FROM apis");
        assertEquals("Tokyo 1", stored.get(0).getVpn_servers());
        // "cache" holds the fetch time in milliseconds and must lie within the last 60 s.
        long stamp = PreferenceManager.getDefaultSharedPreferences(app).getLong("cache", 0);
        assertTrue(System.currentTimeMillis() - stamp < 60000);
    }

    @Test
    public void freshCacheIsUsedAndExpiredCacheIsFetchedAgain() throws Exception {
        ApiDatabaseHelper db = new ApiDatabaseHelper(app);
        db.saveApi(api("Cached 1"));
        db.saveApi(api("Cached 2"));
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        // A stamp 30 s old counts as fresh, so the two cached rows are shown and no request is
        // made. At 90 s the cache has expired: the list is fetched again, and the table ends up
        // with only the one fetched row. The limit therefore lies between 30 and 90 s.
        defaults.edit().putLong("cache", System.currentTimeMillis() - 30000).apply();
        ServerFreeFragment list = freeList(shown -> true);
        assertEquals(2, rows(list));
        assertEquals(0, requests);

        defaults.edit().putLong("cache", System.currentTimeMillis() - 90000).apply();
        list = freeList(shown -> db.selectApi("SELECT * FROM apis").size() == 1);
        assertEquals(1, requests);
        assertEquals(1, rows(list));
        assertEquals("Tokyo 1", db.selectApi("SELECT * FROM apis").get(0).getVpn_servers());
    }

    @Test
    public void badEntryOrNetworkErrorShowsNoData() throws Exception {
        // An entry without field6, field7 and field15 stores nothing: the list stays empty and
        // nodata shows.
        body = "[{\"vpn_servers\":\"Tokyo 1\",\"field4\":\"1\"}]";
        ServerFreeFragment list = freeList(shown -> shown.nodata.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.nodata.getVisibility());
        assertEquals(0, rows(list));
        assertTrue(new ApiDatabaseHelper(app).selectApi("SELECT * FROM apis").isEmpty());

        // Nothing normally listens on port 1 of the loopback address, so the fetch fails and
        // nodata shows there too.
        key.edit().putString("serverlist", "http://127.0.0.1:1/api/posts").apply();
        list = freeList(shown -> shown.nodata.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.nodata.getVisibility());
    }

    @Test
    public void sectionsHideOnNo() throws Exception {
        // With both set to "no", the two lists and their headings are hidden.
        key.edit().putString("rcd", "no").putString("std", "no").apply();
        ServerFreeFragment list = freeList(shown -> true);
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.txt_rec.getVisibility());
        assertEquals(View.GONE, list.recyclerViewapi.getVisibility());
        assertEquals(View.GONE, list.txt_std.getVisibility());
    }

    @Test
    public void adWrappedListsShowEveryRow() throws Exception {
        // Setting "commercial" to "yes" wraps both lists in h.j.a.d. That class passes every row
        // of the wrapped adapter through, so the one fetched entry is still one row.
        key.edit().putString("commercial", "yes").apply();
        ServerFreeFragment list = loaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.recyclerViewapi.getAdapter() instanceof h.j.a.d);
        assertTrue(list.recyclerView.getAdapter() instanceof h.j.a.d);
        assertEquals(1, rows(list));
    }

    @Test
    public void pickedServerIsConnected() throws Exception {
        ServerFreeFragment list = loaded();
        shadowOf(Looper.getMainLooper()).idle();
        // The click stores "api" under "adapter" and starts MainActivity.
        list.recyclerViewapi.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("api", key.getString("adapter", null));

        // The started intent is passed back, and MainActivity shows the entry's field6 as the
        // server name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals("Japan", main.serverText.getText().toString());
        // run is called directly on the test thread, so the start call has already happened when
        // it returns. d.current then holds the decoded field15 and field6.
        new ApiFetchTask(main).run();
        assertEquals(CONFIG, d.current.config);
        assertEquals("Japan", d.current.name);
    }
}
