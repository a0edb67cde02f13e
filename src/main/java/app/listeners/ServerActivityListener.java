package app.listeners;

import com.selvabex.freevpn.view.ServerActivity;

/**
 * Holds the ServerActivity and declares no methods of its own.
 */
public class ServerActivityListener implements o.a.a.a.i.a {
    public final ServerActivity serverActivity;
    public ServerActivityListener(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }
}
