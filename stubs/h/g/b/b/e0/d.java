// Stand-in for the VPN engine's start call (compiled name h.g.b.b.e0.d), which no registry here
// serves. It keeps the profile it was asked to start and opens no tunnel; stop forgets it.
package h.g.b.b.e0;

import android.content.Context;
import android.os.RemoteException;

public class d {
    public final String config;
    public final String name;
    public final String userName;
    public final String password;

    /** The profile last started and not yet stopped, or null. */
    public static d current;

    d(String config, String name, String userName, String password) {
        this.config = config;
        this.name = name;
        this.userName = userName;
        this.password = password;
    }

    public static void a0(Context context, String config, String name, String userName, String password) throws RemoteException {
        current = new d(config, name, userName, password);
    }

    public static void stop(Context context) {
        current = null;
    }
}
