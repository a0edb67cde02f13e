package app.listeners;

import android.content.Context;
import android.os.RemoteException;
import android.util.Base64;

import com.selvabex.freevpn.view.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the selected server's OpenVPN config and starts connecting on the calling thread, away
 * from the UI thread, then posts the status change to the UI thread.
 */
public class ApiFetchTask implements Runnable {
    public final MainActivity activity;
    private boolean failed;
    public ApiFetchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Runnable() {
            @Override
            public void run() {
                String connection_string_field = activity.server.getOvpn();
                String config = "";
                // The "adapter" preference decides where the OpenVPN config comes from
                try {
                    activity.secondaryPrefs = activity.getSharedPreferences("key", Context.MODE_PRIVATE);
                    // A missing "adapter" value yields "", which matches no branch, so nothing is
                    // started.
                    activity.adapter = activity.secondaryPrefs.getString("adapter", "");

                    // For "firebase", getOvpn is a URL. The config is downloaded and used only on
                    // HTTP 200.
                    if (activity.adapter.equals("firebase")) {

                        URL url = new URL(connection_string_field);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        try {
                            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                                BufferedReader r = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "utf-8"));
                                String line;
                                while ((line = r.readLine()) != null) {
                                    config = config + line + "\n";
                                }

                                r.close();
                                h.g.b.b.e0.d.a0(activity, config, activity.server.getCountry(), activity.server.getOvpnUserName(), activity.server.getOvpnUserPassword());
                            }
                        } finally {
                            httpURLConnection.disconnect();
                        }
                    } else if (activity.adapter.equals("api")) {

                        byte[] decoded = Base64.decode(activity.server.getOvpn(), Base64.DEFAULT);
                        connection_string_field = new String(decoded);
                        activity.decodedConfig = connection_string_field;
                        activity.apiConfig = connection_string_field;
                        h.g.b.b.e0.d.a0(activity, connection_string_field, activity.server.getCountry(), activity.server.getOvpnUserName(), activity.server.getOvpnUserPassword());

                    } else if (activity.adapter.equals("auto")) {

                        InputStream stream = activity.getAssets().open("default.ovpn");
                        InputStreamReader isr = new InputStreamReader(stream);
                        BufferedReader r = new BufferedReader(isr);
                        String autoConfig = "";
                        String line;
                        while ((line = r.readLine()) != null) {
                            autoConfig = autoConfig + line + "\n";
                        }

                        r.close();
                        h.g.b.b.e0.d.a0(activity, autoConfig, "Auto Select", activity.server.getOvpnUserName(), activity.server.getOvpnUserPassword());
                    }

                } catch (IOException | RemoteException e) {
                    e.printStackTrace();
                    failed = true;
                }
                // Only the "firebase" branch fills config, so the other branches leave
                // downloadedConfig empty.
                activity.downloadedConfig = config;
            }
        }.run();

        // This is posted once the start attempt has returned, and only if it raised no error.
        if (failed) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.logText.setText("Connecting...");
                activity.isConnected = true;
            }
        });
    }
}
